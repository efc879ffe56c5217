/*
 * Connects WXPayEntryActivity's three annotated fields to the views with the same ids, and clears
 * them again in unbind. Each lookup throws if the view is missing or has the wrong type, naming
 * the field in the message.
 */
package com.welnevia.app.veterinary.wxapi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before calling ButterKnife.bind.
   */
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    target.mRlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'mRlVip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.mRlVip = null;
  }
}
