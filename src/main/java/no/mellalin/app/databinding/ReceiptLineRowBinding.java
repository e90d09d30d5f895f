/*
 * Binds a receipt line row with a guideline and text views for product name, price and subtitle,
 * reached through final fields. inflate builds the tree and passes it to bind, or bind runs on an
 * existing tree. bind looks up the four children in order and returns a binding only when every
 * one exists; otherwise it throws a NullPointerException naming the first missing id. Unlike
 * PaymentReceiptLineRowBinding, it has no public field for the root layout, which stays private
 * behind getRoot.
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

public final class ReceiptLineRowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline positions its siblings and draws nothing, yet it is still
   * required: a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final TextView productSubtitleTextView;

  private ReceiptLineRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView productNameTextView, @NonNull TextView productPriceTextView,
      @NonNull TextView productSubtitleTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productSubtitleTextView = productSubtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.receipt_line_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptLineRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      // productSubtitleTextView is checked last, so it is reported missing only when the guideline
      // and the other two text views were found.
      id = R.id.productSubtitleTextView;
      TextView productSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ReceiptLineRowBinding((ConstraintLayout) rootView, guideline, productNameTextView,
          productPriceTextView, productSubtitleTextView);
    }
    // id holds the id whose lookup returned null, and its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
