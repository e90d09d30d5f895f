/*
 * Binds invoice_header_row, a layout holding pairs of text views for the due date and the
 * outstanding amount, an invoice method text inside its own ConstraintLayout, and a separator. The
 * three-argument inflate lets a caller take layout params from a parent while deciding separately
 * whether to attach. bind resolves the seven ids in declaration order, throws naming the first
 * missing one, and otherwise passes them all to the private constructor.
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

import no.mellalin.app.R;

public final class InvoiceHeaderRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout when it builds the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dueDateInfoTextView;

  @NonNull
  public final TextView dueDateTextView;

  @NonNull
  public final TextView invoiceMethodTextView;

  /**
   * Found by id rather than being the root. The lookup casts it, so a view under that id must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout invoiceMethodViewGroup;

  @NonNull
  public final TextView outstandingInfoTextView;

  @NonNull
  public final TextView outstandingTextView;

  /**
   * Typed only as View, so the separator may be any view class.
   */
  @NonNull
  public final View separator;

  private InvoiceHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dueDateInfoTextView, @NonNull TextView dueDateTextView,
      @NonNull TextView invoiceMethodTextView,
      @NonNull ConstraintLayout invoiceMethodViewGroup,
      @NonNull TextView outstandingInfoTextView, @NonNull TextView outstandingTextView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.dueDateInfoTextView = dueDateInfoTextView;
    this.dueDateTextView = dueDateTextView;
    this.invoiceMethodTextView = invoiceMethodTextView;
    this.invoiceMethodViewGroup = invoiceMethodViewGroup;
    this.outstandingInfoTextView = outstandingInfoTextView;
    this.outstandingTextView = outstandingTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container-derived layout params until one is
    // set or it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false. When attachToParent is true, the row is added with addView, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.invoice_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching. A null result breaks out with that id, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.dueDateInfoTextView;
      TextView dueDateInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateInfoTextView == null) {
        break missingId;
      }

      id = R.id.dueDateTextView;
      TextView dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      id = R.id.invoiceMethodTextView;
      TextView invoiceMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMethodTextView == null) {
        break missingId;
      }

      id = R.id.invoiceMethodViewGroup;
      ConstraintLayout invoiceMethodViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMethodViewGroup == null) {
        break missingId;
      }

      id = R.id.outstandingInfoTextView;
      TextView outstandingInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (outstandingInfoTextView == null) {
        break missingId;
      }

      id = R.id.outstandingTextView;
      TextView outstandingTextView = ViewBindings.findChildViewById(rootView, id);
      if (outstandingTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast here is the last check
      // before construction.
      return new InvoiceHeaderRowBinding((ConstraintLayout) rootView, dueDateInfoTextView,
          dueDateTextView, invoiceMethodTextView, invoiceMethodViewGroup, outstandingInfoTextView,
          outstandingTextView, separator);
    }
    // Maps the failed id to its full resource name, for example package:id/separator, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
