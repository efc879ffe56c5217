/*
 * Assigns the answer-sheet screen's title, three counter TextViews and grid RecyclerView to the
 * activity's fields, looked up from the given root view. It also sends clicks on the back view to
 * onViewClicked. unbind nulls those fields and removes the click listener. It throws if called
 * twice, because target is cleared on the first call.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class CollectAnswerSheetActivity_ViewBinding implements Unbinder {
  private CollectAnswerSheetActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131230822;

  public CollectAnswerSheetActivity_ViewBinding(CollectAnswerSheetActivity target) {
    // When only the activity is given, the window's decor view is used as the root for the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CollectAnswerSheetActivity_ViewBinding(final CollectAnswerSheetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.answerSheetNotDone = Utils.findRequiredViewAsType(source, R.id.answer_sheet_not_done, "field 'answerSheetNotDone'", TextView.class);
    target.answerSheetCorrect = Utils.findRequiredViewAsType(source, R.id.answer_sheet_correct, "field 'answerSheetCorrect'", TextView.class);
    target.answerSheetError = Utils.findRequiredViewAsType(source, R.id.answer_sheet_error, "field 'answerSheetError'", TextView.class);
    target.recycleAnswerSheet = Utils.findRequiredViewAsType(source, R.id.recycle_answer_sheet, "field 'recycleAnswerSheet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230822 = view;
    // The debouncing listener drops rapid repeat clicks before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectAnswerSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.answerSheetNotDone = null;
    target.answerSheetCorrect = null;
    target.answerSheetError = null;
    target.recycleAnswerSheet = null;

    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
