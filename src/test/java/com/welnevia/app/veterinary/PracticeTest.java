/*
 * Exercises the practice modes reached from MainActivity: sequence, random, daily, special and
 * search, plus switching subjects. Every test begins with startMain() so the bundled bank is in
 * the database before a question screen queries it. Random and daily practice are started directly
 * with a "type" extra. The other modes go through their list screens with next(). Assertions read
 * visible text with text(), the practice and error tables through the DAO session, and
 * questionList by reflection.
 */
package com.welnevia.app.veterinary;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.veterinary.activity.MainActivity;
import com.welnevia.app.veterinary.activity.QuestionAnswerSheetActivity;
import com.welnevia.app.veterinary.activity.QuestionMakingActivity;
import com.welnevia.app.veterinary.activity.SearchActivity;
import com.welnevia.app.veterinary.activity.SpecialActivity;
import com.welnevia.app.veterinary.activity.SpecialListActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.mode.Question;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends AppTest {

    /**
     * On the first sequence question, option 0 counts as a wrong answer here. The tap must reveal
     * liner_mode with the analysis text, leave exactly one question with practice_times above zero
     * and store one error row. The answer sheet must then show question 1.
     */
    @Test
    public void wrongAnswerShowsAnalysisCountsPracticeAndGoesToErrorBook() throws Exception {
        MainActivity main = startMain();
        QuestionMakingActivity making = openSequence(main);
        View page = page(making, R.id.question_viewpager).getView();
        assertFalse(text(page).contains("只有皱胃有消化腺"));
        option(making, 0).performClick();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.liner_mode).getVisibility());
        assertTrue(text(page).contains("只有皱胃有消化腺"));
        List<VeterinaryInfo> done = MyApplication.getDaoSession().getVeterinaryInfoDao().queryBuilder()
                .where(VeterinaryInfoDao.Properties.Practice_times.gt(0)).list();
        assertEquals(1, done.size());
        assertEquals(1, MyApplication.getDaoSession().getErrorInfoDao().count());
        click(making, R.id.question_answer_sheet);
        QuestionAnswerSheetActivity sheet = next(making, QuestionAnswerSheetActivity.class);
        assertTrue(text(sheet.getWindow().getDecorView()).contains("1"));
    }

    /**
     * Delete and submit must stay hidden in sequence mode. After one answer and four page turns,
     * the page shows 第5题. Reopening the same part shows the resume dialog naming question 5, and
     * confirming moves the pager to index 4, since pages count from zero.
     */
    @Test
    public void sequencePracticePagesPastTheFourthAndOffersTheLastPosition() throws Exception {
        MainActivity main = startMain();
        QuestionMakingActivity making = openSequence(main);
        assertEquals(View.GONE, making.findViewById(R.id.question_delete).getVisibility());
        assertEquals(View.GONE, making.findViewById(R.id.question_submit).getVisibility());
        option(making, 0).performClick();
        // click() idles after each tap, so each page change finishes before the next one starts.
        for (int i = 0; i < 4; i++) {
            click(making, R.id.next_question);
        }
        assertTrue(text(page(making, R.id.question_viewpager).getView()).contains("（第5题）"));
        click(making, R.id.question_making_back);
        QuestionMakingActivity again = openSequence(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains("您上次做到5题"));
        dialog.findViewById(R.id.dialog_right).performClick();
        idle();
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.question_viewpager)).getCurrentItem());
    }

    /**
     * Starts QuestionMakingActivity without any list screen. Type 1 must give a 50-question set,
     * and type 4 with dailyPracticePos 6 must give 10 questions. Both are read from the
     * question_num counter text.
     */
    @Test
    public void randomAndDailyPracticeDrawFromTheLevel() throws Exception {
        startMain();
        Bundle random = new Bundle();
        random.putInt("type", 1);
        QuestionMakingActivity making = Robolectric.buildActivity(QuestionMakingActivity.class,
                new android.content.Intent(MyApplication.getInstance(), QuestionMakingActivity.class).putExtras(random)).setup().get();
        assertTrue(text(making.findViewById(R.id.question_num)).contains("/50"));
        Bundle daily = new Bundle();
        daily.putInt("type", 4);
        daily.putInt("dailyPracticePos", 6);
        making = Robolectric.buildActivity(QuestionMakingActivity.class,
                new android.content.Intent(MyApplication.getInstance(), QuestionMakingActivity.class).putExtras(daily)).setup().get();
        assertTrue(text(making.findViewById(R.id.question_num)).contains("/10"));
    }

    /**
     * The subject dialog's decor view must have SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN set, checked by
     * masking the flags. Choosing the comprehensive subject must put its name on the Practice tab.
     */
    @Test
    public void choosingAnotherSubjectShowsItsQuestions() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.switch_courses);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int flags = dialog.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        dialog.findViewById(R.id.comprehensive_application_subject).performClick();
        idle();
        String practice = text(main.getWindow().getDecorView());
        assertTrue(practice, practice.contains(main.getString(R.string.comprehensive_application_subject)));
    }

    /**
     * The A1 list fills after the screen opens, so the test waits for items before tapping row 0.
     * Every question loaded from that part must have getType() == 10, and the list must not be
     * empty.
     */
    @Test
    public void specialPracticeShowsQuestionsOfTheChosenType() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.practice_special);
        SpecialActivity special = next(main, SpecialActivity.class);
        click(special, R.id.special_a1);
        SpecialListActivity parts = next(special, SpecialListActivity.class);
        RecyclerView list = parts.findViewById(R.id.practice_recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
        QuestionMakingActivity making = next(parts, QuestionMakingActivity.class);
        List<Question> questions = ReflectionHelpers.getField(making, "questionList");
        assertTrue(!questions.isEmpty() && questions.stream().allMatch(q -> q.getType() == 10));
    }

    /**
     * A query with no match shows the not-found toast and opens nothing. A query for a term in the
     * first question's stem opens a QuestionMakingActivity that shows that stem.
     */
    @Test
    public void searchOpensTheQuestionsFound() throws Exception {
        startMain();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_content)).setText("没有这样的题");
        click(search, R.id.search);
        assertEquals(search.getString(R.string.search_not_found), toast().trim());
        ((EditText) search.findViewById(R.id.search_content)).setText("真胃");
        click(search, R.id.search);
        QuestionMakingActivity found = next(search, QuestionMakingActivity.class);
        assertTrue(text(page(found, R.id.question_viewpager).getView()).contains("反刍动物的真胃是"));
    }
}
