/*
 * Binds the fragment_invoice layout, whose ConstraintLayout root also serves as invoiceContainer,
 * to its PDF viewer and Lottie progress animation. inflate hands the new view to bind, which finds
 * both children by id and throws if either is absent.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;

import no.mellalin.app.R;

public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout invoiceContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LottieAnimationView progressView;

  private FragmentInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout invoiceContainer, @NonNull PDFView pdfView,
      @NonNull LottieAnimationView progressView) {
    this.rootView = rootView;
    this.invoiceContainer = invoiceContainer;
    this.pdfView = pdfView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Takes no id lookup, so it sets no id; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout invoiceContainer = (ConstraintLayout) rootView;

      // id is set before each break, which Java's definite-assignment rule needs for the
      // getResourceName call below.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new FragmentInvoiceBinding((ConstraintLayout) rootView, invoiceContainer, pdfView,
          progressView);
    }
    // With both children absent, pdfView is looked up first, so the message names pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
