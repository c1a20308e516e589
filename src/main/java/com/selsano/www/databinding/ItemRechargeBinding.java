/*
 * Binds the item_recharge layout, whose root is a ConstraintLayout, to one final field per
 * required view. These include two TextViewTypeface views from a custom widget package and a
 * Space. Callers either inflate, which creates the views and may add them to a parent, or bind a
 * tree that already exists. Both paths reach bind, the only place an instance is made. The fields
 * are fixed at construction, so a binding stays tied to the one view tree it was built from.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemRechargeFreeGold;

  @NonNull
  public final TextViewTypeface itemRechargeGold;

  @NonNull
  public final AppCompatImageView itemRechargeIcon;

  @NonNull
  public final TextViewTypeface itemRechargePrice;

  /**
   * Same object as rootView. It is public here, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemRechargeRoot;

  @NonNull
  public final AppCompatTextView itemRechargeTime;

  @NonNull
  public final AppCompatTextView itemRechargeTotalGold;

  @NonNull
  public final Space space;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemRechargeFreeGold, @NonNull TextViewTypeface itemRechargeGold,
      @NonNull AppCompatImageView itemRechargeIcon, @NonNull TextViewTypeface itemRechargePrice,
      @NonNull ConstraintLayout itemRechargeRoot, @NonNull AppCompatTextView itemRechargeTime,
      @NonNull AppCompatTextView itemRechargeTotalGold, @NonNull Space space) {
    this.rootView = rootView;
    this.itemRechargeFreeGold = itemRechargeFreeGold;
    this.itemRechargeGold = itemRechargeGold;
    this.itemRechargeIcon = itemRechargeIcon;
    this.itemRechargePrice = itemRechargePrice;
    this.itemRechargeRoot = itemRechargeRoot;
    this.itemRechargeTime = itemRechargeTime;
    this.itemRechargeTotalGold = itemRechargeTotalGold;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent; the add
    // happens on the next line, and only if asked.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first absent view ends the search, so only one id is
    // reported. If both item_recharge_icon and space were absent, id would still hold
    // item_recharge_icon at the break.
    missingId: {
      id = R.id.item_recharge_free_gold;
      AppCompatTextView itemRechargeFreeGold = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeFreeGold == null) {
        break missingId;
      }

      id = R.id.item_recharge_gold;
      TextViewTypeface itemRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeGold == null) {
        break missingId;
      }

      id = R.id.item_recharge_icon;
      AppCompatImageView itemRechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeIcon == null) {
        break missingId;
      }

      id = R.id.item_recharge_price;
      TextViewTypeface itemRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargePrice == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step never breaks to the error path; a
      // non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout itemRechargeRoot = (ConstraintLayout) rootView;

      id = R.id.item_recharge_time;
      AppCompatTextView itemRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeTime == null) {
        break missingId;
      }

      id = R.id.item_recharge_total_gold;
      AppCompatTextView itemRechargeTotalGold = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeTotalGold == null) {
        break missingId;
      }

      id = R.id.space;
      // The generic lookup casts to the declared type, so a view with this id that is not a Space
      // fails with ClassCastException rather than a null.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ItemRechargeBinding((ConstraintLayout) rootView, itemRechargeFreeGold,
          itemRechargeGold, itemRechargeIcon, itemRechargePrice, itemRechargeRoot, itemRechargeTime,
          itemRechargeTotalGold, space);
    }
    // Reached only through a break. The int id is turned into its resource name so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
