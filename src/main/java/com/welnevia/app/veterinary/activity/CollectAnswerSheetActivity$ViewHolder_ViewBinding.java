/*
 * Finds the number TextView inside one answer-sheet grid cell and stores it on the holder. unbind
 * clears that field again. A second unbind throws IllegalStateException because the target is set
 * to null on the first call.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class CollectAnswerSheetActivity$ViewHolder_ViewBinding implements Unbinder {
  private CollectAnswerSheetActivity.ViewHolder target;

  public CollectAnswerSheetActivity$ViewHolder_ViewBinding(CollectAnswerSheetActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.answer_sheet_num, "field 'tvCardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectAnswerSheetActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
  }
}
