/*
 * Binds the fragment_order_completed layout, whose root is a ScrollView, to typed fields for its
 * children and to a nested PaymentReceiptBinding for the included receipt. Both inflate overloads
 * end in bind, which finds each child by id in field order. The receipt view is located like the
 * others and then handed to PaymentReceiptBinding.bind, whose result is stored instead of the raw
 * view. Binding stops with an exception at the first absent id, so a constructed instance has
 * every field set.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mellalin.app.R;

public final class FragmentOrderCompletedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final Button close;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView paymentCompletedTextView;

  /**
   * Holds the nested binding built from the view with id payment_receipt, not that view itself.
   */
  @NonNull
  public final PaymentReceiptBinding paymentReceipt;

  @NonNull
  public final TextView paymentReminderTextView;

  /**
   * A ConstraintLayout Group, bound like any other child; it is required, so dropping it from the
   * layout breaks binding.
   */
  @NonNull
  public final Group receiptGroup;

  @NonNull
  public final ImageView receiptTop;

  @NonNull
  public final View separatorView;

  private FragmentOrderCompletedBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView checkAnimationView, @NonNull Button close,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView paymentCompletedTextView,
      @NonNull PaymentReceiptBinding paymentReceipt, @NonNull TextView paymentReminderTextView,
      @NonNull Group receiptGroup, @NonNull ImageView receiptTop, @NonNull View separatorView) {
    this.rootView = rootView;
    this.checkAnimationView = checkAnimationView;
    this.close = close;
    this.mainLayout = mainLayout;
    this.paymentCompletedTextView = paymentCompletedTextView;
    this.paymentReceipt = paymentReceipt;
    this.paymentReminderTextView = paymentReminderTextView;
    this.receiptGroup = receiptGroup;
    this.receiptTop = receiptTop;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkAnimationView;
      LottieAnimationView checkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimationView == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The resource id main_layout backs the mainLayout field.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.paymentCompletedTextView;
      TextView paymentCompletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCompletedTextView == null) {
        break missingId;
      }

      id = R.id.payment_receipt;
      // Found as a plain View because its typed wrapper comes from PaymentReceiptBinding.bind in
      // the next step.
      View paymentReceipt = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceipt == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it binds the receipt even if a later view such as
      // separatorView turns out to be absent.
      PaymentReceiptBinding binding_paymentReceipt = PaymentReceiptBinding.bind(paymentReceipt);

      id = R.id.paymentReminderTextView;
      TextView paymentReminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentReminderTextView == null) {
        break missingId;
      }

      id = R.id.receiptGroup;
      Group receiptGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiptGroup == null) {
        break missingId;
      }

      id = R.id.receiptTop;
      ImageView receiptTop = ViewBindings.findChildViewById(rootView, id);
      if (receiptTop == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView; all lookups have
      // succeeded by then.
      return new FragmentOrderCompletedBinding((ScrollView) rootView, checkAnimationView, close,
          mainLayout, paymentCompletedTextView, binding_paymentReceipt, paymentReminderTextView,
          receiptGroup, receiptTop, separatorView);
    }
    // Names the first absent id in lookup order, e.g. checkAnimationView when it and close are
    // both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
