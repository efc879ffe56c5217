/*
 * Attaches SpecialListActivity's title text and recycler view to its fields, and sends clicks on
 * the back view to onViewClicked through a debouncing listener. The back view is held so unbind
 * can detach its listener. unbind clears the fields and throws if it is called again.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class SpecialListActivity_ViewBinding implements Unbinder {
  private SpecialListActivity target;

  private View backView;

  public SpecialListActivity_ViewBinding(SpecialListActivity target) {
    // Uses the window's decor view, so setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialListActivity_ViewBinding(final SpecialListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The view with this id must be a RecyclerView; otherwise the cast fails with an error naming
    // practiceRecycle.
    target.practiceRecycle = Utils.findRequiredViewAsType(source, R.id.practice_recycle, "field 'practiceRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept only so unbind can clear this view's click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.practiceRecycle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
