/*
 * Looks up every view VipActivity needs from a root view, stores each one in the activity's
 * fields, and routes clicks on five of them to the activity's single onClick(View), which tells
 * them apart by the view passed in. The one-argument constructor uses the activity window's decor
 * view as that root, so it must run after the content view is set. The five clickable views are
 * also kept here so unbind() can detach their listeners. unbind() then nulls every field it filled
 * and may be called only once.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private VipActivity target;

  /**
   * Kept only so unbind() can remove the listener set on each clickable view.
   */
  private View payOneView;
  private View payTwoView;
  private View payThreeView;
  private View payGoView;
  private View backView;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from the layout or the view has another
    // type, so a layout edit fails here at bind time rather than later as a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.vipOutDate = Utils.findRequiredViewAsType(source, R.id.vip_out_date, "field 'vipOutDate'", TextView.class);
    target.linerVip = Utils.findRequiredViewAsType(source, R.id.liner_vip, "field 'linerVip'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payOneImage = Utils.findRequiredViewAsType(source, R.id.pay_one_image, "field 'payOneImage'", ImageView.class);
    // The pay_one view is both stored in a field and clickable, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.pay_one, "field 'payOne' and method 'onClick'");
    target.payOne = Utils.castView(view, R.id.pay_one, "field 'payOne'", RelativeLayout.class);
    payOneView = view;
    // The debouncing listener drops rapid repeated taps, so one tap on a payment option reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payTwoImage = Utils.findRequiredViewAsType(source, R.id.pay_two_image, "field 'payTwoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_two, "field 'payTwo' and method 'onClick'");
    target.payTwo = Utils.castView(view, R.id.pay_two, "field 'payTwo'", RelativeLayout.class);
    payTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payThreeImage = Utils.findRequiredViewAsType(source, R.id.pay_three_image, "field 'payThreeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_three, "field 'payThree' and method 'onClick'");
    target.payThree = Utils.castView(view, R.id.pay_three, "field 'payThree'", RelativeLayout.class);
    payThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linerPay = Utils.findRequiredViewAsType(source, R.id.liner_pay, "field 'linerPay'", LinearLayout.class);
    target.payTvOne = Utils.findRequiredViewAsType(source, R.id.pay_tv_one, "field 'payTvOne'", TextView.class);
    target.payTvTwo = Utils.findRequiredViewAsType(source, R.id.pay_tv_two, "field 'payTvTwo'", TextView.class);
    target.payTvThree = Utils.findRequiredViewAsType(source, R.id.pay_tv_three, "field 'payTvThree'", TextView.class);
    // pay_go and back have no field in the activity; they are bound only for their click handler,
    // and the same onClick(View) receives them.
    view = Utils.findRequiredView(source, R.id.pay_go, "method 'onClick'");
    payGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.titleText = null;
    target.relHead = null;
    target.vipOutDate = null;
    target.linerVip = null;
    target.payMoney = null;
    target.payOneImage = null;
    target.payOne = null;
    target.payTwoImage = null;
    target.payTwo = null;
    target.payThreeImage = null;
    target.payThree = null;
    target.linerPay = null;
    target.payTvOne = null;
    target.payTvTwo = null;
    target.payTvThree = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listener classes.
    payOneView.setOnClickListener(null);
    payOneView = null;
    payTwoView.setOnClickListener(null);
    payTwoView = null;
    payThreeView.setOnClickListener(null);
    payThreeView = null;
    payGoView.setOnClickListener(null);
    payGoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
