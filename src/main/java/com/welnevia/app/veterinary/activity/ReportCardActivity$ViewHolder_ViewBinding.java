/*
 * Fills the four TextView fields of a ReportCardActivity.ViewHolder from a single report-card row
 * view, and clears them again in unbind. Each lookup fails with an exception that names the field
 * if its id is missing from the row layout.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class ReportCardActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReportCardActivity.ViewHolder target;

  public ReportCardActivity$ViewHolder_ViewBinding(ReportCardActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_report_card_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_report_card_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_report_card_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_report_card_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCardActivity.ViewHolder target = this.target;
    // Clearing is allowed only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvType = null;
  }
}
