/*
 * Gives typed access to the topic_row layout, a ConstraintLayout root holding one required
 * TextView, textview_topic. Inflating and binding follow one path: inflate creates the view tree
 * and hands its root to bind. bind returns a binding only when the child is found, and otherwise
 * throws a NullPointerException naming the missing id.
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

public final class TopicRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTopic;

  private TopicRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textviewTopic) {
    this.rootView = rootView;
    this.textviewTopic = textviewTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.topic_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.textview_topic;
      TextView textviewTopic = ViewBindings.findChildViewById(rootView, id);
      if (textviewTopic == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new TopicRowBinding((ConstraintLayout) rootView, textviewTopic);
    }
    // getResourceName maps the int id kept from the block to its package:type/entry name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
