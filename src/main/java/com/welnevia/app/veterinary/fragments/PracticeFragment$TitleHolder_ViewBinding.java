/*
 * Binds the four text views of one daily-practice row to the TitleHolder fields by id, failing if
 * any id is missing or of the wrong type, and sets them back to null on unbind, which may run only
 * once.
 */
package com.welnevia.app.veterinary.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class PracticeFragment$TitleHolder_ViewBinding implements Unbinder {
  private PracticeFragment.TitleHolder target;

  @UiThread
  public PracticeFragment$TitleHolder_ViewBinding(PracticeFragment.TitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_daily_title, "field 'title'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.item_daily_difficulty, "field 'difficulty'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_daily_date, "field 'date'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.item_daily_start, "field 'start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment.TitleHolder target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.difficulty = null;
    target.date = null;
    target.start = null;
  }
}
