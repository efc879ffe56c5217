/*
 * Fills one list row's TitleHolder with its number and title text views, looked up by id inside
 * the row view passed in. No click listeners are set here. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class SpecialListActivity$TitleHolder_ViewBinding implements Unbinder {
  private SpecialListActivity.TitleHolder target;

  public SpecialListActivity$TitleHolder_ViewBinding(SpecialListActivity.TitleHolder target,
      View source) {
    this.target = target;

    // source is the row's own item view, so both lookups are scoped to that single row.
    target.num = Utils.findRequiredViewAsType(source, R.id.sequence_exercise_num, "field 'num'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.sequence_exercise_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialListActivity.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.title = null;
  }
}
