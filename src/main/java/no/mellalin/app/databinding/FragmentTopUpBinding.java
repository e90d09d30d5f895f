/*
 * Binds fragment_top_up. Besides plain views, it holds a custom LoadingView and a nested binding
 * for the payment card, so callers reach the card's children through paymentCardView. bind first
 * takes the root itself as addExtraDataLayout, then fills the other fields in order. It stops at
 * the first missing id and names that id in the thrown exception. Nothing is returned unless every
 * lookup and the nested bind complete.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;
import no.mellalin.app.main.common.LoadingView;

public final class FragmentTopUpBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is also stored as addExtraDataLayout, so both fields refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout addExtraDataLayout;

  @NonNull
  public final TextView balanceInfoTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ConstraintLayout balanceWrapper;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Holds a nested binding, not a raw view. The card's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final CardViewPaymentFullscreenBinding paymentCardView;

  @NonNull
  public final RecyclerView topUpProducts;

  @NonNull
  public final View whiteBackground;

  private FragmentTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addExtraDataLayout, @NonNull TextView balanceInfoTextView,
      @NonNull TextView balanceTextView, @NonNull ConstraintLayout balanceWrapper,
      @NonNull TextView heading, @NonNull LoadingView loadingView,
      @NonNull CardViewPaymentFullscreenBinding paymentCardView,
      @NonNull RecyclerView topUpProducts, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.addExtraDataLayout = addExtraDataLayout;
    this.balanceInfoTextView = balanceInfoTextView;
    this.balanceTextView = balanceTextView;
    this.balanceWrapper = balanceWrapper;
    this.heading = heading;
    this.loadingView = loadingView;
    this.paymentCardView = paymentCardView;
    this.topUpProducts = topUpProducts;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only shapes layout params. When
    // attachToParent is true, the explicit addView then adds the root once.
    View root = inflater.inflate(R.layout.fragment_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. After a break it still names the view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any missing id is checked.
      ConstraintLayout addExtraDataLayout = (ConstraintLayout) rootView;

      // Each lookup assigns id before searching, so the error after the block always reports the
      // view that actually failed.
      id = R.id.balanceInfoTextView;
      TextView balanceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoTextView == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceWrapper;
      ConstraintLayout balanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (balanceWrapper == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.paymentCardView;
      // The card view is looked up as a plain View and checked for null like the others. The
      // nested binding is built from it only once it is known to exist.
      View paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }
      // CardViewPaymentFullscreenBinding.bind runs before the top_up_products and whiteBackground
      // lookups, so the card's binding is built first.
      CardViewPaymentFullscreenBinding binding_paymentCardView = CardViewPaymentFullscreenBinding.bind(paymentCardView);

      id = R.id.top_up_products;
      RecyclerView topUpProducts = ViewBindings.findChildViewById(rootView, id);
      if (topUpProducts == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      return new FragmentTopUpBinding((ConstraintLayout) rootView, addExtraDataLayout, balanceInfoTextView, balanceTextView, balanceWrapper, heading, loadingView, binding_paymentCardView, topUpProducts, whiteBackground);
    }
    // Converts the failing id to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
