/*
 * Binds the card_view_payment_fullscreen layout, whose root is a ConstraintLayout, to six child
 * fields plus the root. inflate and bind share one path: the inflated root goes to bind, which
 * finds each child by id, throws if one is absent, and otherwise builds the object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class CardViewPaymentFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView sumOriginalPriceTextView;

  /**
   * Holds the root itself, not a child: bind assigns the cast root here, so tester and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout tester;

  @NonNull
  public final TextView totalInfoTextView;

  @NonNull
  public final TextView totalSumTextView;

  private CardViewPaymentFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Button buyButton,
      @NonNull TextView sumOriginalPriceTextView, @NonNull ConstraintLayout tester,
      @NonNull TextView totalInfoTextView, @NonNull TextView totalSumTextView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.buyButton = buyButton;
    this.sumOriginalPriceTextView = sumOriginalPriceTextView;
    this.tester = tester;
    this.totalInfoTextView = totalInfoTextView;
    this.totalSumTextView = totalSumTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPaymentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPaymentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind runs on the inflated
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_payment_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPaymentFullscreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // Looked up before tester is set, so a missing id here is reported even if the root cast
      // below would fail.
      id = R.id.sumOriginalPriceTextView;
      TextView sumOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumOriginalPriceTextView == null) {
        break missingId;
      }

      // There is no id lookup here, so nothing can break out; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout tester = (ConstraintLayout) rootView;

      id = R.id.totalInfoTextView;
      TextView totalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalInfoTextView == null) {
        break missingId;
      }

      id = R.id.totalSumTextView;
      TextView totalSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTextView == null) {
        break missingId;
      }

      return new CardViewPaymentFullscreenBinding((ConstraintLayout) rootView, bottomGuideline,
          buyButton, sumOriginalPriceTextView, tester, totalInfoTextView, totalSumTextView);
    }
    // The message names the first absent id in lookup order, e.g. buyButton when both buyButton
    // and totalSumTextView are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
