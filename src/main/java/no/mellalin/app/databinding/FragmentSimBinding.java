/*
 * Binds the fragment_sim layout to typed view fields. inflate builds the view tree and passes its
 * root to bind. bind looks up ten required children by id under a ConstraintLayout root and passes
 * them to the private constructor, which stores them in public final fields. After that the
 * binding hands out the same view objects each time and never queries the tree again. If a view is
 * missing, bind fails before any binding object exists.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class FragmentSimBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBlockSim;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView imageviewSim;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textivewPinMeta;

  @NonNull
  public final TextView textivewPukMeta;

  @NonNull
  public final TextView textivewSimMeta;

  @NonNull
  public final TextView textviewPin;

  @NonNull
  public final TextView textviewPuk;

  @NonNull
  public final TextView textviewSim;

  /**
   * This is the same object as rootView, not a separate child. bind reuses the root instead of
   * searching, so changes made here apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a view.
   */
  private FragmentSimBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBlockSim,
      @NonNull Group contentGroup, @NonNull ImageView imageviewSim,
      @NonNull ProgressBar progressBar, @NonNull TextView textivewPinMeta,
      @NonNull TextView textivewPukMeta, @NonNull TextView textivewSimMeta,
      @NonNull TextView textviewPin, @NonNull TextView textviewPuk, @NonNull TextView textviewSim,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.buttonBlockSim = buttonBlockSim;
    this.contentGroup = contentGroup;
    this.imageviewSim = imageviewSim;
    this.progressBar = progressBar;
    this.textivewPinMeta = textivewPinMeta;
    this.textivewPukMeta = textivewPukMeta;
    this.textivewSimMeta = textivewSimMeta;
    this.textviewPin = textviewPin;
    this.textviewPuk = textviewPuk;
    this.textviewSim = textviewSim;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. The parent only supplies layout
    // params here, and the root is added by hand below when asked. Either way, bind receives the
    // same root view.
    View root = inflater.inflate(R.layout.fragment_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves it set to that
    // id, and the error message is built from it.
    int id;
    // Each null lookup breaks out of this labelled block. Reaching the return yields the binding,
    // while breaking falls through to the throw after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both the PIN and PUK text
      // views were absent, only textview_pin would be reported.
      id = R.id.button_block_sim;
      Button buttonBlockSim = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlockSim == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.imageview_sim;
      ImageView imageviewSim = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSim == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textivew_pin_meta;
      TextView textivewPinMeta = ViewBindings.findChildViewById(rootView, id);
      if (textivewPinMeta == null) {
        break missingId;
      }

      id = R.id.textivew_puk_meta;
      TextView textivewPukMeta = ViewBindings.findChildViewById(rootView, id);
      if (textivewPukMeta == null) {
        break missingId;
      }

      id = R.id.textivew_sim_meta;
      TextView textivewSimMeta = ViewBindings.findChildViewById(rootView, id);
      if (textivewSimMeta == null) {
        break missingId;
      }

      id = R.id.textview_pin;
      TextView textviewPin = ViewBindings.findChildViewById(rootView, id);
      if (textviewPin == null) {
        break missingId;
      }

      id = R.id.textview_puk;
      TextView textviewPuk = ViewBindings.findChildViewById(rootView, id);
      if (textviewPuk == null) {
        break missingId;
      }

      id = R.id.textview_sim;
      TextView textviewSim = ViewBindings.findChildViewById(rootView, id);
      if (textviewSim == null) {
        break missingId;
      }

      // No search here: the root itself becomes viewContainer. This cast and the one in the
      // constructor call need the root to be a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new FragmentSimBinding((ConstraintLayout) rootView, buttonBlockSim, contentGroup,
          imageviewSim, progressBar, textivewPinMeta, textivewPukMeta, textivewSimMeta, textviewPin,
          textviewPuk, textviewSim, viewContainer);
    }
    // getResourceName returns the full resource name in package:id/entry form, so a missing
    // textview_pin shows up by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the missing view's name, meaning the inflated layout lacks
    // a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
