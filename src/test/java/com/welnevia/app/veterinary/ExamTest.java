/*
 * Drives the app through Robolectric from the Practice tab into the mock exam, the collection,
 * notes and the wrong-question book, and checks the free-question gate. Each test begins with
 * startMain() so the bundled bank is imported before any question screen opens. It then moves
 * between screens with next(), which takes the intent the previous activity started and builds the
 * target from it. Answers are picked by reading the activity's private questionList through
 * reflection and tapping the matching option row. Results are checked on screen with text() and in
 * the tables behind MyApplication.getDaoSession().
 */
package com.welnevia.app.veterinary;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.veterinary.activity.CollectActivity;
import com.welnevia.app.veterinary.activity.CollectListActivity;
import com.welnevia.app.veterinary.activity.ErrorActivity;
import com.welnevia.app.veterinary.activity.ErrorListActivity;
import com.welnevia.app.veterinary.activity.MainActivity;
import com.welnevia.app.veterinary.activity.MockExaminationActivity;
import com.welnevia.app.veterinary.activity.NoNoteActivity;
import com.welnevia.app.veterinary.activity.QuestionMakingActivity;
import com.welnevia.app.veterinary.activity.ReportCardActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.ExamInfo;
import com.welnevia.app.veterinary.mode.Question;
import com.welnevia.app.veterinary.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Mock exam and report card, collections, notes, the wrong-question book and the free-question
 * limit, each reached from the Practice tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends AppTest {

    /**
     * Taps an option of the question shown: the right one, or one that is wrong.
     */
    private static Question answer(QuestionMakingActivity making, boolean right) {
        // The pager's current item indexes questionList, so the question read here is the one
        // whose option rows option() finds on the page now shown.
        int index = ((ViewPager) making.findViewById(R.id.question_viewpager)).getCurrentItem();
        Question question = ReflectionHelpers.<List<Question>>getField(making, "questionList").get(index);
        // Answers are letters counted from 'A', so "C" maps to option index 2; only the first
        // letter is used, so a multi-letter answer is tapped by its first letter.
        int option = question.getAnswer().charAt(0) - 'A';
        int count = question.getOptionList().size();
        // A wrong pick is the next option round the list: with answer index 3 of 4 options, (3 +
        // 1) % 4 gives index 0; with a single option the modulo lands back on the answer itself.
        option(making, right ? option : (option + 1) % count).performClick();
        // Idling runs the work the click posted, so the caller reads a page and tables that
        // already reflect the answer.
        idle();
        return question;
    }

    /**
     * Answers question one right and question two wrong, then submits with the rest untouched. In
     * exam mode the analysis from getFenxi must stay hidden after a right answer. The submit
     * dialog counts unanswered questions as the list size minus the two answered; 100 questions
     * would give 98. After dialog_right confirms, the test expects exactly one ExamInfo row with
     * grade 1. It also expects the wrong question's id in the error table and "1分" in the report
     * card.
     */
    @Test
    public void mockExamScoresRightAnswersOnlyAndFillsTheReportCard() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.practice_mock_examination);
        MockExaminationActivity mock = next(main, MockExaminationActivity.class);
        click(mock, R.id.mock_start);
        QuestionMakingActivity exam = next(mock, QuestionMakingActivity.class);
        Question right = answer(exam, true);
        assertFalse(text(page(exam, R.id.question_viewpager).getView()).contains(right.getFenxi()));
        ((ViewPager) exam.findViewById(R.id.question_viewpager)).setCurrentItem(1);
        idle();
        Question wrong = answer(exam, false);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.question_submit).getVisibility());
        click(exam, R.id.question_submit);
        Dialog submit = ShadowDialog.getLatestDialog();
        int left = ReflectionHelpers.<List<Question>>getField(exam, "questionList").size() - 2;
        assertTrue(text(submit.getWindow().getDecorView()).contains("您还有" + left + "道题未做"));
        submit.findViewById(R.id.dialog_right).performClick();
        ReportCardActivity report = next(exam, ReportCardActivity.class);

        List<ExamInfo> history = MyApplication.getDaoSession().getExamInfoDao().loadAll();
        assertEquals(1, history.size());
        assertEquals(1, history.get(0).getGrade());
        assertEquals(wrong.getId(), MyApplication.getDaoSession().getErrorInfoDao().loadAll().get(0).getId());
        RecyclerView rows = report.findViewById(R.id.report_card_recycle);
        assertTrue(text(row(rows, 0)).contains("1分"));

        // Inserts a second exam at the same level with a grade of 0. A freshly built
        // ReportCardActivity must list both rows and still put the 1-point result in the first
        // row, not the newly inserted 0-point one.
        MyApplication.getDaoSession().getExamInfoDao().insert(new ExamInfo(null, history.get(0).getLevel(), 0, 0, null));
        rows = Robolectric.buildActivity(ReportCardActivity.class).setup().get().findViewById(R.id.report_card_recycle);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(text(row(rows, 0)).contains("1分"));
    }

    /**
     * Collects the first sequence question, checks the toast, and stores "AB" as its answer before
     * the collection opens it. After the page's view is destroyed and rebuilt, tapping option 0
     * must still reveal liner_mode. This shows the rebuilt view still responds to answers.
     */
    @Test
    public void collectedQuestionIsPractisedFromTheCollection() throws Exception {
        MainActivity main = startMain();
        QuestionMakingActivity making = openSequence(main);
        click(making, R.id.question_collect);
        assertEquals("收藏成功", toast().trim());
        click(main, R.id.practice_collect);
        CollectListActivity list = next(main, CollectListActivity.class);
        // The edit lands after the collection list screen is built but before its row is tapped
        // and CollectActivity is created.
        CollectInfo stored = MyApplication.getDaoSession().getCollectInfoDao().loadAll().get(0);
        stored.setAnswer("AB");
        MyApplication.getDaoSession().getCollectInfoDao().update(stored);
        row(list.findViewById(R.id.recycle_error_list), 0).findViewById(R.id.error_liner).performClick();
        CollectActivity collect = next(list, CollectActivity.class);
        assertTrue(text(page(collect, R.id.question_viewpager).getView()).contains("反刍动物的真胃是"));
        rebuildView(page(collect, R.id.question_viewpager));
        option(collect, 0).performClick();
        idle();
        assertEquals(View.VISIBLE, page(collect, R.id.question_viewpager).getView().findViewById(R.id.liner_mode).getVisibility());
    }

    /**
     * With no notes yet, the Notes entry opens NoNoteActivity. After a note is saved on the first
     * sequence question, the same entry opens a QuestionMakingActivity instead. There the note
     * text appears once open_analysis is tapped.
     */
    @Test
    public void noteIsSavedAndShownInTheNotes() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.practice_note);
        next(main, NoNoteActivity.class);
        QuestionMakingActivity making = openSequence(main);
        page(making, R.id.question_viewpager).getView().findViewById(R.id.add_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        // Submitting with an empty note must not close the dialog; the text is only entered after
        // this check.
        note.findViewById(R.id.dialog_submit).performClick();
        assertTrue(note.isShowing());
        ((EditText) note.findViewById(R.id.dialog_note)).setText("皱胃即真胃");
        note.findViewById(R.id.dialog_submit).performClick();
        idle();
        click(main, R.id.practice_note);
        QuestionMakingActivity notes = next(main, QuestionMakingActivity.class);
        View page = page(notes, R.id.question_viewpager).getView();
        page.findViewById(R.id.open_analysis).performClick();
        idle();
        assertTrue(text(page).contains("皱胃即真胃"));
    }

    /**
     * A wrong answer in sequence practice must create a group in ErrorListActivity whose text
     * contains the question's section name. Tapping that group opens ErrorActivity at the first
     * question's stem.
     */
    @Test
    public void wrongAnswerIsPractisedFromTheWrongQuestionBook() throws Exception {
        MainActivity main = startMain();
        Question wrong = answer(openSequence(main), false);
        click(main, R.id.practice_error);
        ErrorListActivity list = next(main, ErrorListActivity.class);
        View group = row(list.findViewById(R.id.recycle_error_list), 0);
        assertTrue(text(group).contains(wrong.getSection_name()));
        group.findViewById(R.id.error_liner).performClick();
        ErrorActivity error = next(list, ErrorActivity.class);
        assertTrue(text(page(error, R.id.question_viewpager).getView()).contains("反刍动物的真胃是"));
    }

    /**
     * backend() runs first so the backend is up before the app starts. waitFor polls until
     * SpUtils.getLimit is true, for up to 500 rounds of 20 ms. Used topic times are then set equal
     * to the limit, so the next question is past the free allowance. Signed out, next_question
     * shows the sign-in dialog with the tv_we_chat button. Once a login state is saved, the same
     * tap shows a different dialog carrying the get-VIP text.
     */
    @Test
    public void freeQuestionsRunOutForUsersWhoAreNotVip() throws Exception {
        backend();
        MainActivity main = startMain();
        waitFor(() -> SpUtils.getLimit(main));
        SpUtils.saveTopicTimes(SpUtils.getLimitTimes(main), main);
        QuestionMakingActivity making = openSequence(main);
        click(making, R.id.next_question);
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        assertTrue(signIn.findViewById(R.id.tv_we_chat) != null);
        SpUtils.saveLoginState(true, main);
        click(making, R.id.next_question);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertNotEquals(signIn, vip);
        assertTrue(text(vip.getWindow().getDecorView()).contains(main.getString(R.string.dialog_get_vip)));
    }
}
