/*
 * Finds ErrorAnswerSheetActivity's title, three count labels and grid in a root view, stores them
 * on the activity, and sends back-button clicks to onViewClicked. unbind() clears those fields and
 * removes the back listener, and it may run only once.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class ErrorAnswerSheetActivity_ViewBinding implements Unbinder {
    private ErrorAnswerSheetActivity target;

    /**
     * Kept only so unbind() can remove the back button's listener.
     */
    private View view7f080066;

    /**
     * Searches from the window's decor view, so the activity's layout must be set before this
     * runs.
     */
    public ErrorAnswerSheetActivity_ViewBinding(ErrorAnswerSheetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ErrorAnswerSheetActivity_ViewBinding(final ErrorAnswerSheetActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.answerSheetNotDone = Utils.findRequiredViewAsType(source, R.id.answer_sheet_not_done, "field 'answerSheetNotDone'", TextView.class);
        target.answerSheetCorrect = Utils.findRequiredViewAsType(source, R.id.answer_sheet_correct, "field 'answerSheetCorrect'", TextView.class);
        target.answerSheetError = Utils.findRequiredViewAsType(source, R.id.answer_sheet_error, "field 'answerSheetError'", TextView.class);
        target.recycleAnswerSheet = Utils.findRequiredViewAsType(source, R.id.recycle_answer_sheet, "field 'recycleAnswerSheet'", RecyclerView.class);
        // The back view gets a listener but no field on the activity, and the lookup still fails
        // at once if the layout lacks it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view so that onViewClicked can check its id against
                // R.id.back.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ErrorAnswerSheetActivity target = this.target;
        // A second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.answerSheetNotDone = null;
        target.answerSheetCorrect = null;
        target.answerSheetError = null;
        target.recycleAnswerSheet = null;

        // Removing the listener drops its reference to the activity along with the stored view.
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
    }
}
