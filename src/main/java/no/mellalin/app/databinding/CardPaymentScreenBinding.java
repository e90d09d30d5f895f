/*
 * Gives typed access to the four child views of the card_payment_screen layout, whose top view
 * must be a ConstraintLayout. Both inflate overloads produce the tree and pass it to bind. bind
 * confirms each child by ID before building the binding, so every field of a returned binding is
 * non-null. A missing child makes bind throw with that child's resource name.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;
import no.mellalin.app.main.common.LoadingView;

public final class CardPaymentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's LoadingView type, so the view under R.id.errorView must be of that
   * class.
   */
  @NonNull
  public final LoadingView errorView;

  @NonNull
  public final Button simulateAccept;

  @NonNull
  public final Button simulateReject;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only route in and its null checks always run first.
   */
  private CardPaymentScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView errorView,
      @NonNull Button simulateAccept, @NonNull Button simulateReject, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.simulateAccept = simulateAccept;
    this.simulateReject = simulateReject;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the screen's own top view; attachment, if requested,
    // follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_payment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break from this block reaches the throw with id set to the ID that was missing.
    missingId: {
      id = R.id.errorView;
      LoadingView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.simulateAccept;
      Button simulateAccept = ViewBindings.findChildViewById(rootView, id);
      if (simulateAccept == null) {
        break missingId;
      }

      id = R.id.simulateReject;
      Button simulateReject = ViewBindings.findChildViewById(rootView, id);
      if (simulateReject == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new CardPaymentScreenBinding((ConstraintLayout) rootView, errorView, simulateAccept,
          simulateReject, webView);
    }
    // Turns the missing ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
