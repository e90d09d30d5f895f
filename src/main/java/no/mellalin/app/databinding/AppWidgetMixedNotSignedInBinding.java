/*
 * Binds the app_widget_mixed_not_signed_in layout, whose LinearLayout root also serves as
 * notSignedInLayout, to its single required child, the signInText TextView. inflate builds the
 * layout and hands the root to bind, which throws NullPointerException naming signInText if it is
 * absent.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class AppWidgetMixedNotSignedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout notSignedInLayout;

  @NonNull
  public final TextView signInText;

  private AppWidgetMixedNotSignedInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notSignedInLayout, @NonNull TextView signInText) {
    this.rootView = rootView;
    this.notSignedInLayout = notSignedInLayout;
    this.signInText = signInText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetMixedNotSignedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetMixedNotSignedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView attaches it and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.app_widget_mixed_not_signed_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetMixedNotSignedInBinding bind(@NonNull View rootView) {
    // Throws ClassCastException up front if the root is not a LinearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;

    // With only one lookup there is no labelled block; the check and the throw sit inline.
    TextView signInText = ViewBindings.findChildViewById(rootView, R.id.signInText);
    if (signInText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.signInText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppWidgetMixedNotSignedInBinding((LinearLayout) rootView, linearLayout, signInText);
  }
}
