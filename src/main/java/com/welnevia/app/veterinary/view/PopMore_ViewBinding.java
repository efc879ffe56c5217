/*
 * Connects a PopMore to its inflated layout. Each required view is looked up, cast and stored in
 * the popup's fields, and the six clickable views get listeners that forward to
 * PopMore.onViewClicked. The clickable views are also kept here so that unbind can detach their
 * listeners and clear both sides. Binding happens once per PopMore, and unbind may run only once.
 */
package com.welnevia.app.veterinary.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class PopMore_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already released.
   */
  private PopMore target;

  /**
   * The clickable views are held only so unbind can remove their listeners; the three size click
   * areas have no field in PopMore.
   */
  private View viewErrorFeedback;

  private View viewNighttime;

  private View viewDaytime;

  private View viewSmallSize;

  private View viewMediumSize;

  private View viewLargeSize;

  public PopMore_ViewBinding(PopMore target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string appears only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.error_feedback, "field 'errorFeedback' and method 'onViewClicked'");
    target.errorFeedback = Utils.castView(view, R.id.error_feedback, "field 'errorFeedback'", TextView.class);
    viewErrorFeedback = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nighttime, "field 'nighttime' and method 'onViewClicked'");
    target.nighttime = Utils.castView(view, R.id.nighttime, "field 'nighttime'", TextView.class);
    viewNighttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daytime, "field 'daytime' and method 'onViewClicked'");
    target.daytime = Utils.castView(view, R.id.daytime, "field 'daytime'", TextView.class);
    viewDaytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only styled by PopMore, so they are looked up by type without listeners.
    target.linPop = Utils.findRequiredViewAsType(source, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
    target.popState = Utils.findRequiredViewAsType(source, R.id.pop_state, "field 'popState'", LinearLayout.class);
    target.igSmallSize = Utils.findRequiredViewAsType(source, R.id.ig_small_size, "field 'igSmallSize'", ImageView.class);
    target.igMediumSize = Utils.findRequiredViewAsType(source, R.id.ig_medium_size, "field 'igMediumSize'", ImageView.class);
    target.igLargeSize = Utils.findRequiredViewAsType(source, R.id.ig_large_size, "field 'igLargeSize'", ImageView.class);
    // small_size, medium_size and large_size are click areas separate from the ig_* images fetched
    // above.
    view = Utils.findRequiredView(source, R.id.small_size, "method 'onViewClicked'");
    viewSmallSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_size, "method 'onViewClicked'");
    viewMediumSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.large_size, "method 'onViewClicked'");
    viewLargeSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopMore target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the popup's references to the layout's views.
    target.errorFeedback = null;
    target.nighttime = null;
    target.daytime = null;
    target.linPop = null;
    target.popState = null;
    target.igSmallSize = null;
    target.igMediumSize = null;
    target.igLargeSize = null;

    // Each listener is detached before its reference is dropped, so the views can no longer call
    // back into the popup.
    viewErrorFeedback.setOnClickListener(null);
    viewErrorFeedback = null;
    viewNighttime.setOnClickListener(null);
    viewNighttime = null;
    viewDaytime.setOnClickListener(null);
    viewDaytime = null;
    viewSmallSize.setOnClickListener(null);
    viewSmallSize = null;
    viewMediumSize.setOnClickListener(null);
    viewMediumSize = null;
    viewLargeSize.setOnClickListener(null);
    viewLargeSize = null;
  }
}
