/*
 * Gives typed access to the thirteen child views of the app_widget_mixed_prepaid layout, whose top
 * view must be a LinearLayout; one of those children is a Button. Views come from either inflate
 * overload, which inflates the layout and passes its top view to bind. bind checks each child in
 * turn and builds the binding only when none is missing. A single absent view fails the whole call
 * with an exception naming its resource.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class AppWidgetMixedPrepaidBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are assigned once, from bind lookups that already passed their null checks,
   * so each is non-null for the life of the binding.
   */
  @NonNull
  public final TextView balanceCounterLabel;

  @NonNull
  public final TextView balanceCounterText;

  @NonNull
  public final LinearLayout balanceInfo;

  @NonNull
  public final LinearLayout buyBalance;

  @NonNull
  public final Button buyBalanceButton;

  @NonNull
  public final LinearLayout dataCounter;

  @NonNull
  public final ProgressBar dataCounterBar;

  @NonNull
  public final TextView dataCounterLabel;

  @NonNull
  public final TextView dataCounterText;

  @NonNull
  public final LinearLayout minutesCounter;

  @NonNull
  public final ProgressBar minutesCounterBar;

  @NonNull
  public final TextView minutesCounterLabel;

  @NonNull
  public final TextView minutesCounterText;

  /**
   * Private, so instances come only from bind; the arguments are stored without checks because
   * bind has already validated them.
   */
  private AppWidgetMixedPrepaidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceCounterLabel, @NonNull TextView balanceCounterText,
      @NonNull LinearLayout balanceInfo, @NonNull LinearLayout buyBalance,
      @NonNull Button buyBalanceButton, @NonNull LinearLayout dataCounter,
      @NonNull ProgressBar dataCounterBar, @NonNull TextView dataCounterLabel,
      @NonNull TextView dataCounterText, @NonNull LinearLayout minutesCounter,
      @NonNull ProgressBar minutesCounterBar, @NonNull TextView minutesCounterLabel,
      @NonNull TextView minutesCounterText) {
    this.rootView = rootView;
    this.balanceCounterLabel = balanceCounterLabel;
    this.balanceCounterText = balanceCounterText;
    this.balanceInfo = balanceInfo;
    this.buyBalance = buyBalance;
    this.buyBalanceButton = buyBalanceButton;
    this.dataCounter = dataCounter;
    this.dataCounterBar = dataCounterBar;
    this.dataCounterLabel = dataCounterLabel;
    this.dataCounterText = dataCounterText;
    this.minutesCounter = minutesCounter;
    this.minutesCounterBar = minutesCounterBar;
    this.minutesCounterLabel = minutesCounterLabel;
    this.minutesCounterText = minutesCounterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetMixedPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetMixedPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own top view rather than
    // the parent; the parent still informs the layout params.
    View root = inflater.inflate(R.layout.app_widget_mixed_prepaid, parent, false);
    // Manual attachment after inflation keeps root as the layout's view. Requesting attachment
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetMixedPrepaidBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the value
    // of the lookup that failed.
    missingId: {
      // The order here decides which view is reported when several are missing: with both
      // buyBalanceButton and minutesCounter gone, the break happens at buyBalanceButton, so only
      // that one is named.
      id = R.id.balanceCounterLabel;
      TextView balanceCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceCounterLabel == null) {
        break missingId;
      }

      id = R.id.balanceCounterText;
      TextView balanceCounterText = ViewBindings.findChildViewById(rootView, id);
      if (balanceCounterText == null) {
        break missingId;
      }

      id = R.id.balanceInfo;
      LinearLayout balanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfo == null) {
        break missingId;
      }

      id = R.id.buyBalance;
      LinearLayout buyBalance = ViewBindings.findChildViewById(rootView, id);
      if (buyBalance == null) {
        break missingId;
      }

      id = R.id.buyBalanceButton;
      // Returns null if the view with this ID is absent; a view of another class under this ID
      // fails the Button assignment with ClassCastException instead.
      Button buyBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (buyBalanceButton == null) {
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

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new AppWidgetMixedPrepaidBinding((LinearLayout) rootView, balanceCounterLabel,
          balanceCounterText, balanceInfo, buyBalance, buyBalanceButton, dataCounter, dataCounterBar,
          dataCounterLabel, dataCounterText, minutesCounter, minutesCounterBar, minutesCounterLabel,
          minutesCounterText);
    }
    // Resolves the failing numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
