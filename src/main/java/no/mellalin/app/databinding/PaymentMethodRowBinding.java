/*
 * Binds the payment_method_row layout, a row with an icon, a title, a detail text, a
 * disabled-state text and a RadioButton. inflate builds the layout and hands the root to bind,
 * which requires five children plus a ConstraintLayout root, constructs the binding from them and
 * otherwise throws naming the first missing id.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class PaymentMethodRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disabledTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Looked up by the id payment_selector, which differs from this field's name.
   */
  @NonNull
  public final RadioButton paymentSelector;

  @NonNull
  public final TextView rightDetailTextView;

  @NonNull
  public final TextView titleTextView;

  private PaymentMethodRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disabledTextView, @NonNull ImageView iconImageView,
      @NonNull RadioButton paymentSelector, @NonNull TextView rightDetailTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.disabledTextView = disabledTextView;
    this.iconImageView = iconImageView;
    this.paymentSelector = paymentSelector;
    this.rightDetailTextView = rightDetailTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.payment_method_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on the first missing one, break out with its id.
    int id;
    // Checks run in field order; with the icon present but the radio button missing, id is
    // R.id.payment_selector when the block is left, and the message names that id.
    missingId: {
      id = R.id.disabledTextView;
      TextView disabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (disabledTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.payment_selector;
      RadioButton paymentSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelector == null) {
        break missingId;
      }

      id = R.id.rightDetailTextView;
      TextView rightDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightDetailTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given some other view type.
      return new PaymentMethodRowBinding((ConstraintLayout) rootView, disabledTextView, iconImageView,
          paymentSelector, rightDetailTextView, titleTextView);
    }
    // Converts the failing id back to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
