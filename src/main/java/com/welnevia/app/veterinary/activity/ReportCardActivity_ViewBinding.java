/*
 * Binds ReportCardActivity's eight view fields from a layout and routes clicks on the back and
 * practise views to its onViewClicked. The constructor finds each view by id, casts it to the
 * field's type, attaches debouncing listeners and keeps the two clickable views. unbind nulls the
 * fields and detaches those listeners.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.view.CircleProgressView;

public class ReportCardActivity_ViewBinding implements Unbinder {
  private ReportCardActivity target;

  private View viewBack;
  private View viewPractise;

  public ReportCardActivity_ViewBinding(ReportCardActivity target) {
    // Searches from the window's decor view, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCardActivity_ViewBinding(final ReportCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view is of another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.reportCardTvProgress = Utils.findRequiredViewAsType(source, R.id.report_card_tv_progress, "field 'reportCardTvProgress'", TextView.class);
    target.reportCardProgress = Utils.findRequiredViewAsType(source, R.id.report_card_progress, "field 'reportCardProgress'", CircleProgressView.class);
    target.reportCardNum = Utils.findRequiredViewAsType(source, R.id.report_card_num, "field 'reportCardNum'", TextView.class);
    target.reportCardAverage = Utils.findRequiredViewAsType(source, R.id.report_card_average, "field 'reportCardAverage'", TextView.class);
    target.reportCardHistory = Utils.findRequiredViewAsType(source, R.id.report_card_history, "field 'reportCardHistory'", TextView.class);
    target.reportCardRecycle = Utils.findRequiredViewAsType(source, R.id.report_card_recycle, "field 'reportCardRecycle'", RecyclerView.class);
    target.reportCardNotData = Utils.findRequiredViewAsType(source, R.id.report_card_not_data, "field 'reportCardNotData'", RelativeLayout.class);
    // Neither clickable view has a field; each is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a double tap on practise does not open two exam screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_card_practise, "method 'onViewClicked'");
    viewPractise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCardActivity target = this.target;
    // Clearing is allowed only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.reportCardTvProgress = null;
    target.reportCardProgress = null;
    target.reportCardNum = null;
    target.reportCardAverage = null;
    target.reportCardHistory = null;
    target.reportCardRecycle = null;
    target.reportCardNotData = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // closures.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPractise.setOnClickListener(null);
    viewPractise = null;
  }
}
