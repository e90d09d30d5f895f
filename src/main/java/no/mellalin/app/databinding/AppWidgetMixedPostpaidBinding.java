/*
 * Gives typed access to the child views of the app_widget_mixed_postpaid layout, whose top view
 * must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves every child by resource ID and calls the private constructor only when all fourteen are
 * found. Any instance therefore holds all fourteen views, and a layout missing one makes bind
 * throw instead of returning a partly filled object.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class AppWidgetMixedPostpaidBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract while
   * returning the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a bind lookup that has already rejected
   * null, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout balanceInfo;

  @NonNull
  public final LinearLayout dataCounter;

  @NonNull
  public final ProgressBar dataCounterBar;

  @NonNull
  public final TextView dataCounterLabel;

  @NonNull
  public final TextView dataCounterText;

  @NonNull
  public final LinearLayout extra;

  @NonNull
  public final TextView extraPriceLabel;

  @NonNull
  public final TextView extraPriceText;

  @NonNull
  public final LinearLayout minutesCounter;

  @NonNull
  public final ProgressBar minutesCounterBar;

  @NonNull
  public final TextView minutesCounterLabel;

  @NonNull
  public final TextView minutesCounterText;

  @NonNull
  public final TextView monthlyPriceLabel;

  @NonNull
  public final TextView monthlyPriceText;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments without checking
   * them and relies on bind's checks.
   */
  private AppWidgetMixedPostpaidBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceInfo, @NonNull LinearLayout dataCounter,
      @NonNull ProgressBar dataCounterBar, @NonNull TextView dataCounterLabel,
      @NonNull TextView dataCounterText, @NonNull LinearLayout extra,
      @NonNull TextView extraPriceLabel, @NonNull TextView extraPriceText,
      @NonNull LinearLayout minutesCounter, @NonNull ProgressBar minutesCounterBar,
      @NonNull TextView minutesCounterLabel, @NonNull TextView minutesCounterText,
      @NonNull TextView monthlyPriceLabel, @NonNull TextView monthlyPriceText) {
    this.rootView = rootView;
    this.balanceInfo = balanceInfo;
    this.dataCounter = dataCounter;
    this.dataCounterBar = dataCounterBar;
    this.dataCounterLabel = dataCounterLabel;
    this.dataCounterText = dataCounterText;
    this.extra = extra;
    this.extraPriceLabel = extraPriceLabel;
    this.extraPriceText = extraPriceText;
    this.minutesCounter = minutesCounter;
    this.minutesCounterBar = minutesCounterBar;
    this.minutesCounterLabel = minutesCounterLabel;
    this.minutesCounterText = minutesCounterText;
    this.monthlyPriceLabel = monthlyPriceLabel;
    this.monthlyPriceText = monthlyPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetMixedPostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetMixedPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of the layout's own top view; the parent is still passed so the inflater can build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.app_widget_mixed_postpaid, parent, false);
    // Attaching happens by hand after inflation so that bind receives the new view. A true flag
    // therefore needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetMixedPostpaidBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and lands on the throw below, with id
    // still holding the ID that was being looked up; the return inside is reached only when every
    // lookup succeeds.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // named: if dataCounterBar and extra are both absent, id equals R.id.dataCounterBar at the
      // break and the message names that one.
      id = R.id.balanceInfo;
      // findChildViewById searches only the children of rootView, not rootView itself. If rootView
      // is not a ViewGroup it returns null, and the error names balanceInfo.
      LinearLayout balanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfo == null) {
        break missingId;
      }

      id = R.id.dataCounter;
      LinearLayout dataCounter = ViewBindings.findChildViewById(rootView, id);
      if (dataCounter == null) {
        break missingId;
      }

      id = R.id.dataCounterBar;
      ProgressBar dataCounterBar = ViewBindings.findChildViewById(rootView, id);
      if (dataCounterBar == null) {
        break missingId;
      }

      id = R.id.dataCounterLabel;
      TextView dataCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataCounterLabel == null) {
        break missingId;
      }

      id = R.id.dataCounterText;
      TextView dataCounterText = ViewBindings.findChildViewById(rootView, id);
      if (dataCounterText == null) {
        break missingId;
      }

      id = R.id.extra;
      LinearLayout extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.extraPriceLabel;
      TextView extraPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraPriceLabel == null) {
        break missingId;
      }

      id = R.id.extraPriceText;
      TextView extraPriceText = ViewBindings.findChildViewById(rootView, id);
      if (extraPriceText == null) {
        break missingId;
      }

      id = R.id.minutesCounter;
      LinearLayout minutesCounter = ViewBindings.findChildViewById(rootView, id);
      if (minutesCounter == null) {
        break missingId;
      }

      id = R.id.minutesCounterBar;
      ProgressBar minutesCounterBar = ViewBindings.findChildViewById(rootView, id);
      if (minutesCounterBar == null) {
        break missingId;
      }

      id = R.id.minutesCounterLabel;
      TextView minutesCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesCounterLabel == null) {
        break missingId;
      }

      id = R.id.minutesCounterText;
      TextView minutesCounterText = ViewBindings.findChildViewById(rootView, id);
      if (minutesCounterText == null) {
        break missingId;
      }

      id = R.id.monthlyPriceLabel;
      TextView monthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceLabel == null) {
        break missingId;
      }

      id = R.id.monthlyPriceText;
      TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other type throws
      // ClassCastException here, after all child lookups have passed.
      return new AppWidgetMixedPostpaidBinding((LinearLayout) rootView, balanceInfo, dataCounter,
          dataCounterBar, dataCounterLabel, dataCounterText, extra, extraPriceLabel, extraPriceText,
          minutesCounter, minutesCounterBar, minutesCounterLabel, minutesCounterText,
          monthlyPriceLabel, monthlyPriceText);
    }
    // Turns the numeric ID into its package-qualified resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a view tree which may lack these IDs must expect this
    // NullPointerException, not a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
