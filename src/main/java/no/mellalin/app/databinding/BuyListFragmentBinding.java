/*
 * Gives typed access to the views of the buy_list_fragment layout, whose top view must be a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind looks up seven
 * children by ID and also takes the top view itself for the buyListFragment field. The private
 * constructor runs only after every lookup has succeeded. So rootView and buyListFragment point to
 * the same object, and every other field holds a found child.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;
import no.mellalin.app.main.common.LoadingView;

public final class BuyListFragmentBinding implements ViewBinding {
  /**
   * Same object as buyListFragment; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Not looked up by ID, because findChildViewById searches only children; bind assigns it from
   * the root directly.
   */
  @NonNull
  public final ConstraintLayout buyListFragment;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Group payGroup;

  @NonNull
  public final RecyclerView recyclerviewBuy;

  @NonNull
  public final TextView textviewHeader;

  @NonNull
  public final TextView textviewPayTotal;

  @NonNull
  public final TextView textviewToPay;

  /**
   * Private, so only bind, after its checks, can create a binding.
   */
  private BuyListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull ConstraintLayout buyListFragment, @NonNull LoadingView loadingView,
      @NonNull Group payGroup, @NonNull RecyclerView recyclerviewBuy,
      @NonNull TextView textviewHeader, @NonNull TextView textviewPayTotal,
      @NonNull TextView textviewToPay) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buyListFragment = buyListFragment;
    this.loadingView = loadingView;
    this.payGroup = payGroup;
    this.recyclerviewBuy = recyclerviewBuy;
    this.textviewHeader = textviewHeader;
    this.textviewPayTotal = textviewPayTotal;
    this.textviewToPay = textviewToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's top view, which bind
    // must receive; the parent is used only to shape layout params.
    View root = inflater.inflate(R.layout.buy_list_fragment, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks to the throw after this block, with id naming the lookup that
    // failed.
    missingId: {
      // buttonNext is checked before the root is cast, so a view tree missing it fails with the
      // missing-view error even if the root is the wrong type.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // The root view itself is the buyListFragment layout.
      ConstraintLayout buyListFragment = (ConstraintLayout) rootView;

      // LoadingView is the app's own view class; a view under this ID that is not a LoadingView
      // fails the assignment with ClassCastException.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.payGroup;
      Group payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.recyclerview_buy;
      RecyclerView recyclerviewBuy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBuy == null) {
        break missingId;
      }

      id = R.id.textview_header;
      TextView textviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeader == null) {
        break missingId;
      }

      id = R.id.textview_pay_total;
      TextView textviewPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (textviewPayTotal == null) {
        break missingId;
      }

      id = R.id.textview_to_pay;
      TextView textviewToPay = ViewBindings.findChildViewById(rootView, id);
      if (textviewToPay == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as buyListFragment.
      return new BuyListFragmentBinding((ConstraintLayout) rootView, buttonNext, buyListFragment,
          loadingView, payGroup, recyclerviewBuy, textviewHeader, textviewPayTotal, textviewToPay);
    }
    // Resolves the failing numeric ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
