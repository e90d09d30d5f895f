/*
 * Binds the payment_method_row_expanded layout, which holds a Material switch and two text views.
 * inflate creates the layout and calls bind, which finds the three children, casts the root to
 * ConstraintLayout and builds the binding, or throws naming the first missing child.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import no.mellalin.app.R;

public final class PaymentMethodRowExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeCardInfoButton;

  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView textView;

  private PaymentMethodRowExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeCardInfoButton, @NonNull SwitchMaterial switchButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.storeCardInfoButton = storeCardInfoButton;
    this.switchButton = switchButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodRowExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodRowExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.payment_method_row_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodRowExpandedBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on the first missing one, break out with its id.
    int id;
    // If the switch is missing, id is R.id.switchButton when the break leaves the block, and the
    // textView lookup is never run.
    missingId: {
      id = R.id.storeCardInfoButton;
      TextView storeCardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (storeCardInfoButton == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // SwitchMaterial comes from the Material Components library; a view with this id of another
      // class fails with ClassCastException at this assignment.
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PaymentMethodRowExpandedBinding((ConstraintLayout) rootView, storeCardInfoButton,
          switchButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the failing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
