/*
 * Gives typed access to the three required views of fragment_terms: a Lottie progress animation,
 * the terms RecyclerView and a wrapper view around the progress. inflate builds the tree and hands
 * it to bind. bind checks each id in turn and throws, naming the missing id, before any binding
 * exists.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mellalin.app.R;

public final class FragmentTermsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the root it is given to ConstraintLayout, so a layout
   * with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final RecyclerView recyclerviewTerms;

  @NonNull
  public final View viewProgressWrapper;

  private FragmentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressView, @NonNull RecyclerView recyclerviewTerms,
      @NonNull View viewProgressWrapper) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerviewTerms = recyclerviewTerms;
    this.viewProgressWrapper = viewProgressWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for layout params. Attaching happens separately
    // below, so bind always receives the bare layout root.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block. The id variable then still holds that view's id for
    // the exception message.
    missingId: {
      id = R.id.progress_view;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerview_terms;
      RecyclerView recyclerviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTerms == null) {
        break missingId;
      }

      id = R.id.view_progress_wrapper;
      View viewProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressWrapper == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentTermsBinding((ConstraintLayout) rootView, progressView, recyclerviewTerms,
          viewProgressWrapper);
    }
    // Turns the failing id into its full resource name, such as package:id/recyclerview_terms, so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
