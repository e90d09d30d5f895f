/*
 * Binds the fragment_profile layout, a ConstraintLayout holding a change-profile button, a profile
 * image and five text views for address, email, name, phone and zip. The inflate overloads build
 * the view tree and pass its root to bind. bind finds all seven children by id in order and
 * constructs the binding only when each is present. The first absent id is reported in a
 * NullPointerException.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangeProfile;

  @NonNull
  public final ImageView imageviewProfile;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewEmail;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewZip;

  /**
   * Private, so instances come only from bind, whose null checks ensure every argument is
   * non-null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangeProfile, @NonNull ImageView imageviewProfile,
      @NonNull TextView textviewAddress, @NonNull TextView textviewEmail,
      @NonNull TextView textviewName, @NonNull TextView textviewPhone,
      @NonNull TextView textviewZip) {
    this.rootView = rootView;
    this.buttonChangeProfile = buttonChangeProfile;
    this.imageviewProfile = imageviewProfile;
    this.textviewAddress = textviewAddress;
    this.textviewEmail = textviewEmail;
    this.textviewName = textviewName;
    this.textviewPhone = textviewPhone;
    this.textviewZip = textviewZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, so bind
    // receives the view that owns these ids; addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Carries the current lookup's id so that the exception can name the view that was absent.
    int id;
    missingId: {
      id = R.id.button_change_profile;
      Button buttonChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeProfile == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      ImageView imageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.textview_address;
      TextView textviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.textview_email;
      TextView textviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmail == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_phone;
      TextView textviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhone == null) {
        break missingId;
      }

      id = R.id.textview_zip;
      TextView textviewZip = ViewBindings.findChildViewById(rootView, id);
      if (textviewZip == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonChangeProfile,
          imageviewProfile, textviewAddress, textviewEmail, textviewName, textviewPhone,
          textviewZip);
    }
    // For example, with the first four views present and textview_name absent, id is
    // R.id.textview_name and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
