/*
 * Binds MockExaminationActivity to its layout. The constructor looks up the title, heading and
 * description text views and stores them in the activity's fields. It attaches debouncing click
 * listeners to the back and start views, and both forward to onViewClicked. unbind works once,
 * clearing those fields and listeners, and throws on a repeated call.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class MockExaminationActivity_ViewBinding implements Unbinder {
  private MockExaminationActivity target;

  private View view2131230822;

  private View view2131230990;

  public MockExaminationActivity_ViewBinding(MockExaminationActivity target) {
    // The window's decor view is searched as the root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MockExaminationActivity_ViewBinding(final MockExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mockTitle = Utils.findRequiredViewAsType(source, R.id.mock_title, "field 'mockTitle'", TextView.class);
    target.questionTypeDesc = Utils.findRequiredViewAsType(source, R.id.question_type_desc, "field 'questionTypeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mock_start, "method 'onViewClicked'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MockExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.titleText = null;
    target.mockTitle = null;
    target.questionTypeDesc = null;

    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
