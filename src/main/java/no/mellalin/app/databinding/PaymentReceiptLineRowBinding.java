/*
 * Wraps one receipt line row layout and exposes its guideline, two text views and its root through
 * final fields. inflate builds the tree and passes it to bind, or bind is called on an existing
 * tree. bind resolves the guideline, then the name and price text views, and returns a binding
 * only if all three exist, otherwise throwing with the name of the first missing id.
 * paymentReceiptLineRow and the private root are the same ConstraintLayout object.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class PaymentReceiptLineRowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout paymentReceiptLineRow;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  private PaymentReceiptLineRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout paymentReceiptLineRow,
      @NonNull TextView productNameTextView, @NonNull TextView productPriceTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.paymentReceiptLineRow = paymentReceiptLineRow;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiptLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentReceiptLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_receipt_line_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptLineRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Lookup order is guideline, productNameTextView, productPriceTextView, so a missing guideline
    // is reported even if the text views are missing too.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps R.id.guideline here; the cast throws
      // ClassCastException if the root is a different layout type.
      ConstraintLayout paymentReceiptLineRow = (ConstraintLayout) rootView;

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      return new PaymentReceiptLineRowBinding((ConstraintLayout) rootView, guideline,
          paymentReceiptLineRow, productNameTextView, productPriceTextView);
    }
    // id holds the last assigned lookup id, which is the one that returned null, and its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
