/*
 * Binds fragment_voucher, whose nine required views include the voucher EditText, an activate
 * button, a Lottie progress animation and an overlay image. inflate builds the tree and passes it
 * to bind. bind resolves the views in field order and either returns a fully populated binding or
 * throws, naming the first absent id. It never returns a partly filled binding.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mellalin.app.R;

public final class FragmentVoucherBinding implements ViewBinding {
  /**
   * Root view for getRoot. bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final TextView editingTextView;

  @NonNull
  public final TextView extendedInfo2TextView;

  @NonNull
  public final TextView extendedInfoTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * Declared as a plain View, so any view class under R.id.spacer passes the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final EditText voucherEditText;

  /**
   * Private, so the only path to an instance is bind with all nine views already found.
   */
  private FragmentVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull Button activateButton,
      @NonNull TextView editingTextView, @NonNull TextView extendedInfo2TextView,
      @NonNull TextView extendedInfoTextView, @NonNull ImageView iconImageView,
      @NonNull ImageView overlay, @NonNull LottieAnimationView progress, @NonNull View spacer,
      @NonNull EditText voucherEditText) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.editingTextView = editingTextView;
    this.extendedInfo2TextView = extendedInfo2TextView;
    this.extendedInfoTextView = extendedInfoTextView;
    this.iconImageView = iconImageView;
    this.overlay = overlay;
    this.progress = progress;
    this.spacer = spacer;
    this.voucherEditText = voucherEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The explicit addView below does the attaching, which keeps bind
    // working on the layout root in every case.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // Shared by every step. On a break it holds the id whose lookup returned null.
    int id;
    missingId: {
      // Each typed lookup casts the found view to its declared type. A view of another class under
      // the same id, such as a TextView under activateButton, throws ClassCastException instead of
      // the missing-id exception.
      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.editingTextView;
      TextView editingTextView = ViewBindings.findChildViewById(rootView, id);
      if (editingTextView == null) {
        break missingId;
      }

      id = R.id.extendedInfo2TextView;
      TextView extendedInfo2TextView = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfo2TextView == null) {
        break missingId;
      }

      id = R.id.extendedInfoTextView;
      TextView extendedInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.voucherEditText;
      EditText voucherEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherEditText == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups have succeeded.
      return new FragmentVoucherBinding((ConstraintLayout) rootView, activateButton, editingTextView,
          extendedInfo2TextView, extendedInfoTextView, iconImageView, overlay, progress, spacer,
          voucherEditText);
    }
    // Builds the message from the full resource name, for example package:id/voucherEditText when
    // the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
