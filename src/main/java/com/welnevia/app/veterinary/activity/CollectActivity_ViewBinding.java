/*
 * Connects CollectActivity's annotated fields and its click method to the views of a layout. The
 * constructor looks up each id under the source view, casts the result to the field's type and
 * assigns it to the activity. For the six clickable ids it also keeps the view and installs a
 * listener that forwards the clicked view to onViewClicked, which then switches on the view's id.
 * unbind reverses all of this: it clears every field, removes the six listeners and drops the kept
 * views, and it can run only once per binding.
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

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CollectActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View makingBackView;
  private View moreView;
  private View deleteView;
  private View answerSheetView;
  private View lastQuestionView;
  private View nextQuestionView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // This form uses the window's decor view as the root for every lookup, so the content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the method where one is bound, in the error
    // raised if the id is missing or the view has the wrong type.
    target.questionMakingBackImage = Utils.findRequiredViewAsType(source, R.id.question_making_back_image, "field 'questionMakingBackImage'", ImageView.class);
    // For a clickable id, the view is looked up once, cast for the field, stored for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.question_making_back, "field 'questionMakingBack' and method 'onViewClicked'");
    target.questionMakingBack = Utils.castView(view, R.id.question_making_back, "field 'questionMakingBack'", RelativeLayout.class);
    makingBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionCountDown = Utils.findRequiredViewAsType(source, R.id.question_count_down, "field 'questionCountDown'", TextView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionMoreImage = Utils.findRequiredViewAsType(source, R.id.question_more_image, "field 'questionMoreImage'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.question_more, "field 'questionMore' and method 'onViewClicked'");
    target.questionMore = Utils.castView(view, R.id.question_more, "field 'questionMore'", RelativeLayout.class);
    moreView = view;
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
    target.questionCollect = Utils.findRequiredViewAsType(source, R.id.question_collect, "field 'questionCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_delete, "field 'questionDelete' and method 'onViewClicked'");
    target.questionDelete = Utils.castView(view, R.id.question_delete, "field 'questionDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // questionSubmit is bound but gets no listener; only the six ids listed in the activity's
    // @OnClick route to onViewClicked.
    target.questionSubmit = Utils.findRequiredViewAsType(source, R.id.question_submit, "field 'questionSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_answer_sheet, "field 'questionAnswerSheet' and method 'onViewClicked'");
    target.questionAnswerSheet = Utils.castView(view, R.id.question_answer_sheet, "field 'questionAnswerSheet'", TextView.class);
    answerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_question, "field 'lastQuestion' and method 'onViewClicked'");
    target.lastQuestion = Utils.castView(view, R.id.last_question, "field 'lastQuestion'", TextView.class);
    lastQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question, "field 'nextQuestion' and method 'onViewClicked'");
    target.nextQuestion = Utils.castView(view, R.id.next_question, "field 'nextQuestion'", TextView.class);
    nextQuestionView = view;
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
    CollectActivity target = this.target;
    // The target is cleared first, so a second call to unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references that the activity held.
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

    // Each listener is removed before its kept view is dropped, so the views no longer call back
    // into the activity.
    makingBackView.setOnClickListener(null);
    makingBackView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    answerSheetView.setOnClickListener(null);
    answerSheetView = null;
    lastQuestionView.setOnClickListener(null);
    lastQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
