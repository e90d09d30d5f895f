/*
 * Binds the pre-receipt screen layout, exposing a close button, a LoadingView and a text view
 * through final fields. inflate builds the tree and passes it to bind. bind looks up closeButton,
 * errorView and orderProcessingTextView in that order, returning a binding when all three exist
 * and otherwise throwing a NullPointerException that names the first missing id.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;
import no.mellalin.app.main.common.LoadingView;

public final class PreReceiptScreenBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * The view found under the errorView id must be a LoadingView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LoadingView errorView;

  @NonNull
  public final TextView orderProcessingTextView;

  private PreReceiptScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull LoadingView errorView,
      @NonNull TextView orderProcessingTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorView = errorView;
    this.orderProcessingTextView = orderProcessingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreReceiptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pre_receipt_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreReceiptScreenBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      LoadingView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.orderProcessingTextView;
      TextView orderProcessingTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessingTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PreReceiptScreenBinding((ConstraintLayout) rootView, closeButton, errorView,
          orderProcessingTextView);
    }
    // If closeButton is present but errorView is missing, id is R.id.errorView here, and
    // orderProcessingTextView was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
