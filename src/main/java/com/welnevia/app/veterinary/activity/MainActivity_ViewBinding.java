/*
 * Connects MainActivity's fields to its layout. The constructor finds the pager and the six tab
 * icon and label views and stores each in the activity. It then attaches a debouncing click
 * listener to each of the three tab containers, and all three call the same onClick. The container
 * views are kept in fields so that unbind can detach their listeners. unbind clears every field
 * and the target once, and throws if called again.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.view.ScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131231187;

  private View view2131231185;

  private View view2131231186;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is searched as the root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must contain every one of these ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollViewPager.class);
    target.ivPractise = Utils.findRequiredViewAsType(source, R.id.iv_practice, "field 'ivPractise'", ImageView.class);
    target.tvPractise = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractise'", TextView.class);
    target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_know, "field 'ivKnow'", ImageView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_practice, "method 'onClick'");
    // view2131231187 keeps the practice tab container; view2131231185 and view2131231186 below
    // keep the know and mine containers.
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_know, "method 'onClick'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onClick'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.viewPager = null;
    target.ivPractise = null;
    target.tvPractise = null;
    target.ivKnow = null;
    target.tvKnow = null;
    target.ivMine = null;
    target.tvMine = null;

    // Detaching the listeners drops their references to the activity held through the captured
    // target.
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
  }
}
