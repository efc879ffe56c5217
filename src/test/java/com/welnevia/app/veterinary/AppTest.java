package com.welnevia.app.veterinary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.welnevia.app.veterinary.adapter.ExamFragmentAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.veterinary.activity.MainActivity;
import com.welnevia.app.veterinary.activity.LoadActivity;
import com.welnevia.app.veterinary.activity.QuestionMakingActivity;
import com.welnevia.app.veterinary.activity.SequenceExerciseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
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

    /**
     * Takes the backend off this machine; the next backend() starts a new one.
     */
    public static synchronized void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /**
     * Opens the app as on its first start: LoadActivity's agreement, agreed, then MainActivity,
     * which imports the bundled bank.
     */
    public static MainActivity startMain() throws InterruptedException {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        MainActivity main = next(load, MainActivity.class);
        idle();
        return main;
    }

    /**
     * The fragment of the page a pager shows.
     */
    public static Fragment page(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        idle();
        return ((ExamFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Destroys a fragment's view and builds it again while the fragment stays, as a back stack
     * does.
     */
    public static void rebuildView(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /**
     * A list's row, after laying the list out on a 1000 x 2000 screen.
     */
    public static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(index);
    }

    /**
     * The option row at {@code index} of the question a practice screen shows.
     */
    public static View option(Activity activity, int index) {
        RecyclerView options = page(activity, R.id.question_viewpager).getView().findViewById(R.id.recycle_option);
        return row(options, index).findViewById(R.id.tv_check_title);
    }

    /**
     * Sequence practice from the Practice tab, its first part of 50.
     */
    public static QuestionMakingActivity openSequence(MainActivity main) throws InterruptedException {
        click(main, R.id.practice_sequence_exercise);
        SequenceExerciseActivity parts = next(main, SequenceExerciseActivity.class);
        row(parts.findViewById(R.id.practice_recycle), 0).performClick();
        return next(parts, QuestionMakingActivity.class);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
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
        return toast == null ? "" : ShadowToast.getTextOfLatestToast();
    }
}
