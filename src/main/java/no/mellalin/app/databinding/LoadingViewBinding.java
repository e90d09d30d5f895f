/*
 * Binds the loading_view layout, which shows progress, error texts and a retry button: inflate
 * builds the layout and calls bind, which finds five children by id in a fixed order and passes
 * them to the private constructor. The root is stored twice, as rootView for getRoot and as the
 * public rootLayout field, so both give the same ConstraintLayout.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  /**
   * Not looked up by id in bind; it is the root view itself, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subErrorTextView;

  @NonNull
  public final Button tryAgainButton;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView subErrorTextView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.rootLayout = rootLayout;
    this.subErrorTextView = subErrorTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on the first missing one, break out with its id.
    int id;
    // Only the first missing child is reported: if progressBar is absent, the lookups of
    // progressTextView, subErrorTextView and tryAgainButton never run and the message names
    // progressBar.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // This cast does not change id, and a ClassCastException here is thrown before
      // subErrorTextView and tryAgainButton are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subErrorTextView;
      TextView subErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (subErrorTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new LoadingViewBinding((ConstraintLayout) rootView, errorTextView, progressBar,
          progressTextView, rootLayout, subErrorTextView, tryAgainButton);
    }
    // The missing view is reported as a NullPointerException whose message ends with the failing
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
