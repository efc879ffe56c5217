/*
 * Connects RegisteredActivity's annotated fields to views found in a layout, and routes clicks on
 * four of those views to its onViewClicked. The constructor finds each required view by id, casts
 * it to the field's type and attaches a debouncing click listener. It also keeps the clickable
 * views in its own fields. unbind reverses the process: it nulls the activity's fields and
 * detaches the listeners, using its stored views because the activity's fields are already cleared
 * by then.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View viewVerificationCode;
  private View viewRegistered;
  private View viewAgree;
  private View viewBack;

  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, or the view is of another type, this fails with an
    // exception that names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.registeredPhone = Utils.findRequiredViewAsType(source, R.id.registered_phone, "field 'registeredPhone'", EditText.class);
    target.registeredPassword = Utils.findRequiredViewAsType(source, R.id.registered_password, "field 'registeredPassword'", EditText.class);
    target.registeredAgainPassword = Utils.findRequiredViewAsType(source, R.id.registered_again_password, "field 'registeredAgainPassword'", EditText.class);
    target.registeredHabit = Utils.findRequiredViewAsType(source, R.id.registered_habit, "field 'registeredHabit'", EditText.class);
    target.registerVerification = Utils.findRequiredViewAsType(source, R.id.register_verification, "field 'registerVerification'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'onViewClicked'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verificationCode'", ImageView.class);
    viewVerificationCode = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so rapid taps on the captcha image do not fire several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered, "field 'registered' and method 'onViewClicked'");
    target.registered = Utils.castView(view, R.id.registered, "field 'registered'", TextView.class);
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'isAgree' and method 'onViewClicked'");
    target.isAgree = Utils.castView(view, R.id.tv_agree, "field 'isAgree'", CheckedTextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field; only its listener is attached and the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.registeredPhone = null;
    target.registeredPassword = null;
    target.registeredAgainPassword = null;
    target.registeredHabit = null;
    target.registerVerification = null;
    target.verificationCode = null;
    target.registered = null;
    target.isAgree = null;

    // Removing the listeners stops these views from holding the activity through their click
    // closures.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
