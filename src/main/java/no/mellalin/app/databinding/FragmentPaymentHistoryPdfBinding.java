/*
 * Binds the fragment_payment_history_pdf layout: a ConstraintLayout root holding a PDFView and a
 * LottieAnimationView. bind looks up the two children by id and throws a NullPointerException
 * naming the first one that is missing.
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

public final class FragmentPaymentHistoryPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root; the layout root itself serves as the invoice
   * container.
   */
  @NonNull
  public final ConstraintLayout invoiceContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LottieAnimationView progressView;

  private FragmentPaymentHistoryPdfBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPaymentHistoryPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_history_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by cast instead of by lookup, because findChildViewById does not match
      // the view it searches from; no break can happen here, so this is never the reported missing
      // id.
      ConstraintLayout invoiceContainer = (ConstraintLayout) rootView;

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

      // Passes rootView twice, once as root and once as invoiceContainer, so getRoot and
      // invoiceContainer return one object.
      return new FragmentPaymentHistoryPdfBinding((ConstraintLayout) rootView, invoiceContainer,
          pdfView, progressView);
    }
    // Here id can only be pdfView or progressView, the two lookups that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
