/*
 * Binds the invoice_list_section layout, whose only required child is the year text view: inflate
 * builds the layout and delegates to bind, which finds that child, casts the root to
 * ConstraintLayout and constructs the binding, or throws naming the missing id.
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

public final class InvoiceListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceYearTextView;

  private InvoiceListSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceYearTextView) {
    this.rootView = rootView;
    this.invoiceYearTextView = invoiceYearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so the root's XML
    // layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListSectionBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.invoiceYearTextView;
      // The result type is inferred from the variable, so a view with this id but of another type
      // fails with ClassCastException here rather than taking the missing-view path.
      TextView invoiceYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceYearTextView == null) {
        break missingId;
      }

      return new InvoiceListSectionBinding((ConstraintLayout) rootView, invoiceYearTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
