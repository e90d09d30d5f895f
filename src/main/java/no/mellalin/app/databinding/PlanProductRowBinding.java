/*
 * Binds a plan product card layout, exposing its title, subtitle, price, original price and
 * per-month texts plus an inner ConstraintLayout through final fields. inflate builds the tree and
 * passes it to bind, or bind runs on an existing tree. bind resolves six children in order and
 * returns a binding only when all exist; otherwise it throws naming the first missing id. The root
 * is a CardView, and usageBalanceCard is that same CardView rather than a separate child.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class PlanProductRowBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object stored in usageBalanceCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView textviewEachMonth;

  @NonNull
  public final TextView textviewPrice;

  @NonNull
  public final TextView textviewSubTitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * A child ConstraintLayout found by id, unlike usageBalanceCard, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final CardView usageBalanceCard;

  private PlanProductRowBinding(@NonNull CardView rootView,
      @NonNull TextView originalPriceTextView, @NonNull TextView textviewEachMonth,
      @NonNull TextView textviewPrice, @NonNull TextView textviewSubTitle,
      @NonNull TextView textviewTitle, @NonNull ConstraintLayout topView,
      @NonNull CardView usageBalanceCard) {
    this.rootView = rootView;
    this.originalPriceTextView = originalPriceTextView;
    this.textviewEachMonth = textviewEachMonth;
    this.textviewPrice = textviewPrice;
    this.textviewSubTitle = textviewSubTitle;
    this.textviewTitle = textviewTitle;
    this.topView = topView;
    this.usageBalanceCard = usageBalanceCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by the addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plan_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanProductRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.textview_each_month;
      TextView textviewEachMonth = ViewBindings.findChildViewById(rootView, id);
      if (textviewEachMonth == null) {
        break missingId;
      }

      id = R.id.textview_price;
      TextView textviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrice == null) {
        break missingId;
      }

      id = R.id.textview_sub_title;
      TextView textviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubTitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // top_view is the last id looked up, so a missing top_view is reported only when all five
      // text views were found.
      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // No lookup happens here, so id stays R.id.top_view; the cast throws ClassCastException if
      // the inflated root is not a CardView.
      CardView usageBalanceCard = (CardView) rootView;

      return new PlanProductRowBinding((CardView) rootView, originalPriceTextView,
          textviewEachMonth, textviewPrice, textviewSubTitle, textviewTitle, topView,
          usageBalanceCard);
    }
    // For example, with textview_price missing, id is R.id.textview_price when the break runs, and
    // that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
