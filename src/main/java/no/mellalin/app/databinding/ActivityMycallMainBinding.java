/*
 * Holds typed references to the views of the activity_mycall_main layout: a fragment container, a
 * LoadingView, a bottom navigation bar and a ComposeView. inflate creates the layout and passes
 * its root to bind. bind searches for each ID in turn and throws NullPointerException naming the
 * first one not found. The root serves both as getRoot's result and as the container field.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import no.mellalin.app.R;
import no.mellalin.app.main.common.LoadingView;

public final class ActivityMycallMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LoadingView loadingViewMainActivity;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Under the toolbar_layout ID this layout holds a ComposeView rather than the AppBarLayout that
   * ActivityBaseBinding finds there, so callers fill it through Compose instead of a Toolbar
   * widget.
   */
  @NonNull
  public final ComposeView toolbarLayout;

  private ActivityMycallMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout fragmentContainer,
      @NonNull LoadingView loadingViewMainActivity, @NonNull BottomNavigationView navigation,
      @NonNull ComposeView toolbarLayout) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.loadingViewMainActivity = loadingViewMainActivity;
    this.navigation = navigation;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycallMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Attaching happens next, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mycall_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycallMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first makes a non-ConstraintLayout root fail with ClassCastException
      // before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // id is updated before every lookup so the error path after the block reports the view that
      // was being sought.
      id = R.id.loadingViewMainActivity;
      LoadingView loadingViewMainActivity = ViewBindings.findChildViewById(rootView, R.id.loadingViewMainActivity);
      if (loadingViewMainActivity == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ComposeView toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityMycallMainBinding((ConstraintLayout) rootView, container,
          fragmentContainer, loadingViewMainActivity, navigation, toolbarLayout);
    }
    // Reached only through break missingId; builds a message like "Missing required view with ID:
    // no.mellalin.app:id/navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
