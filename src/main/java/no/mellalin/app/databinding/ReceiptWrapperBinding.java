/*
 * Holds typed references to the views of the receipt_wrapper layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which checks each required child by id in
 * a fixed order before calling the private constructor, so every field of a returned binding is
 * non-null. Besides being inflated directly, this binding is built by ReceiptScreenBinding.bind
 * over that screen's payment_receipt view. The receiptLayout field is the root itself rather than
 * a separate child.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class ReceiptWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dottedLineBottom;

  @NonNull
  public final ImageView dottedLineTop;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView productTotalPriceTextView;

  /**
   * The same object as rootView and getRoot(), because bind takes it from the root by cast instead
   * of a lookup.
   */
  @NonNull
  public final ConstraintLayout receiptLayout;

  @NonNull
  public final RecyclerView receiptLinesRecyclerView;

  @NonNull
  public final TextView receiptSummary;

  /**
   * A ConstraintLayout Group, whose visibility is applied to the views it references in the
   * layout.
   */
  @NonNull
  public final Group recurringGroup;

  @NonNull
  public final TextView recurringInfoTextView;

  @NonNull
  public final TextView recurringSumTextView;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView totalTextView;

  private ReceiptWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dottedLineBottom, @NonNull ImageView dottedLineTop,
      @NonNull TextView orderDateTextView, @NonNull TextView orderNumberTextView,
      @NonNull TextView productTotalPriceTextView, @NonNull ConstraintLayout receiptLayout,
      @NonNull RecyclerView receiptLinesRecyclerView, @NonNull TextView receiptSummary,
      @NonNull Group recurringGroup, @NonNull TextView recurringInfoTextView,
      @NonNull TextView recurringSumTextView, @NonNull View seperator,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.dottedLineBottom = dottedLineBottom;
    this.dottedLineTop = dottedLineTop;
    this.orderDateTextView = orderDateTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.productTotalPriceTextView = productTotalPriceTextView;
    this.receiptLayout = receiptLayout;
    this.receiptLinesRecyclerView = receiptLinesRecyclerView;
    this.receiptSummary = receiptSummary;
    this.recurringGroup = recurringGroup;
    this.recurringInfoTextView = recurringInfoTextView;
    this.recurringSumTextView = recurringSumTextView;
    this.seperator = seperator;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent, without attaching, lets it build layout params that fit that
    // parent. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.receipt_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run top to bottom, so when several views are missing only the first is reported.
    // For example, with both dotted lines absent the error names dottedLineBottom.
    missingId: {
      id = R.id.dottedLineBottom;
      ImageView dottedLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineBottom == null) {
        break missingId;
      }

      id = R.id.dottedLineTop;
      ImageView dottedLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineTop == null) {
        break missingId;
      }

      id = R.id.orderDateTextView;
      TextView orderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.productTotalPriceTextView;
      TextView productTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTotalPriceTextView == null) {
        break missingId;
      }

      // receiptLayout is the root view, so it needs no lookup or null check. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, before any later id is checked.
      ConstraintLayout receiptLayout = (ConstraintLayout) rootView;

      id = R.id.receiptLinesRecyclerView;
      RecyclerView receiptLinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptLinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.receipt_summary;
      TextView receiptSummary = ViewBindings.findChildViewById(rootView, id);
      if (receiptSummary == null) {
        break missingId;
      }

      id = R.id.recurringGroup;
      Group recurringGroup = ViewBindings.findChildViewById(rootView, id);
      if (recurringGroup == null) {
        break missingId;
      }

      id = R.id.recurringInfoTextView;
      TextView recurringInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurringInfoTextView == null) {
        break missingId;
      }

      id = R.id.recurringSumTextView;
      TextView recurringSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurringSumTextView == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first two constructor arguments refer to
      // the same view.
      return new ReceiptWrapperBinding((ConstraintLayout) rootView, dottedLineBottom, dottedLineTop,
          orderDateTextView, orderNumberTextView, productTotalPriceTextView, receiptLayout,
          receiptLinesRecyclerView, receiptSummary, recurringGroup, recurringInfoTextView,
          recurringSumTextView, seperator, totalTextView);
    }
    // The id left by the block is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
