/*
 * Finds BaseWebActivity's five bound views in a root view, stores them in its fields, and routes
 * clicks on the back view to its no-argument onClick. unbind() clears those fields and the back
 * listener, and throws if called a second time.
 */
package com.welnevia.app.veterinary.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View backView;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type throws here, at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'webProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeated taps, so one tap finishes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.webProgressBar = null;
    target.webView = null;
    target.tvNoData = null;
    target.noData = null;

    // The view is kept in a field only so this listener can be removed.
    backView.setOnClickListener(null);
    backView = null;
  }
}
