/*
 * Binds fragment_voucher_failed: a close button, an image, two text views and the root itself as
 * mainLayout. bind checks the four child ids in order and throws, naming the first missing one.
 * Otherwise it returns a binding whose fields never change.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class FragmentVoucherFailedBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same view that bind also stores as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView frownie;

  /**
   * Not looked up by id: bind casts the root into this field, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView paymentCompleted;

  @NonNull
  public final TextView paymentReminder;

  private FragmentVoucherFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull ImageView frownie, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView paymentCompleted, @NonNull TextView paymentReminder) {
    this.rootView = rootView;
    this.close = close;
    this.frownie = frownie;
    this.mainLayout = mainLayout;
    this.paymentCompleted = paymentCompleted;
    this.paymentReminder = paymentReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done explicitly below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voucher_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherFailedBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to the missing view's id.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.frownie;
      ImageView frownie = ViewBindings.findChildViewById(rootView, id);
      if (frownie == null) {
        break missingId;
      }

      // This cast sits between lookups. A wrong root type therefore throws ClassCastException only
      // after close and frownie have been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.payment_completed;
      TextView paymentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (paymentCompleted == null) {
        break missingId;
      }

      id = R.id.payment_reminder;
      TextView paymentReminder = ViewBindings.findChildViewById(rootView, id);
      if (paymentReminder == null) {
        break missingId;
      }

      return new FragmentVoucherFailedBinding((ConstraintLayout) rootView, close, frownie,
          mainLayout, paymentCompleted, paymentReminder);
    }
    // Gets the package:id/entry name for the failing id so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
