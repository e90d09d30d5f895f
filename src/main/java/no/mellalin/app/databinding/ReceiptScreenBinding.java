/*
 * Holds typed references to the views of the receipt_screen layout, whose root is a ScrollView.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order
 * and wraps the payment_receipt child in its own ReceiptWrapperBinding. Only when every lookup
 * succeeds does bind call the private constructor, so a returned binding never holds a null view.
 * A missing view instead aborts with a NullPointerException that names its resource id.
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

public final class ReceiptScreenBinding implements ViewBinding {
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
   * Binding built over the payment_receipt child view, so its inner views are reached through it,
   * for example paymentReceipt.totalTextView.
   */
  @NonNull
  public final ReceiptWrapperBinding paymentReceipt;

  @NonNull
  public final TextView paymentReminderTextView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, not to a container of children.
   */
  @NonNull
  public final Group receiptGroup;

  @NonNull
  public final ImageView receiptTop;

  @NonNull
  public final View separatorView;

  private ReceiptScreenBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView checkAnimationView, @NonNull Button close,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView paymentCompletedTextView,
      @NonNull ReceiptWrapperBinding paymentReceipt, @NonNull TextView paymentReminderTextView,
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
  public static ReceiptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving attachment to the step below. attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.receipt_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before looking it up, so after the block id still names the view
    // that came back null.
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
      // A missing payment_receipt view is reported here under its own id, before anything inside
      // the wrapper is checked.
      View paymentReceipt = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceipt == null) {
        break missingId;
      }
      // The wrapper is bound at once, so a view missing inside it makes ReceiptWrapperBinding.bind
      // throw before any of the later ids in this method are checked.
      ReceiptWrapperBinding binding_paymentReceipt = ReceiptWrapperBinding.bind(paymentReceipt);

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

      // The root must be a ScrollView; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ReceiptScreenBinding((ScrollView) rootView, checkAnimationView, close, mainLayout,
          paymentCompletedTextView, binding_paymentReceipt, paymentReminderTextView, receiptGroup,
          receiptTop, separatorView);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
