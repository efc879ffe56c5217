/*
 * Attaches QuestionMakingActivity to its layout. The constructor finds the header, counter, type
 * label, ViewPager and bottom bar views by id and stores them in the activity. It gives eight
 * controls (collect, submit, answer sheet, previous, next, delete, back and more) a debouncing
 * listener that calls onViewClicked. Each of those eight views is also kept in a field here so
 * unbind can detach it. unbind nulls all sixteen activity fields and then removes the eight
 * listeners; a second call throws.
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

public class QuestionMakingActivity_ViewBinding implements Unbinder {
    private QuestionMakingActivity target;

    /**
     * One field per view given a click listener, in the order the listeners are set up below. All
     * eight are non-null between construction and unbind.
     */
    private View view2131231007;
    private View view2131231037;
    private View view2131230960;
    private View view2131230999;
    private View view2131231000;
    private View view2131230970;
    private View view2131231022;
    private View view2131231033;

    public QuestionMakingActivity_ViewBinding(QuestionMakingActivity target) {
        // Searches the whole window, so it must be created after setContentView or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionMakingActivity_ViewBinding(final QuestionMakingActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the id is absent or the view is not the
        // given type.
        target.questionCountDown = Utils.findRequiredViewAsType(source, R.id.question_count_down, "field 'questionCountDown'", TextView.class);
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
        target.questionMoreImage = Utils.findRequiredViewAsType(source, R.id.question_more_image, "field 'questionMoreImage'", CheckedTextView.class);
        target.questionMakingHead = Utils.findRequiredViewAsType(source, R.id.question_making_head, "field 'questionMakingHead'", RelativeLayout.class);
        target.questionTypeImage = Utils.findRequiredViewAsType(source, R.id.question_type_image, "field 'questionTypeImage'", TextView.class);
        target.questionNum = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'questionNum'", TextView.class);
        target.questionType = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'questionType'", LinearLayout.class);
        target.questionViewpager = Utils.findRequiredViewAsType(source, R.id.question_viewpager, "field 'questionViewpager'", ViewPager.class);
        // For a view that is both a field and a click target, the view is found once. castView
        // then checks that it is a TextView before storing it, while the untyped view gets the
        // listener and is remembered.
        view = Utils.findRequiredView(source, R.id.question_collect, "field 'questionCollect' and method 'onViewClicked'");
        target.questionCollect = Utils.castView(view, R.id.question_collect, "field 'questionCollect'", TextView.class);
        view2131231007 = view;
        // All eight listeners pass the clicked view to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_submit, "field 'questionSubmit' and method 'onViewClicked'");
        target.questionSubmit = Utils.castView(view, R.id.question_submit, "field 'questionSubmit'", TextView.class);
        view2131231037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_answer_sheet, "field 'questionAnswerSheet' and method 'onViewClicked'");
        target.questionAnswerSheet = Utils.castView(view, R.id.question_answer_sheet, "field 'questionAnswerSheet'", TextView.class);
        view2131230960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener, like this bottom bar, are stored only in the activity and need
        // no field here.
        target.questionMakingBottom = Utils.findRequiredViewAsType(source, R.id.question_making_bottom, "field 'questionMakingBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.last_question, "field 'lastQuestion' and method 'onViewClicked'");
        target.lastQuestion = Utils.castView(view, R.id.last_question, "field 'lastQuestion'", TextView.class);
        view2131230999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_question, "field 'nextQuestion' and method 'onViewClicked'");
        target.nextQuestion = Utils.castView(view, R.id.next_question, "field 'nextQuestion'", TextView.class);
        view2131231000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.questionMakingBackImage = Utils.findRequiredViewAsType(source, R.id.question_making_back_image, "field 'questionMakingBackImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.question_delete, "field 'questionDelete' and method 'onViewClicked'");
        target.questionDelete = Utils.castView(view, R.id.question_delete, "field 'questionDelete'", TextView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and more are click targets only; the activity gets no field for them, only the
        // listener.
        view = Utils.findRequiredView(source, R.id.question_making_back, "method 'onViewClicked'");
        view2131231022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_more, "method 'onViewClicked'");
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionMakingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind stops at the check above.
        this.target = null;

        target.questionCountDown = null;
        target.questionTitle = null;
        target.questionMoreImage = null;
        target.questionMakingHead = null;
        target.questionTypeImage = null;
        target.questionNum = null;
        target.questionType = null;
        target.questionViewpager = null;
        target.questionCollect = null;
        target.questionSubmit = null;
        target.questionAnswerSheet = null;
        target.questionMakingBottom = null;
        target.lastQuestion = null;
        target.nextQuestion = null;
        target.questionMakingBackImage = null;
        target.questionDelete = null;

        // Each listener holds the activity, so removing them after the fields are nulled lets
        // these views drop their last reference to it.
        view2131231007.setOnClickListener(null);
        view2131231007 = null;
        view2131231037.setOnClickListener(null);
        view2131231037 = null;
        view2131230960.setOnClickListener(null);
        view2131230960 = null;
        view2131230999.setOnClickListener(null);
        view2131230999 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131231033.setOnClickListener(null);
        view2131231033 = null;
    }
}
