/*
 * Inflates or wraps the item_chat_gift layout and exposes eight required child views as typed
 * final fields next to the root ConstraintLayout. The resource ids are in snake_case while the
 * fields are in camelCase, and bind maps one to the other. bind checks each id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Otherwise it builds the
 * binding through the private constructor.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemChatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class that carries item_chat_gift_bg satisfies the lookup.
   */
  @NonNull
  public final View itemChatGiftBg;

  @NonNull
  public final AppCompatImageView itemChatGiftIcon;

  @NonNull
  public final AppCompatTextView itemChatGiftName;

  @NonNull
  public final AppCompatImageView itemChatIcon;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatTextView itemChatTip;

  @NonNull
  public final LinearLayoutCompat itemChatTipLayout;

  /**
   * Only bind calls this constructor, after checking every argument for null, so each public field
   * is non-null for the binding's lifetime.
   */
  private ItemChatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View itemChatGiftBg,
      @NonNull AppCompatImageView itemChatGiftIcon, @NonNull AppCompatTextView itemChatGiftName,
      @NonNull AppCompatImageView itemChatIcon, @NonNull AppCompatImageView itemChatSelect,
      @NonNull AppCompatTextView itemChatTime, @NonNull AppCompatTextView itemChatTip,
      @NonNull LinearLayoutCompat itemChatTipLayout) {
    this.rootView = rootView;
    this.itemChatGiftBg = itemChatGiftBg;
    this.itemChatGiftIcon = itemChatGiftIcon;
    this.itemChatGiftName = itemChatGiftName;
    this.itemChatIcon = itemChatIcon;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout params still come from the parent, and the explicit
    // addView below does the attaching. A null parent combined with attachToParent set to true
    // reaches addView on null.
    View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; here
      // item_chat_gift_bg is checked first.
      id = R.id.item_chat_gift_bg;
      // No class check applies here, unlike the typed locals below, where a view with the right id
      // but another class raises a ClassCastException.
      View itemChatGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGiftBg == null) {
        break missingId;
      }

      id = R.id.item_chat_gift_icon;
      AppCompatImageView itemChatGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGiftIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_gift_name;
      AppCompatTextView itemChatGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGiftName == null) {
        break missingId;
      }

      id = R.id.item_chat_icon;
      AppCompatImageView itemChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_select;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_time;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.item_chat_tip;
      AppCompatTextView itemChatTip = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTip == null) {
        break missingId;
      }

      // item_chat_tip_layout is checked last, so an error naming it means the seven earlier views
      // were all found.
      id = R.id.item_chat_tip_layout;
      LinearLayoutCompat itemChatTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTipLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded.
      return new ItemChatGiftBinding((ConstraintLayout) rootView, itemChatGiftBg, itemChatGiftIcon,
          itemChatGiftName, itemChatIcon, itemChatSelect, itemChatTime, itemChatTip,
          itemChatTipLayout);
    }
    // The id that is left over from the failed step is turned into its resource name so the
    // message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
