/*
 * Attaches the tv_check_title CheckedTextView of a CollectFragment.ViewHolder to its item view,
 * and clears it on unbind. A second unbind throws, because the target reference is set to null
 * first.
 */
package com.welnevia.app.veterinary.fragments;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class CollectFragment$ViewHolder_ViewBinding implements Unbinder {
  private CollectFragment.ViewHolder target;

  public CollectFragment$ViewHolder_ViewBinding(CollectFragment.ViewHolder target, View source) {
    this.target = target;

    // The item layout passed as source must contain this id as a CheckedTextView.
    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    CollectFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
