/*
 * Gives typed access to the six child views of the item_setting_price layout, whose root is a
 * CustomConstraintLayout. Inflation flows through the three-argument inflate into bind. bind
 * resolves the views by id one after another and either throws, naming the first missing one, or
 * builds the binding through the private constructor with all fields final.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemSettingPriceBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout, so getRoot returns that class directly and callers need no
   * cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemSettingPriceCoin;

  @NonNull
  public final AppCompatImageView itemSettingPriceIcon;

  @NonNull
  public final AppCompatTextView itemSettingPriceName;

  @NonNull
  public final AppCompatImageView itemSettingPriceNextIcon;

  @NonNull
  public final SwitchCompat itemSwitch;

  @NonNull
  public final View itemSwitchClick;

  private ItemSettingPriceBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatTextView itemSettingPriceCoin,
      @NonNull AppCompatImageView itemSettingPriceIcon,
      @NonNull AppCompatTextView itemSettingPriceName,
      @NonNull AppCompatImageView itemSettingPriceNextIcon, @NonNull SwitchCompat itemSwitch,
      @NonNull View itemSwitchClick) {
    this.rootView = rootView;
    this.itemSettingPriceCoin = itemSettingPriceCoin;
    this.itemSettingPriceIcon = itemSettingPriceIcon;
    this.itemSettingPriceName = itemSettingPriceName;
    this.itemSettingPriceNextIcon = itemSettingPriceNextIcon;
    this.itemSwitch = itemSwitch;
    this.itemSwitchClick = itemSwitchClick;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id naming that
    // view, so later ids are never checked.
    missingId: {
      id = R.id.item_setting_price_coin;
      AppCompatTextView itemSettingPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingPriceCoin == null) {
        break missingId;
      }

      id = R.id.item_setting_price_icon;
      AppCompatImageView itemSettingPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingPriceIcon == null) {
        break missingId;
      }

      id = R.id.item_setting_price_name;
      AppCompatTextView itemSettingPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingPriceName == null) {
        break missingId;
      }

      id = R.id.item_setting_price_next_icon;
      AppCompatImageView itemSettingPriceNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingPriceNextIcon == null) {
        break missingId;
      }

      // R.id.itemSwitch and R.id.itemSwitchClick are separate ids, and both must be present.
      id = R.id.itemSwitch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.itemSwitchClick;
      // Typed as plain View, so any view class carrying this id is accepted; only its absence
      // fails.
      View itemSwitchClick = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchClick == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is any other class, before the
      // constructor runs.
      return new ItemSettingPriceBinding((CustomConstraintLayout) rootView, itemSettingPriceCoin,
          itemSettingPriceIcon, itemSettingPriceName, itemSettingPriceNextIcon, itemSwitch,
          itemSwitchClick);
    }
    // Example: with every view but itemSwitchClick present, id is R.id.itemSwitchClick here, and
    // the thrown NullPointerException message ends in id/itemSwitchClick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
