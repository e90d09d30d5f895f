/*
 * Binds the country_row layout, whose root is a ConstraintLayout, to typed fields for its two
 * guidelines, chevron, name text and flag image. It also exposes viewHolder, which is the root
 * itself. Both inflate overloads end in bind, which resolves children by id and throws, naming the
 * first absent one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class CountryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout viewHolder;

  private CountryRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView chevron, @NonNull TextView countryName, @NonNull ImageView flagImage,
      @NonNull Guideline topGuideline, @NonNull ConstraintLayout viewHolder) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.chevron = chevron;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.topGuideline = topGuideline;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params.
    // The view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in field order, so with chevron and flagImage both absent, the exception names
      // chevron.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.chevron;
      // The declared type fixes the cast applied to the found view; a view of another class under
      // this id throws ClassCastException.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Placed after every lookup, so any absent child is reported before this cast can fail on a
      // root of the wrong type.
      ConstraintLayout viewHolder = (ConstraintLayout) rootView;

      return new CountryRowBinding((ConstraintLayout) rootView, bottomGuideline, chevron,
          countryName, flagImage, topGuideline, viewHolder);
    }
    // id still holds the value set just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
