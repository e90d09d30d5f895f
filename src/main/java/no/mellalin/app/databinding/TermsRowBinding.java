/*
 * Binds the terms_row layout: a ConstraintLayout root with one required TextView, textview_term.
 * Both inflate overloads go through bind, which finds that child by id. If the child is absent,
 * bind throws a NullPointerException naming the id, so a returned binding always has a non-null
 * textviewTerm.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class TermsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTerm;

  private TermsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textviewTerm) {
    this.rootView = rootView;
    this.textviewTerm = textviewTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it. The parent
    // is still passed to the inflater so the root's layout params fit it.
    View root = inflater.inflate(R.layout.terms_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.textview_term;
      TextView textviewTerm = ViewBindings.findChildViewById(rootView, id);
      if (textviewTerm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new TermsRowBinding((ConstraintLayout) rootView, textviewTerm);
    }
    // The id kept from the block is turned into its full resource name, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
