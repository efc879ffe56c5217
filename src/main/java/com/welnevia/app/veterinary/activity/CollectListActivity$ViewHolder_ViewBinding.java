/*
 * Finds the row container and the three text views of one collection-list row and stores them on
 * the holder. Each lookup fails with an error naming the field if the id is missing or the view
 * has the wrong type. unbind nulls all four fields. A repeat call throws IllegalStateException
 * because the target reference is cleared first.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class CollectListActivity$ViewHolder_ViewBinding implements Unbinder {
  private CollectListActivity.ViewHolder target;

  public CollectListActivity$ViewHolder_ViewBinding(CollectListActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.errorLiner = Utils.findRequiredViewAsType(source, R.id.error_liner, "field 'errorLiner'", LinearLayout.class);
    target.errorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'errorNum'", TextView.class);
    target.errorTime = Utils.findRequiredViewAsType(source, R.id.error_time, "field 'errorTime'", TextView.class);
    target.errorTotal = Utils.findRequiredViewAsType(source, R.id.error_total, "field 'errorTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLiner = null;
    target.errorNum = null;
    target.errorTime = null;
    target.errorTotal = null;
  }
}
