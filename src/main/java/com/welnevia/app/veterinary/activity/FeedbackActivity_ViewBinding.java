/*
 * Wires FeedbackActivity to its layout. The constructor looks up the title and content views and
 * stores them in the activity's fields. It also attaches debouncing click listeners to the back
 * and submit views, and both route to onViewClicked, which then switches on the view id. unbind
 * reverses this once, clearing the fields and listeners; a second call throws.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131230822;

  private View view2131230903;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The window's decor view is searched as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onViewClicked'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.titleText = null;
    target.feedbackContent = null;

    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
