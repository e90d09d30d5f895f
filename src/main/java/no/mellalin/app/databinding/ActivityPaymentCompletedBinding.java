/*
 * Binds the activity_payment_completed layout: a ConstraintLayout root, also exposed as container,
 * plus a FrameLayout fragment container, a Toolbar and an AppBarLayout. The views and their lookup
 * order match ActivityBaseBinding; only the inflated layout resource differs. bind is the single
 * place that validates the view tree, and it throws NullPointerException naming the first absent
 * ID.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import no.mellalin.app.R;

public final class ActivityPaymentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up on its own, like toolbar, so its position relative to the Toolbar in the tree does
   * not matter to bind.
   */
  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityPaymentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView below attaches the
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_payment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front, so a non-ConstraintLayout root throws ClassCastException before
      // any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup: if it fails, id still holds toolbar_layout, giving a message such as "Missing
      // required view with ID: no.mellalin.app:id/toolbar_layout".
      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityPaymentCompletedBinding((ConstraintLayout) rootView, container,
          fragmentContainer, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
