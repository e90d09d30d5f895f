/*
 * Gives typed access to the views of the invoice_list_row layout: inflate builds that layout and
 * passes its root to bind, which finds six required children by id and hands them, with the root
 * cast to ConstraintLayout, to the private constructor. A missing child makes bind throw instead
 * of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class InvoiceListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView dateNormalTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final View statusView;

  private InvoiceListRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView dateNormalTextView, @NonNull TextView dateTextView,
      @NonNull TextView monthTextView, @NonNull TextView priceTextView, @NonNull View statusView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.dateNormalTextView = dateNormalTextView;
    this.dateTextView = dateTextView;
    this.monthTextView = monthTextView;
    this.priceTextView = priceTextView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies layout parameters for
    // the root, and attaching happens through addView, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.invoice_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on the first missing one, break out with its id.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // holding the lookup that failed; for example, if chevron is found but dateNormalTextView is
    // not, the message names dateNormalTextView.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dateNormalTextView;
      TextView dateNormalTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateNormalTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even after
      // all six children were found.
      return new InvoiceListRowBinding((ConstraintLayout) rootView, chevron, dateNormalTextView,
          dateTextView, monthTextView, priceTextView, statusView);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
