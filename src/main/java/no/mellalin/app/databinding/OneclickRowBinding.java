/*
 * Binds the oneclick_row layout: a row with an icon, title, two subtitles, current and original
 * price, a chevron, a separator and a nested text container. inflate creates the layout and calls
 * bind, which checks all nine children in field order and requires a ConstraintLayout root; the
 * nine views plus the root go to the private constructor. If a child is missing, bind throws with
 * the resource name of the first one absent.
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

public final class OneclickRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalSubTitleTextView;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * A ConstraintLayout nested inside the root; it is required like the leaf views, so bind throws
   * if its id is missing from the layout.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView titleTextView;

  private OneclickRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalSubTitleTextView, @NonNull View bottomSeparatorView,
      @NonNull ImageView chevron, @NonNull ImageView iconImageView,
      @NonNull TextView originalPriceTextView, @NonNull TextView priceTextView,
      @NonNull TextView subTitleTextView, @NonNull ConstraintLayout textContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalSubTitleTextView = additionalSubTitleTextView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.chevron = chevron;
    this.iconImageView = iconImageView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.subTitleTextView = subTitleTextView;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneclickRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneclickRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means parent only shapes the root's layout
    // parameters during inflation; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.oneclick_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneclickRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on the first missing one, break out with its id.
    int id;
    // Nine lookups share this block and the first null breaks out with id set to that view's id,
    // so a layout missing both the chevron and the title is reported for the chevron, which is
    // checked first.
    missingId: {
      id = R.id.additionalSubTitleTextView;
      TextView additionalSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      // The inferred type is ConstraintLayout, so a view with this id of another type throws
      // ClassCastException here.
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same root is cast here; a root that is not a ConstraintLayout throws
      // ClassCastException even when all nine children were found.
      return new OneclickRowBinding((ConstraintLayout) rootView, additionalSubTitleTextView,
          bottomSeparatorView, chevron, iconImageView, originalPriceTextView, priceTextView,
          subTitleTextView, textContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
