/*
 * Binds the fragment_invoice_list layout, whose root is a ConstraintLayout, to its RecyclerView
 * and Lottie progress animation. Either inflate overload passes the new view to bind. bind finds
 * both children by id and builds the object only when both exist; otherwise it throws with the
 * missing id.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mellalin.app.R;

public final class FragmentInvoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView invoiceListRecyclerView;

  @NonNull
  public final LottieAnimationView progressView;

  private FragmentInvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invoiceListRecyclerView, @NonNull LottieAnimationView progressView) {
    this.rootView = rootView;
    this.invoiceListRecyclerView = invoiceListRecyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names invoiceListRecyclerView.
      id = R.id.invoiceListRecyclerView;
      RecyclerView invoiceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentInvoiceListBinding((ConstraintLayout) rootView, invoiceListRecyclerView,
          progressView);
    }
    // Only reached through a break; getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
