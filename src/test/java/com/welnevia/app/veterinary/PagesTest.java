/*
 * Covers the settings screen, the Know tab with its dense volumes and syllabus, and the links in
 * the first-start agreement dialog. The settings test rebuilds the main tab's view and a question
 * page's view before changing night mode and font size. It then reads a title view that is still
 * held, so the changes must reach views created after a rebuild without restarting the activity.
 * Web pages are checked by the URL the shadow WebView last loaded in the BaseWebActivity the tap
 * started.
 */
package com.welnevia.app.veterinary;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.welnevia.app.veterinary.activity.DenseVolumeActivity;
import com.welnevia.app.veterinary.activity.LoadActivity;
import com.welnevia.app.veterinary.activity.MainActivity;
import com.welnevia.app.veterinary.activity.QuestionMakingActivity;
import com.welnevia.app.veterinary.activity.SetUpActivity;
import com.welnevia.app.veterinary.base.BaseWebActivity;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, the Know tab with its dense volumes and syllabus, and the agreement and privacy pages.
 * The settings reach tabs and question pages whose views were rebuilt.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {

    /**
     * Takes the next activity the given one started, which must be a BaseWebActivity or next()
     * fails, and returns the URL its WebView last loaded.
     */
    private static String loaded(android.app.Activity from) throws Exception {
        BaseWebActivity web = next(from, BaseWebActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * The title colour is read in day mode first. Turning the night switch on must change it, and
     * choosing the large size must show the done toast and make the title 14sp, allowing half a
     * pixel of difference.
     */
    @Test
    public void settingsChangeNightModeFontSizeAndExamDate() throws Exception {
        MainActivity main = startMain();
        rebuildView(page(main, R.id.view_pager));
        QuestionMakingActivity making = openSequence(main);
        rebuildView(page(making, R.id.question_viewpager));
        TextView title = page(making, R.id.question_viewpager).getView().findViewById(R.id.question_fragment_title);
        int dayColour = title.getCurrentTextColor();

        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        ((SwitchButton) setUp.findViewById(R.id.set_up_night)).setChecked(true);
        click(setUp, R.id.large_size);
        assertEquals(setUp.getString(R.string.set_up_font_size_done), toast().trim());
        assertNotEquals(dayColour, title.getCurrentTextColor());
        assertEquals(Utils.sp2px(main, 14), title.getTextSize(), 0.5);

        // Sets the exam date 30 days from today through the picker's positive button.
        // SpUtils.getDifferDay must then return 30, and the Mine tab, once rebuilt, shows that
        // count in differ_exam_day.
        click(setUp, R.id.set_up_exam_date);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(30, SpUtils.getDifferDay(main));
        click(main, R.id.tab_mine);
        rebuildView(page(main, R.id.view_pager));
        assertTrue(((TextView) main.findViewById(R.id.differ_exam_day)).getText().toString().contains("30"));
    }

    /**
     * Dense volume one is gated in three steps. Signed out, it shows the sign-in dialog; signed in
     * but not VIP, it shows the get-VIP dialog. As VIP it opens a QuestionMakingActivity whose
     * counter ends in /14. The syllabus entry then loads a bundled asset page.
     */
    @Test
    public void knowTabOpensDenseVolumesForVipAndTheSyllabus() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.tab_know);
        click(main, R.id.know_dense_volume);
        DenseVolumeActivity dense = next(main, DenseVolumeActivity.class);
        click(dense, R.id.dense_volume_one);
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing() && signIn.findViewById(R.id.tv_we_chat) != null);
        SpUtils.saveLoginState(true, main);
        click(dense, R.id.dense_volume_one);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.dialog_get_vip)));
        SpUtils.saveIsVip(true, main);
        click(dense, R.id.dense_volume_one);
        QuestionMakingActivity volume = next(dense, QuestionMakingActivity.class);
        assertTrue(text(volume.findViewById(R.id.question_num)).contains("/14"));

        click(main, R.id.know_syllabus);
        assertEquals("file:///android_asset/ksdg.htm", loaded(main));
    }

    /**
     * Nothing is agreed here. Both links are tapped on the dialog, which stays open, and loaded()
     * takes each link's started activity in turn, so their order matches the order of the taps.
     */
    @Test
    public void agreementDialogOpensTheAgreementAndPrivacyPages() throws Exception {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("file:///android_asset/exoneration.html", loaded(load));
        agreement.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("file:///android_asset/notice.html", loaded(load));
    }
}
