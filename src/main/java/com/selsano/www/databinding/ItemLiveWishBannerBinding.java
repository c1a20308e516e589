/*
 * Gives typed access to the item_live_wish_banner layout: a ConstraintLayout root with a gift icon
 * image and two text views for the gift's name and number. inflate builds the views and forwards
 * them to bind. bind resolves the three children in order and returns a holder only if all are
 * present, so its public fields are set from real lookups.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemLiveWishBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * in the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView wishGiftIcon;

  @NonNull
  public final AppCompatTextView wishGiftName;

  @NonNull
  public final AppCompatTextView wishGiftNum;

  private ItemLiveWishBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView wishGiftIcon, @NonNull AppCompatTextView wishGiftName,
      @NonNull AppCompatTextView wishGiftNum) {
    this.rootView = rootView;
    this.wishGiftIcon = wishGiftIcon;
    this.wishGiftName = wishGiftName;
    this.wishGiftNum = wishGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveWishBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveWishBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent; the inflater
    // itself is told never to attach.
    View root = inflater.inflate(R.layout.item_live_wish_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveWishBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.wishGiftIcon;
      AppCompatImageView wishGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishGiftIcon == null) {
        break missingId;
      }

      id = R.id.wishGiftName;
      AppCompatTextView wishGiftName = ViewBindings.findChildViewById(rootView, id);
      if (wishGiftName == null) {
        break missingId;
      }

      // This is the last lookup. If icon and name were found but this one is not, id is
      // R.id.wishGiftNum when control leaves the block.
      id = R.id.wishGiftNum;
      AppCompatTextView wishGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (wishGiftNum == null) {
        break missingId;
      }

      return new ItemLiveWishBannerBinding((ConstraintLayout) rootView, wishGiftIcon, wishGiftName,
          wishGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
