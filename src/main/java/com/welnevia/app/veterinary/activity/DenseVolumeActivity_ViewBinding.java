/*
 * Connects a DenseVolumeActivity layout to the activity: five TextView fields are filled from the
 * layout, and clicks on the back view and the four dense_volume views all go to the activity's
 * single onViewClicked method. Each clickable view is kept in its own field so that unbind can
 * later remove its listener. Build the binding after the activity's content view exists. Call
 * unbind exactly once; after that, the activity's fields are null and the views no longer hold
 * listeners that reference the activity.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class DenseVolumeActivity_ViewBinding implements Unbinder {
  private DenseVolumeActivity target;

  private View view7f080066;

  private View view7f08008a;

  private View view7f080090;

  private View view7f08008f;

  private View view7f080089;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout; setContentView must already have run.
   */
  public DenseVolumeActivity_ViewBinding(DenseVolumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DenseVolumeActivity_ViewBinding(final DenseVolumeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.denseVolumeStateOne = Utils.findRequiredViewAsType(source, R.id.dense_volume_state_one, "field 'denseVolumeStateOne'", TextView.class);
    target.denseVolumeStateTwo = Utils.findRequiredViewAsType(source, R.id.dense_volume_state_two, "field 'denseVolumeStateTwo'", TextView.class);
    target.denseVolumeStateThree = Utils.findRequiredViewAsType(source, R.id.dense_volume_state_three, "field 'denseVolumeStateThree'", TextView.class);
    target.denseVolumeStateFour = Utils.findRequiredViewAsType(source, R.id.dense_volume_state_four, "field 'denseVolumeStateFour'", TextView.class);
    // The local view is reused for each lookup, but each result is also stored in its own field
    // because unbind needs every view again to detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080066 = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores repeat clicks that arrive
    // before the main thread re-enables clicking, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dense_volume_one, "method 'onViewClicked'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dense_volume_two, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dense_volume_three, "method 'onViewClicked'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dense_volume_four, "method 'onViewClicked'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DenseVolumeActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call always fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.denseVolumeStateOne = null;
    target.denseVolumeStateTwo = null;
    target.denseVolumeStateThree = null;
    target.denseVolumeStateFour = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, which capture the activity.
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
