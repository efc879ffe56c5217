/*
 * Connects ErrorActivity's view fields to the views found under a root view, and sends clicks from
 * seven of those views to the activity's single onViewClicked method. The constructor does all
 * lookups and listener wiring up front, so the layout must already be in place when it runs.
 * unbind() reverses the work: it clears the fields on the activity, detaches each listener and
 * drops the stored views. After that this binding can't be used again, because a second unbind()
 * throws.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class ErrorActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(); a null here is how unbind() tells the
     * bindings are already cleared.
     */
    private ErrorActivity target;

    /**
     * Each view-typed field below keeps one clickable view only so unbind() can take its listener
     * off again; none of them is read anywhere else.
     */
    private View view7f080153;

    private View view7f080157;

    private View view7f08014f;

    private View view7f080151;

    private View view7f08014e;

    private View view7f0800e6;

    private View view7f080115;

    /**
     * Uses the window's decor view as the search root, so it only finds the views once the
     * activity's content view has been set.
     */
    public ErrorActivity_ViewBinding(ErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception carrying the quoted description if the id is
     * missing or the view has another type, so a layout change surfaces here rather than as a
     * later null.
     */
    public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
        this.target = target;

        View view;
        target.questionMakingBackImage = Utils.findRequiredViewAsType(source, R.id.question_making_back_image, "field 'questionMakingBackImage'", ImageView.class);
        // Find and cast are done as two steps here, unlike the plain fields, so the uncast view
        // can be kept for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.question_making_back, "field 'questionMakingBack' and method 'onViewClicked'");
        target.questionMakingBack = Utils.castView(view, R.id.question_making_back, "field 'questionMakingBack'", RelativeLayout.class);
        view7f080153 = view;
        // A debouncing listener ignores a second click that arrives before the first one has been
        // handled, so a quick double tap on back does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward the clicked view to the same method, so
                // ErrorActivity has to tell the buttons apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.questionCountDown = Utils.findRequiredViewAsType(source, R.id.question_count_down, "field 'questionCountDown'", TextView.class);
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
        target.questionMoreImage = Utils.findRequiredViewAsType(source, R.id.question_more_image, "field 'questionMoreImage'", CheckedTextView.class);
        view = Utils.findRequiredView(source, R.id.question_more, "field 'questionMore' and method 'onViewClicked'");
        target.questionMore = Utils.castView(view, R.id.question_more, "field 'questionMore'", RelativeLayout.class);
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.questionMakingHead = Utils.findRequiredViewAsType(source, R.id.question_making_head, "field 'questionMakingHead'", RelativeLayout.class);
        target.questionTypeImage = Utils.findRequiredViewAsType(source, R.id.question_type_image, "field 'questionTypeImage'", TextView.class);
        target.questionNum = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'questionNum'", TextView.class);
        target.questionType = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'questionType'", LinearLayout.class);
        target.questionViewpager = Utils.findRequiredViewAsType(source, R.id.question_viewpager, "field 'questionViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.question_collect, "field 'questionCollect' and method 'onViewClicked'");
        target.questionCollect = Utils.castView(view, R.id.question_collect, "field 'questionCollect'", TextView.class);
        view7f08014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_delete, "field 'questionDelete' and method 'onViewClicked'");
        target.questionDelete = Utils.castView(view, R.id.question_delete, "field 'questionDelete'", TextView.class);
        view7f080151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // questionSubmit is bound as a plain field with no click listener here; any handling of
        // its clicks has to be set up by the activity itself.
        target.questionSubmit = Utils.findRequiredViewAsType(source, R.id.question_submit, "field 'questionSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.question_answer_sheet, "field 'questionAnswerSheet' and method 'onViewClicked'");
        target.questionAnswerSheet = Utils.castView(view, R.id.question_answer_sheet, "field 'questionAnswerSheet'", TextView.class);
        view7f08014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_question, "field 'lastQuestion' and method 'onViewClicked'");
        target.lastQuestion = Utils.castView(view, R.id.last_question, "field 'lastQuestion'", TextView.class);
        view7f0800e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_question, "field 'nextQuestion' and method 'onViewClicked'");
        target.nextQuestion = Utils.castView(view, R.id.next_question, "field 'nextQuestion'", TextView.class);
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.questionMakingBottom = Utils.findRequiredViewAsType(source, R.id.question_making_bottom, "field 'questionMakingBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy so that the field can be cleared before the views are released.
        ErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind() call fail at the check above instead
        // of nulling fields twice.
        this.target = null;

        // Nulling the fields keeps the activity from holding on to its views after unbind(), so
        // code that touches them later gets a NullPointerException.
        target.questionMakingBackImage = null;
        target.questionMakingBack = null;
        target.questionCountDown = null;
        target.questionTitle = null;
        target.questionMoreImage = null;
        target.questionMore = null;
        target.questionMakingHead = null;
        target.questionTypeImage = null;
        target.questionNum = null;
        target.questionType = null;
        target.questionViewpager = null;
        target.questionCollect = null;
        target.questionDelete = null;
        target.questionSubmit = null;
        target.questionAnswerSheet = null;
        target.lastQuestion = null;
        target.nextQuestion = null;
        target.questionMakingBottom = null;

        // The anonymous listeners hold a reference to target, so removing them lets the views stop
        // pointing back at the activity.
        view7f080153.setOnClickListener(null);
        view7f080153 = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f08014f.setOnClickListener(null);
        view7f08014f = null;
        view7f080151.setOnClickListener(null);
        view7f080151 = null;
        view7f08014e.setOnClickListener(null);
        view7f08014e = null;
        view7f0800e6.setOnClickListener(null);
        view7f0800e6 = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
    }
}
