package com.welnevia.app.veterinary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.VeterinaryBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend replacement on this machine, running the main looper until
 * a condition holds, the text a screen shows and the last toast.
 */
public abstract class AppTest {
    private static VeterinaryBackend backend;

    public static synchronized VeterinaryBackend backend() throws Exception {
        if (backend == null) {
            File dir = Files.createTempDirectory("backend").toFile();
            backend = new VeterinaryBackend(Integer.parseInt(System.getProperty("veterinary.port", "8765")), dir);
        }
        return backend;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static <T extends Activity> T next(Activity from, Class<T> clz) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(clz.getName()));
        return Robolectric.buildActivity(clz, intent).setup().get();
    }

    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return text(toast.getView());
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
