/*
 * Binds a QuestionFragment.ViewHolder's option view: the constructor finds the required
 * CheckedTextView in the row view and stores it on the holder, and unbind clears it.
 */
package com.welnevia.app.veterinary.fragments;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class QuestionFragment$ViewHolder_ViewBinding implements Unbinder {
  private QuestionFragment.ViewHolder target;

  public QuestionFragment$ViewHolder_ViewBinding(QuestionFragment.ViewHolder target, View source)
  {
    this.target = target;

    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind()
  {
    QuestionFragment.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
