/*
 * Attaches QuestionAnswerSheetActivity to its layout. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches the given root. Each required view is
 * found by id and written into the matching activity field. The back view gets a debouncing click
 * listener that forwards to onViewClicked. unbind nulls every field and removes that listener, and
 * it throws if called twice.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class QuestionAnswerSheetActivity_ViewBinding implements Unbinder {
    private QuestionAnswerSheetActivity target;

    /**
     * Remembered only so unbind can detach the back listener.
     */
    private View view2131230822;

    public QuestionAnswerSheetActivity_ViewBinding(QuestionAnswerSheetActivity target) {
        // The decor view holds the content only after setContentView, so this must be created
        // after it.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionAnswerSheetActivity_ViewBinding(final QuestionAnswerSheetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of the wrong type; the string names the
        // field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.answerSheetNotDone = Utils.findRequiredViewAsType(source, R.id.answer_sheet_not_done, "field 'answerSheetNotDone'", TextView.class);
        target.answerSheetCorrect = Utils.findRequiredViewAsType(source, R.id.answer_sheet_correct, "field 'answerSheetCorrect'", TextView.class);
        target.answerSheetError = Utils.findRequiredViewAsType(source, R.id.answer_sheet_error, "field 'answerSheetError'", TextView.class);
        target.recycleAnswerSheet = Utils.findRequiredViewAsType(source, R.id.recycle_answer_sheet, "field 'recycleAnswerSheet'", RecyclerView.class);
        target.answerSheetDone = Utils.findRequiredViewAsType(source, R.id.answer_sheet_done, "field 'answerSheetDone'", TextView.class);
        target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230822 = view;
        // The debouncing listener keeps a quick double tap on back from reaching onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionAnswerSheetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind fails at the check above.
        this.target = null;

        target.titleText = null;
        target.answerSheetNotDone = null;
        target.answerSheetCorrect = null;
        target.answerSheetError = null;
        target.recycleAnswerSheet = null;
        target.answerSheetDone = null;
        target.tvCorrect = null;
        target.tvError = null;
        target.tvDone = null;

        // The anonymous listener holds the activity, so removing it keeps the back view from
        // referencing the activity after unbind.
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
    }
}
