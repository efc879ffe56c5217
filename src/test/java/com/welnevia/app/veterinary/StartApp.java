package com.welnevia.app.veterinary;

import android.app.Dialog;
import android.os.Looper;

import com.welnevia.app.veterinary.activity.LoadActivity;
import com.welnevia.app.veterinary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * The README's start example: Robolectric is the app's host here. It starts the backend
 * replacement, launches LoadActivity as a launcher would, prints the agreement dialog, agrees,
 * and prints MainActivity's Practice tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        backend();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        String dialogText = text(agreement.getWindow().getDecorView());
        System.out.println("== LoadActivity ==\n" + dialogText);
        agreement.findViewById(R.id.tv_agree).performClick();
        MainActivity main = next(load, MainActivity.class);
        waitFor(() -> text(main.getWindow().getDecorView()).contains("题"));
        String practice = text(main.getWindow().getDecorView());
        System.out.println("== MainActivity ==\n" + practice);
        assertTrue(dialogText.contains(main.getString(R.string.agreement)));
        assertTrue(practice.contains("70题"));
    }
}
