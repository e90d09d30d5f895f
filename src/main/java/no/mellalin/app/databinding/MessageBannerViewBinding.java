/*
 * Binds the message_banner_view layout, holding an icon, info text, a link button and a close
 * button next to a bottom guideline. inflate creates the layout and delegates to bind, which
 * requires all five children and a ConstraintLayout root before constructing the binding;
 * otherwise it throws, naming the first missing id.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class MessageBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view; it is bound like the others, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconLight;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final Button linkButton;

  private MessageBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageButton closeButton,
      @NonNull ImageView iconLight, @NonNull TextView infoTextView, @NonNull Button linkButton) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.iconLight = iconLight;
    this.infoTextView = infoTextView;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the root without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater; with a null parent and
    // true it throws NullPointerException.
    View root = inflater.inflate(R.layout.message_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBannerViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on the first missing one, break out with its id.
    int id;
    // Lookups run in field order and id is overwritten before each one, so after a break it names
    // the view just found missing, e.g. R.id.iconLight when the guideline and close button exist
    // but the icon does not.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconLight;
      ImageView iconLight = ViewBindings.findChildViewById(rootView, id);
      if (iconLight == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      return new MessageBannerViewBinding((ConstraintLayout) rootView, bottomGuideline, closeButton,
          iconLight, infoTextView, linkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
