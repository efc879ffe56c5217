/*
 * Connects SpecialActivity's layout to its fields and its click handler. The constructor looks up
 * each view by id, casts the ones the activity keeps as fields, and gives each clickable view a
 * debouncing listener that forwards the click to onViewClicked. Every clickable view is also held
 * here so unbind can detach its listener later. unbind may run only once: it sets target to null,
 * so a second call throws.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  private View specialVipView;

  private View specialA1View;

  private View specialA2View;

  private View specialA3a4View;

  private View backView;

  private View specialB1View;

  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Binds against the window's decor view, so the activity must call setContentView before
    // binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // This view backs both a field and the click handler, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.special_vip, "field 'specialVip' and method 'onViewClicked'");
    target.specialVip = Utils.castView(view, R.id.special_vip, "field 'specialVip'", ImageView.class);
    // Kept only so unbind can remove this view's listener.
    specialVipView = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_a1, "field 'specialA1' and method 'onViewClicked'");
    target.specialA1 = Utils.castView(view, R.id.special_a1, "field 'specialA1'", LinearLayout.class);
    specialA1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_a2, "field 'specialA2' and method 'onViewClicked'");
    target.specialA2 = Utils.castView(view, R.id.special_a2, "field 'specialA2'", LinearLayout.class);
    specialA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_a3a4, "field 'specialA3a4' and method 'onViewClicked'");
    target.specialA3a4 = Utils.castView(view, R.id.special_a3a4, "field 'specialA3a4'", LinearLayout.class);
    specialA3a4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and special_b1 have no fields in the activity, only the click handler, so they are
    // neither cast nor assigned to the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_b1, "method 'onViewClicked'");
    specialB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // target being null means unbind already ran; clearing twice is reported as an error instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.specialVip = null;
    target.specialA1 = null;
    target.specialA2 = null;
    target.specialA3a4 = null;

    // Removing the listeners drops the views' links to the anonymous listeners, which hold the
    // activity through target.
    specialVipView.setOnClickListener(null);
    specialVipView = null;
    specialA1View.setOnClickListener(null);
    specialA1View = null;
    specialA2View.setOnClickListener(null);
    specialA2View = null;
    specialA3a4View.setOnClickListener(null);
    specialA3a4View = null;
    backView.setOnClickListener(null);
    backView = null;
    specialB1View.setOnClickListener(null);
    specialB1View = null;
  }
}
