/*
 * Holds typed references to the views of the card_view_payment layout, whose root is a CardView.
 * Both inflate overloads end in bind, which is also the entry point for a view that is already
 * inflated. bind finds each child by id and only then calls the private constructor. A missing
 * child makes bind throw rather than return a partial object, so every public field is non-null
 * once an instance exists.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class CardViewPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buyButton;

  /**
   * Not found by id: bind stores the root card itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView rootPaymentCardView;

  @NonNull
  public final ConstraintLayout totalInfo;

  @NonNull
  public final TextView totalInfoTextView;

  @NonNull
  public final ConstraintLayout totalRecurringInfo;

  @NonNull
  public final TextView totalRecurringInfoTextView;

  @NonNull
  public final TextView totalRecurringSumTextView;

  @NonNull
  public final TextView totalSumTextView;

  private CardViewPaymentBinding(@NonNull CardView rootView, @NonNull Button buyButton,
      @NonNull CardView rootPaymentCardView, @NonNull ConstraintLayout totalInfo,
      @NonNull TextView totalInfoTextView, @NonNull ConstraintLayout totalRecurringInfo,
      @NonNull TextView totalRecurringInfoTextView, @NonNull TextView totalRecurringSumTextView,
      @NonNull TextView totalSumTextView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.rootPaymentCardView = rootPaymentCardView;
    this.totalInfo = totalInfo;
    this.totalInfoTextView = totalInfoTextView;
    this.totalRecurringInfo = totalRecurringInfo;
    this.totalRecurringInfoTextView = totalRecurringInfoTextView;
    this.totalRecurringSumTextView = totalRecurringSumTextView;
    this.totalSumTextView = totalSumTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only shapes the layout params. The view
    // is added by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported: with both
      // totalInfo and totalSumTextView absent, the message names totalInfo.
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException instead of the
      // NullPointerException below.
      CardView rootPaymentCardView = (CardView) rootView;

      id = R.id.totalInfo;
      ConstraintLayout totalInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalInfo == null) {
        break missingId;
      }

      id = R.id.totalInfoTextView;
      TextView totalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalInfoTextView == null) {
        break missingId;
      }

      id = R.id.totalRecurringInfo;
      ConstraintLayout totalRecurringInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalRecurringInfo == null) {
        break missingId;
      }

      id = R.id.totalRecurringInfoTextView;
      TextView totalRecurringInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRecurringInfoTextView == null) {
        break missingId;
      }

      id = R.id.totalRecurringSumTextView;
      TextView totalRecurringSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRecurringSumTextView == null) {
        break missingId;
      }

      id = R.id.totalSumTextView;
      TextView totalSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTextView == null) {
        break missingId;
      }

      return new CardViewPaymentBinding((CardView) rootView, buyButton, rootPaymentCardView,
          totalInfo, totalInfoTextView, totalRecurringInfo, totalRecurringInfoTextView,
          totalRecurringSumTextView, totalSumTextView);
    }
    // Reached only through a break, with id holding the absent view's id; getResourceName gives it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
