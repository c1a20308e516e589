/*
 * Binds the item_gift layout: six child views plus the root, a ConstraintLayout that is also
 * exposed as the itemGiftRoot field. inflate produces the view tree and delegates to bind. bind
 * looks up the six children by ID and then reuses the root for itemGiftRoot; a missing child
 * aborts with a NullPointerException naming its ID.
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
import com.fenlenia.comm.widget.BadgeView;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGiftExpire;

  @NonNull
  public final AppCompatImageView itemGiftIcon;

  @NonNull
  public final AppCompatTextView itemGiftLabel;

  @NonNull
  public final AppCompatTextView itemGiftName;

  @NonNull
  public final BadgeView itemGiftNum;

  @NonNull
  public final AppCompatTextView itemGiftPrice;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root rather than by an ID
   * search.
   */
  @NonNull
  public final ConstraintLayout itemGiftRoot;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemGiftExpire, @NonNull AppCompatImageView itemGiftIcon,
      @NonNull AppCompatTextView itemGiftLabel, @NonNull AppCompatTextView itemGiftName,
      @NonNull BadgeView itemGiftNum, @NonNull AppCompatTextView itemGiftPrice,
      @NonNull ConstraintLayout itemGiftRoot) {
    this.rootView = rootView;
    this.itemGiftExpire = itemGiftExpire;
    this.itemGiftIcon = itemGiftIcon;
    this.itemGiftLabel = itemGiftLabel;
    this.itemGiftName = itemGiftName;
    this.itemGiftNum = itemGiftNum;
    this.itemGiftPrice = itemGiftPrice;
    this.itemGiftRoot = itemGiftRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when passed, only guides the inflater's layout parameters. The view is added to it
   * only if attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order. The first null leaves id set to that view's ID and jumps to
    // the error below, so a layout missing item_gift_label reports it and never checks
    // item_gift_name or the views after it.
    missingId: {
      id = R.id.item_gift_expire;
      AppCompatTextView itemGiftExpire = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftExpire == null) {
        break missingId;
      }

      id = R.id.item_gift_icon;
      AppCompatImageView itemGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIcon == null) {
        break missingId;
      }

      id = R.id.item_gift_label;
      AppCompatTextView itemGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftLabel == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      AppCompatTextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_num;
      // BadgeView is from com.fenlenia.comm.widget; a view under this ID of another class throws
      // ClassCastException rather than the missing-view error.
      BadgeView itemGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftNum == null) {
        break missingId;
      }

      id = R.id.item_gift_price;
      AppCompatTextView itemGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftPrice == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by its own ID.
      // It is taken directly instead, and the cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout itemGiftRoot = (ConstraintLayout) rootView;

      // The root cast is repeated for the rootView field, so rootView and itemGiftRoot hold one
      // reference.
      return new ItemGiftBinding((ConstraintLayout) rootView, itemGiftExpire, itemGiftIcon,
          itemGiftLabel, itemGiftName, itemGiftNum, itemGiftPrice, itemGiftRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
