/*
 * Holds typed references to the fragment_overuse layout: a ConstraintLayout containing a card, a
 * fees button, title and subtitle text, overuse text and four nested rows whose ids start with
 * data, min, mms and sms. For each row, bind finds the row's root view by id and wraps it with
 * PriceInfoRowBinding.bind, storing the nested binding rather than the raw view. Lookups run in a
 * fixed order, and the first missing id ends them with a NullPointerException that names it.
 * Otherwise the binding is returned with every field set.
 */
package no.mellalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mellalin.app.R;

public final class FragmentOveruseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Nested binding over the row view found under dataConstraintLayout, not that view itself; the
   * other three row fields follow the same shape.
   */
  @NonNull
  public final PriceInfoRowBinding dataConstraintLayout;

  @NonNull
  public final Button detailedFeesButton;

  @NonNull
  public final PriceInfoRowBinding minConstraintLayout;

  @NonNull
  public final PriceInfoRowBinding mmsConstraintLayout;

  /**
   * Kept as a plain ConstraintLayout rather than wrapped in a binding, unlike the four row fields.
   */
  @NonNull
  public final ConstraintLayout priceInfoGroup;

  @NonNull
  public final TextView priceInfoSubtitleTextView;

  @NonNull
  public final TextView priceInfoTitleTextView;

  @NonNull
  public final PriceInfoRowBinding smsConstraintLayout;

  @NonNull
  public final TextView textviewOverusage;

  @NonNull
  public final TextView textviewOverusageInfo;

  private FragmentOveruseBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull PriceInfoRowBinding dataConstraintLayout, @NonNull Button detailedFeesButton,
      @NonNull PriceInfoRowBinding minConstraintLayout,
      @NonNull PriceInfoRowBinding mmsConstraintLayout, @NonNull ConstraintLayout priceInfoGroup,
      @NonNull TextView priceInfoSubtitleTextView, @NonNull TextView priceInfoTitleTextView,
      @NonNull PriceInfoRowBinding smsConstraintLayout, @NonNull TextView textviewOverusage,
      @NonNull TextView textviewOverusageInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dataConstraintLayout = dataConstraintLayout;
    this.detailedFeesButton = detailedFeesButton;
    this.minConstraintLayout = minConstraintLayout;
    this.mmsConstraintLayout = mmsConstraintLayout;
    this.priceInfoGroup = priceInfoGroup;
    this.priceInfoSubtitleTextView = priceInfoSubtitleTextView;
    this.priceInfoTitleTextView = priceInfoTitleTextView;
    this.smsConstraintLayout = smsConstraintLayout;
    this.textviewOverusage = textviewOverusage;
    this.textviewOverusageInfo = textviewOverusageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOveruseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOveruseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind expects; any
    // adding to parent happens separately below.
    View root = inflater.inflate(R.layout.fragment_overuse, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOveruseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dataConstraintLayout;
      // Looked up as a plain View because it is only handed to PriceInfoRowBinding.bind; the null
      // check comes first, so that call only ever receives a found view.
      View dataConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataConstraintLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything PriceInfoRowBinding.bind throws leaves this
      // method before detailedFeesButton and the later ids are checked.
      PriceInfoRowBinding binding_dataConstraintLayout = PriceInfoRowBinding.bind(dataConstraintLayout);

      id = R.id.detailedFeesButton;
      Button detailedFeesButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedFeesButton == null) {
        break missingId;
      }

      id = R.id.minConstraintLayout;
      View minConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (minConstraintLayout == null) {
        break missingId;
      }
      // Same pattern as the data row: check for null first, then wrap the found view.
      PriceInfoRowBinding binding_minConstraintLayout = PriceInfoRowBinding.bind(minConstraintLayout);

      id = R.id.mmsConstraintLayout;
      View mmsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mmsConstraintLayout == null) {
        break missingId;
      }
      PriceInfoRowBinding binding_mmsConstraintLayout = PriceInfoRowBinding.bind(mmsConstraintLayout);

      id = R.id.priceInfoGroup;
      // Looked up with a ConstraintLayout result, so a view of another class under this id fails
      // with ClassCastException.
      ConstraintLayout priceInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoGroup == null) {
        break missingId;
      }

      id = R.id.priceInfoSubtitleTextView;
      TextView priceInfoSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.priceInfoTitleTextView;
      TextView priceInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.smsConstraintLayout;
      View smsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsConstraintLayout == null) {
        break missingId;
      }
      PriceInfoRowBinding binding_smsConstraintLayout = PriceInfoRowBinding.bind(smsConstraintLayout);

      id = R.id.textview_overusage;
      TextView textviewOverusage = ViewBindings.findChildViewById(rootView, id);
      if (textviewOverusage == null) {
        break missingId;
      }

      id = R.id.textview_overusage_info;
      TextView textviewOverusageInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewOverusageInfo == null) {
        break missingId;
      }

      // Receives the four row bindings, not the raw row views, in constructor parameter order; the
      // root must be a ConstraintLayout for the cast to succeed.
      return new FragmentOveruseBinding((ConstraintLayout) rootView, cardView,
          binding_dataConstraintLayout, detailedFeesButton, binding_minConstraintLayout,
          binding_mmsConstraintLayout, priceInfoGroup, priceInfoSubtitleTextView,
          priceInfoTitleTextView, binding_smsConstraintLayout, textviewOverusage,
          textviewOverusageInfo);
    }
    // Example: if cardView and the data row exist but detailedFeesButton does not, id is
    // R.id.detailedFeesButton here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
