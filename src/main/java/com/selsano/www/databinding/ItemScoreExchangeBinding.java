/*
 * Binds the item_score_exchange layout: a ConstraintLayout with three text views and one image
 * view, exposed as final fields. Inflate builds the tree and may attach it, then bind resolves the
 * views. Several ids here have the same names as ids used by ItemRechargeBinding. Lookups search
 * only below the given root, so each binding resolves them inside its own layout. Bind either
 * returns with every field set or throws naming the first absent view.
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

public final class ItemScoreExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemExchange;

  @NonNull
  public final AppCompatTextView itemRechargeFreeGold;

  /**
   * Typed as AppCompatTextView here, while ItemRechargeBinding types the view with the same id
   * name as TextViewTypeface. Each binding casts to its own type.
   */
  @NonNull
  public final AppCompatTextView itemRechargeGold;

  @NonNull
  public final AppCompatImageView itemRechargeIcon;

  private ItemScoreExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemExchange, @NonNull AppCompatTextView itemRechargeFreeGold,
      @NonNull AppCompatTextView itemRechargeGold, @NonNull AppCompatImageView itemRechargeIcon) {
    this.rootView = rootView;
    this.itemExchange = itemExchange;
    this.itemRechargeFreeGold = itemRechargeFreeGold;
    this.itemRechargeGold = itemRechargeGold;
    this.itemRechargeIcon = itemRechargeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller owns where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that adding happens at most once, in the branch below, while the parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.item_score_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookup is item_exchange, item_recharge_free_gold, item_recharge_gold,
    // item_recharge_icon. If item_recharge_gold is absent, the block is left with id set to it,
    // and item_recharge_icon is not checked.
    missingId: {
      id = R.id.item_exchange;
      AppCompatTextView itemExchange = ViewBindings.findChildViewById(rootView, id);
      if (itemExchange == null) {
        break missingId;
      }

      id = R.id.item_recharge_free_gold;
      AppCompatTextView itemRechargeFreeGold = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeFreeGold == null) {
        break missingId;
      }

      id = R.id.item_recharge_gold;
      AppCompatTextView itemRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeGold == null) {
        break missingId;
      }

      id = R.id.item_recharge_icon;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException rather than returning null.
      AppCompatImageView itemRechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeIcon == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ItemScoreExchangeBinding((ConstraintLayout) rootView, itemExchange,
          itemRechargeFreeGold, itemRechargeGold, itemRechargeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the failure point to the layout id that was absent, not an opaque
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
