/*
 * Gives typed access to the six child views of the buy_extra_data_row layout, whose top view must
 * be a ConstraintLayout. The inflate overloads produce the view tree, and bind looks up each child
 * by ID before calling the private constructor. A binding therefore exists only when all six
 * children are present, and bind throws if any is missing.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class BuyExtraDataRowBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once constructed, because bind rejects a missing view before
   * the constructor runs.
   */
  @NonNull
  public final TextView bonusCampaignTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productDescriptionOriginal;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RadioButton productSelector;

  /**
   * Private, so bind is the sole entry point and its checks always run first.
   */
  private BuyExtraDataRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusCampaignTextView, @NonNull TextView originalPriceTextView,
      @NonNull TextView productDescription, @NonNull TextView productDescriptionOriginal,
      @NonNull TextView productPrice, @NonNull RadioButton productSelector) {
    this.rootView = rootView;
    this.bonusCampaignTextView = bonusCampaignTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.productDescription = productDescription;
    this.productDescriptionOriginal = productDescriptionOriginal;
    this.productPrice = productPrice;
    this.productSelector = productSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyExtraDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyExtraDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself and not the parent, which bind
    // needs; attaching happens just below.
    View root = inflater.inflate(R.layout.buy_extra_data_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyExtraDataRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break from this block jumps to the throw, with id still holding the ID that was not found.
    missingId: {
      id = R.id.bonusCampaignTextView;
      TextView bonusCampaignTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusCampaignTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      // Field names do not always match ID names: this lookup uses R.id.product_description, as do
      // product_price and product_selector, so renaming an ID in the layout must follow these
      // spellings.
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDescriptionOriginal;
      TextView productDescriptionOriginal = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionOriginal == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_selector;
      RadioButton productSelector = ViewBindings.findChildViewById(rootView, id);
      if (productSelector == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the row's
      // top view is not a ConstraintLayout.
      return new BuyExtraDataRowBinding((ConstraintLayout) rootView, bonusCampaignTextView,
          originalPriceTextView, productDescription, productDescriptionOriginal, productPrice,
          productSelector);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
