/*
 * Binds a purchase row made of a check image and four text views, two for names and two for
 * prices, all reached through final fields. inflate builds the tree and hands it to bind, or bind
 * is called on an existing tree. bind resolves the five children in a fixed order and returns a
 * binding only when each one exists; otherwise it throws a NullPointerException with the first
 * missing id's resource name. The root ConstraintLayout is kept privately and returned by getRoot.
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

public final class PostpaidBuyRowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView originalProductPriceTextView;

  @NonNull
  public final TextView productNameOriginalTextView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  private PostpaidBuyRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull TextView originalProductPriceTextView,
      @NonNull TextView productNameOriginalTextView, @NonNull TextView productNameTextView,
      @NonNull TextView productPriceTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.originalProductPriceTextView = originalProductPriceTextView;
    this.productNameOriginalTextView = productNameOriginalTextView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidBuyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidBuyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView attaches the root when requested and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.postpaid_buy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidBuyRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Lookup order is checkImageView, originalProductPriceTextView, productNameOriginalTextView,
    // productNameTextView, productPriceTextView, and the first null in this order ends the block.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.originalProductPriceTextView;
      TextView originalProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.productNameOriginalTextView;
      TextView productNameOriginalTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameOriginalTextView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new PostpaidBuyRowBinding((ConstraintLayout) rootView, checkImageView,
          originalProductPriceTextView, productNameOriginalTextView, productNameTextView,
          productPriceTextView);
    }
    // For example, with only productNameTextView missing, the three earlier lookups succeed, id is
    // R.id.productNameTextView at the break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
