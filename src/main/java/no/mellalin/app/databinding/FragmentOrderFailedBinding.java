/*
 * Holds typed references to the views of the fragment_order_failed layout, whose root is a
 * ScrollView. The inflate overloads turn the layout into a view tree and hand its root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only if every
 * lookup succeeds. The first absent view stops the lookups and is reported by resource name in a
 * NullPointerException. All fields are final, so a built binding never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class FragmentOrderFailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView creditCardTextView;

  @NonNull
  public final ImageView frownie;

  @NonNull
  public final ImageView lightBulbImageView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView paymentCompleted;

  @NonNull
  public final TextView paymentReminder;

  @NonNull
  public final TextView tipTitleTextView;

  private FragmentOrderFailedBinding(@NonNull ScrollView rootView, @NonNull Button close,
      @NonNull TextView creditCardTextView, @NonNull ImageView frownie,
      @NonNull ImageView lightBulbImageView, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView paymentCompleted, @NonNull TextView paymentReminder,
      @NonNull TextView tipTitleTextView) {
    this.rootView = rootView;
    this.close = close;
    this.creditCardTextView = creditCardTextView;
    this.frownie = frownie;
    this.lightBulbImageView = lightBulbImageView;
    this.mainLayout = mainLayout;
    this.paymentCompleted = paymentCompleted;
    this.paymentReminder = paymentReminder;
    this.tipTitleTextView = tipTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent,
    // while the add is left to the explicit branch below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFailedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.close;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; it does not match rootView itself.
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.creditCardTextView;
      TextView creditCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTextView == null) {
        break missingId;
      }

      id = R.id.frownie;
      ImageView frownie = ViewBindings.findChildViewById(rootView, id);
      if (frownie == null) {
        break missingId;
      }

      id = R.id.lightBulbImageView;
      ImageView lightBulbImageView = ViewBindings.findChildViewById(rootView, id);
      if (lightBulbImageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.tipTitleTextView;
      TextView tipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast assumes the layout root is a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentOrderFailedBinding((ScrollView) rootView, close, creditCardTextView,
          frownie, lightBulbImageView, mainLayout, paymentCompleted, paymentReminder,
          tipTitleTextView);
    }
    // For example, if close and creditCardTextView exist but frownie does not, id still holds
    // R.id.frownie and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
