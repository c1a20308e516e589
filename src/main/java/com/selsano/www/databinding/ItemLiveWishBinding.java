/*
 * Binds the item_live_wish layout, a ConstraintLayout root, to eight child views. These are an
 * inner ConstraintLayout, two images for the gift background and icon, text views for coin, name,
 * progress and send, and a ProgressBar. Either inflate overload inflates the tree, adds it to the
 * parent only on request, and calls bind. bind checks each of the eight ids in a fixed order and
 * creates the holder through the private constructor once all are found. A failed lookup ends the
 * search at once, so the exception names exactly one id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemLiveWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner layout found through findChildViewById like the leaf views; since that search covers
   * all descendants of the root's children, the other views may sit inside it.
   */
  @NonNull
  public final ConstraintLayout itemWishContentLayout;

  @NonNull
  public final AppCompatImageView itemWishGiftBg;

  @NonNull
  public final AppCompatTextView itemWishGiftCoin;

  @NonNull
  public final AppCompatImageView itemWishGiftIcon;

  @NonNull
  public final AppCompatTextView itemWishGiftName;

  @NonNull
  public final ProgressBar itemWishProgress;

  @NonNull
  public final AppCompatTextView itemWishProgressTv;

  @NonNull
  public final AppCompatTextView itemWishSend;

  private ItemLiveWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemWishContentLayout, @NonNull AppCompatImageView itemWishGiftBg,
      @NonNull AppCompatTextView itemWishGiftCoin, @NonNull AppCompatImageView itemWishGiftIcon,
      @NonNull AppCompatTextView itemWishGiftName, @NonNull ProgressBar itemWishProgress,
      @NonNull AppCompatTextView itemWishProgressTv, @NonNull AppCompatTextView itemWishSend) {
    this.rootView = rootView;
    this.itemWishContentLayout = itemWishContentLayout;
    this.itemWishGiftBg = itemWishGiftBg;
    this.itemWishGiftCoin = itemWishGiftCoin;
    this.itemWishGiftIcon = itemWishGiftIcon;
    this.itemWishGiftName = itemWishGiftName;
    this.itemWishProgress = itemWishProgress;
    this.itemWishProgressTv = itemWishProgressTv;
    this.itemWishSend = itemWishSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attachToParent is true; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveWishBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The eight lookups run in this order: content layout, gift background, coin, icon, name,
      // progress bar, progress text, send. The first null among them decides the reported id.
      id = R.id.itemWishContentLayout;
      ConstraintLayout itemWishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWishContentLayout == null) {
        break missingId;
      }

      id = R.id.itemWishGiftBg;
      AppCompatImageView itemWishGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (itemWishGiftBg == null) {
        break missingId;
      }

      id = R.id.itemWishGiftCoin;
      AppCompatTextView itemWishGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemWishGiftCoin == null) {
        break missingId;
      }

      id = R.id.itemWishGiftIcon;
      AppCompatImageView itemWishGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWishGiftIcon == null) {
        break missingId;
      }

      id = R.id.itemWishGiftName;
      AppCompatTextView itemWishGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemWishGiftName == null) {
        break missingId;
      }

      id = R.id.itemWishProgress;
      // Assigning the result to ProgressBar checks the found view's type. An id pointing at
      // another view class throws ClassCastException rather than reaching the missing-id path.
      ProgressBar itemWishProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemWishProgress == null) {
        break missingId;
      }

      id = R.id.itemWishProgressTv;
      AppCompatTextView itemWishProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWishProgressTv == null) {
        break missingId;
      }

      id = R.id.itemWishSend;
      AppCompatTextView itemWishSend = ViewBindings.findChildViewById(rootView, id);
      if (itemWishSend == null) {
        break missingId;
      }

      return new ItemLiveWishBinding((ConstraintLayout) rootView, itemWishContentLayout,
          itemWishGiftBg, itemWishGiftCoin, itemWishGiftIcon, itemWishGiftName, itemWishProgress,
          itemWishProgressTv, itemWishSend);
    }
    // For example, if the first five lookups succeed and itemWishProgress is null, id is
    // R.id.itemWishProgress here, and the message ends with its resource name, such as
    // com.selsano.www:id/itemWishProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
