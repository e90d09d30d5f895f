/*
 * Binds the activity_voucher_success layout: a Lottie animation view, a close Button, an inner
 * ConstraintLayout under main_layout, and two TextViews. inflate creates the layout and passes its
 * root to bind. bind requires all five views and throws NullPointerException with the resource
 * name of the first one missing. The outer root is exposed only through getRoot.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mellalin.app.R;

public final class ActivityVoucherSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final Button close;

  /**
   * A separate view from rootView, because findChildViewById searches only the root's descendants
   * and never the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView paymentCompletedTextView;

  @NonNull
  public final TextView paymentReminderTextView;

  private ActivityVoucherSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView checkAnimationView, @NonNull Button close,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView paymentCompletedTextView,
      @NonNull TextView paymentReminderTextView) {
    this.rootView = rootView;
    this.checkAnimationView = checkAnimationView;
    this.close = close;
    this.mainLayout = mainLayout;
    this.paymentCompletedTextView = paymentCompletedTextView;
    this.paymentReminderTextView = paymentReminderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. addView attaches it
    // afterwards only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order, from checkAnimationView through
    // paymentReminderTextView. id always holds the ID being searched, so a missing close button,
    // for example, yields no.mellalin.app:id/close in the message.
    missingId: {
      id = R.id.checkAnimationView;
      LottieAnimationView checkAnimationView = ViewBindings.findChildViewById(rootView, R.id.checkAnimationView);
      if (checkAnimationView == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.paymentCompletedTextView;
      TextView paymentCompletedTextView = ViewBindings.findChildViewById(rootView, R.id.paymentCompletedTextView);
      if (paymentCompletedTextView == null) {
        break missingId;
      }

      id = R.id.paymentReminderTextView;
      TextView paymentReminderTextView = ViewBindings.findChildViewById(rootView, R.id.paymentReminderTextView);
      if (paymentReminderTextView == null) {
        break missingId;
      }

      // Casting happens last, so a root that is not a ConstraintLayout passes every lookup and
      // only then throws ClassCastException.
      return new ActivityVoucherSuccessBinding((ConstraintLayout) rootView, checkAnimationView,
          close, mainLayout, paymentCompletedTextView, paymentReminderTextView);
    }
    // getResourceName expands the ID to package:id/name form before it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
