/*
 * Binds the activity_new_payment layout to typed fields: a ConstraintLayout root that is also
 * exposed as container, a FragmentContainerView under navHostMain, and a Toolbar. bind checks
 * navHostMain first, then toolbar, and throws NullPointerException naming the first missing ID.
 * inflate only creates the layout and defers to bind.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class ActivityNewPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostMain;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView navHostMain,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.navHostMain = navHostMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated attached, so the returned root is the layout's own root and
    // addView below is the only attaching step.
    View root = inflater.inflate(R.layout.activity_new_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // navHostMain is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.navHostMain;
      FragmentContainerView navHostMain = ViewBindings.findChildViewById(rootView, R.id.navHostMain);
      if (navHostMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ActivityNewPaymentBinding((ConstraintLayout) rootView, container, navHostMain,
          toolbar);
    }
    // The message carries the full resource name, for example no.mellalin.app:id/navHostMain, not
    // the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
