/*
 * Binds the activity_terms layout to a FrameLayout fragment container, an AppBarLayout, and a
 * Toolbar found under the toolbar_terms ID. inflate makes the layout and defers to bind, which
 * checks the three IDs in order and throws NullPointerException naming the first one not found.
 * The ConstraintLayout root is reachable only through getRoot.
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

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Uses the toolbar_terms ID, so a layout that defines only a plain toolbar ID fails bind.
   */
  @NonNull
  public final Toolbar toolbarTerms;

  private ActivityTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppBarLayout toolbarLayout,
      @NonNull Toolbar toolbarTerms) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTerms = toolbarTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID under search so the shared error path after the block can name it.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_terms;
      Toolbar toolbarTerms = ViewBindings.findChildViewById(rootView, R.id.toolbar_terms);
      if (toolbarTerms == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityTermsBinding((ConstraintLayout) rootView, fragmentContainer, toolbarLayout,
          toolbarTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
