/*
 * Assigns the collection-list screen's title, edit button, list, list container and no-data views
 * to the activity's fields, looked up from a root view. Clicks on the edit and back views go to
 * onViewClicked. unbind nulls every field, detaches both listeners, and throws on a second call
 * because target is cleared first.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  /**
   * References to the two clickable views, kept so unbind can remove their listeners.
   */
  private View view2131230887;

  private View view2131230822;

  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // When only the activity is given, its window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The edit view is both a field and a click target, so it is found once as a plain View. It is
    // then cast to TextView, which fails with an error naming the field if the type does not
    // match.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleErrorList = Utils.findRequiredViewAsType(source, R.id.recycle_error_list, "field 'recycleErrorList'", RecyclerView.class);
    target.relRecycle = Utils.findRequiredViewAsType(source, R.id.rel_recycle, "field 'relRecycle'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230822 = view;
    // Clicks on back go through the same debouncing listener, which drops rapid repeats, and reach
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.edit = null;
    target.recycleErrorList = null;
    target.relRecycle = null;
    target.tvNoData = null;
    target.noData = null;

    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
