/*
 * Wraps the payment receipt layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree that is already inflated. bind looks
 * up each required child in a fixed order and either returns a fully populated binding or throws
 * on the first id it cannot find. The fields are set once in the private constructor, so a binding
 * stays tied to the one tree it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class PaymentReceiptBinding implements ViewBinding {

  /**
   * Held privately and exposed only through getRoot; it is the same object as receiptLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dottedLineBottom;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView productTotalPriceTextView;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout receiptLayout;

  @NonNull
  public final RecyclerView receiptRecyclerview;

  @NonNull
  public final TextView receiptSummary;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView totalTextView;

  private PaymentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dottedLineBottom, @NonNull TextView orderDateTextView,
      @NonNull TextView orderNumberTextView, @NonNull TextView productTotalPriceTextView,
      @NonNull ConstraintLayout receiptLayout, @NonNull RecyclerView receiptRecyclerview,
      @NonNull TextView receiptSummary, @NonNull View seperator,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.dottedLineBottom = dottedLineBottom;
    this.orderDateTextView = orderDateTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.productTotalPriceTextView = productTotalPriceTextView;
    this.receiptLayout = receiptLayout;
    this.receiptRecyclerview = receiptRecyclerview;
    this.receiptSummary = receiptSummary;
    this.seperator = seperator;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static PaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params here and the addView below does the attaching; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // A break out of this labelled block skips the constructor call and lands on the throw below,
    // with id still holding the lookup that returned null.
    missingId: {
      id = R.id.dottedLineBottom;
      ImageView dottedLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineBottom == null) {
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

      // The root itself serves as receiptLayout, so no lookup runs and id is not changed here; the
      // cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout receiptLayout = (ConstraintLayout) rootView;

      id = R.id.receiptRecyclerview;
      RecyclerView receiptRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (receiptRecyclerview == null) {
        break missingId;
      }

      id = R.id.receipt_summary;
      TextView receiptSummary = ViewBindings.findChildViewById(rootView, id);
      if (receiptSummary == null) {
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

      // Reached only when all eight lookups succeed, so every @NonNull field is populated.
      return new PaymentReceiptBinding((ConstraintLayout) rootView, dottedLineBottom,
          orderDateTextView, orderNumberTextView, productTotalPriceTextView, receiptLayout,
          receiptRecyclerview, receiptSummary, seperator, totalTextView);
    }
    // For example, if orderNumberTextView is missing, id still equals R.id.orderNumberTextView
    // because the later lookups never ran, and the message names that id; only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
