/*
 * Binds the card_view_payment_fullscreen_advanced layout, whose root is a ConstraintLayout, to ten
 * typed child fields. Callers inflate through either overload or pass an inflated view straight to
 * bind. Both routes finish in bind, which resolves every child by id and builds the instance
 * through the private constructor. Unlike the plain payment card, no field here aliases the root,
 * so each one needs a matching id inside the layout, and any absent id stops binding with an
 * exception that names it.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class CardViewPaymentFullscreenAdvancedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views. They are still
   * required here, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView secondInfoTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout toggleWrapper;

  @NonNull
  public final TextView totalInfoTextView;

  @NonNull
  public final TextView totalSumTextView;

  private CardViewPaymentFullscreenAdvancedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Guideline bottomGuideline, @NonNull Button buyButton,
      @NonNull TextView firstInfoTextView, @NonNull TextView originalPriceTextView,
      @NonNull TextView secondInfoTextView, @NonNull View separatorView,
      @NonNull LinearLayout toggleWrapper, @NonNull TextView totalInfoTextView,
      @NonNull TextView totalSumTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomGuideline = bottomGuideline;
    this.buyButton = buyButton;
    this.firstInfoTextView = firstInfoTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.secondInfoTextView = secondInfoTextView;
    this.separatorView = separatorView;
    this.toggleWrapper = toggleWrapper;
    this.totalInfoTextView = totalInfoTextView;
    this.totalSumTextView = totalSumTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPaymentFullscreenAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPaymentFullscreenAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build fitting layout params. Attaching happens below, so
    // bind always sees the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_payment_fullscreen_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPaymentFullscreenAdvancedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if barrier and buyButton are both
      // absent, the message names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.buyButton;
      // findChildViewById returns the view carrying this id, cast to the declared type, so a
      // non-Button view under this id fails here with ClassCastException.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.firstInfoTextView;
      TextView firstInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.secondInfoTextView;
      TextView secondInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Declared as a plain View, so any view type under this id is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toggleWrapper;
      LinearLayout toggleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toggleWrapper == null) {
        break missingId;
      }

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

      return new CardViewPaymentFullscreenAdvancedBinding((ConstraintLayout) rootView, barrier,
          bottomGuideline, buyButton, firstInfoTextView, originalPriceTextView, secondInfoTextView,
          separatorView, toggleWrapper, totalInfoTextView, totalSumTextView);
    }
    // Only reached via a break; id holds the first absent view's id, which getResourceName renders
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
