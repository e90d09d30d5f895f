/*
 * Holds typed references to the views of the fragment_order_postpaid layout under a
 * ConstraintLayout root: a next button, a card, two constraint Groups, an animation view, a
 * renewal switch and several text views. inflate builds the tree from the layout and delegates to
 * bind. bind resolves fourteen children by id in declaration order. It either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mellalin.app.R;

public final class FragmentOrderPostpaidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView card11;

  /**
   * A ConstraintLayout Group; setting its visibility also sets the visibility of the views it
   * references.
   */
  @NonNull
  public final Group loadingView;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final Group renewGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final SwitchCompat switchRenew;

  @NonNull
  public final TextView textviewInfo;

  @NonNull
  public final TextView textviewPayTotal;

  @NonNull
  public final TextView textviewProductName;

  @NonNull
  public final TextView textviewProductPrice;

  @NonNull
  public final TextView textviewRenewMonth;

  @NonNull
  public final TextView textviewToPay;

  private FragmentOrderPostpaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull CardView card11, @NonNull Group loadingView,
      @NonNull LottieAnimationView progress, @NonNull View progressView,
      @NonNull Group renewGroup, @NonNull View separator, @NonNull SwitchCompat switchRenew,
      @NonNull TextView textviewInfo, @NonNull TextView textviewPayTotal,
      @NonNull TextView textviewProductName, @NonNull TextView textviewProductPrice,
      @NonNull TextView textviewRenewMonth, @NonNull TextView textviewToPay) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.card11 = card11;
    this.loadingView = loadingView;
    this.progress = progress;
    this.progressView = progressView;
    this.renewGroup = renewGroup;
    this.separator = separator;
    this.switchRenew = switchRenew;
    this.textviewInfo = textviewInfo;
    this.textviewPayTotal = textviewPayTotal;
    this.textviewProductName = textviewProductName;
    this.textviewProductPrice = textviewProductPrice;
    this.textviewRenewMonth = textviewRenewMonth;
    this.textviewToPay = textviewToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than parent, so bind
    // always receives the view that owns these ids; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_order_postpaid, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPostpaidBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the error path reads it to report which view was missing.
    int id;
    // Each break leaves this block early and falls through to the exception below; only a full
    // pass of all lookups reaches the return.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.card1_1;
      CardView card11 = ViewBindings.findChildViewById(rootView, id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      Group loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress;
      // The result type is inferred from the assignment, so a view with this id but of another
      // class fails with ClassCastException here instead of yielding null.
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.renewGroup;
      Group renewGroup = ViewBindings.findChildViewById(rootView, id);
      if (renewGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switch_renew;
      SwitchCompat switchRenew = ViewBindings.findChildViewById(rootView, id);
      if (switchRenew == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView textviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfo == null) {
        break missingId;
      }

      id = R.id.textview_pay_total;
      TextView textviewPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (textviewPayTotal == null) {
        break missingId;
      }

      id = R.id.textview_product_name;
      TextView textviewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProductName == null) {
        break missingId;
      }

      id = R.id.textview_product_price;
      TextView textviewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewProductPrice == null) {
        break missingId;
      }

      id = R.id.textview_renew_month;
      TextView textviewRenewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textviewRenewMonth == null) {
        break missingId;
      }

      id = R.id.textview_to_pay;
      TextView textviewToPay = ViewBindings.findChildViewById(rootView, id);
      if (textviewToPay == null) {
        break missingId;
      }

      // The fourteen found children and the root go into the private constructor; the root cast
      // requires the layout's top element to be a ConstraintLayout.
      return new FragmentOrderPostpaidBinding((ConstraintLayout) rootView, buttonNext, card11,
          loadingView, progress, progressView, renewGroup, separator, switchRenew, textviewInfo,
          textviewPayTotal, textviewProductName, textviewProductPrice, textviewRenewMonth,
          textviewToPay);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing switch_renew after the first seven lookups succeed puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
