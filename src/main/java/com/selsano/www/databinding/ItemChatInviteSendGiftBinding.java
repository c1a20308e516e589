/*
 * Binds the item_chat_invite_send_gift layout to typed fields covering its root ConstraintLayout,
 * the item_chat_* views and a group of itemInviteSendGift views. The inflate overloads create the
 * tree from the layout resource and hand it to bind; bind also accepts a tree inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds; otherwise it throws with the resource name of the first missing id. The ids mix two
 * styles: the item_chat_* views use snake_case such as R.id.item_chat_text, while the
 * itemInviteSendGift views and ivWear use camelCase, so the layout must keep each id in exactly
 * that spelling.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and any instance has
 * passed every lookup.
 */
public final class ItemChatInviteSendGiftBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout when the instance is built; a layout whose
   * top element has another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public view is set once in the constructor and is non-null, since bind throws before
   * construction if any lookup returns null.
   */
  public final ConstraintLayout itemChatContentLayout;

  public final ShapeableImageView itemChatHead;

  public final AppCompatImageView itemChatIcon;

  public final AppCompatImageView itemChatSelect;

  public final AppCompatTextView itemChatText;

  public final AppCompatTextView itemChatTime;

  public final AppCompatTextView itemChatTip;

  public final LinearLayoutCompat itemChatTipLayout;

  /**
   * Agree, Agreed, Reject and Rejected are four separate text views, each looked up and checked on
   * its own; none of them is optional, so removing any one from the layout makes bind throw.
   */
  public final AppCompatTextView itemInviteSendGiftAgree;

  public final AppCompatTextView itemInviteSendGiftAgreed;

  public final AppCompatImageView itemInviteSendGiftIcon;

  public final AppCompatTextView itemInviteSendGiftName;

  public final AppCompatTextView itemInviteSendGiftPrice;

  public final AppCompatTextView itemInviteSendGiftReject;

  public final AppCompatTextView itemInviteSendGiftRejected;

  public final AppCompatImageView ivWear;

  /**
   * Parameters arrive in the order bind passes them; many share AppCompatTextView, so a reordered
   * argument would still compile and silently swap views.
   */
  private ItemChatInviteSendGiftBinding(ConstraintLayout rootView,
      ConstraintLayout itemChatContentLayout, ShapeableImageView itemChatHead,
      AppCompatImageView itemChatIcon, AppCompatImageView itemChatSelect,
      AppCompatTextView itemChatText, AppCompatTextView itemChatTime, AppCompatTextView itemChatTip,
      LinearLayoutCompat itemChatTipLayout, AppCompatTextView itemInviteSendGiftAgree,
      AppCompatTextView itemInviteSendGiftAgreed, AppCompatImageView itemInviteSendGiftIcon,
      AppCompatTextView itemInviteSendGiftName, AppCompatTextView itemInviteSendGiftPrice,
      AppCompatTextView itemInviteSendGiftReject, AppCompatTextView itemInviteSendGiftRejected,
      AppCompatImageView ivWear) {
    this.rootView = rootView;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatSelect = itemChatSelect;
    this.itemChatText = itemChatText;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.itemInviteSendGiftAgree = itemInviteSendGiftAgree;
    this.itemInviteSendGiftAgreed = itemInviteSendGiftAgreed;
    this.itemInviteSendGiftIcon = itemInviteSendGiftIcon;
    this.itemInviteSendGiftName = itemInviteSendGiftName;
    this.itemInviteSendGiftPrice = itemInviteSendGiftPrice;
    this.itemInviteSendGiftReject = itemInviteSendGiftReject;
    this.itemInviteSendGiftRejected = itemInviteSendGiftRejected;
    this.ivWear = ivWear;
  }

  /**
   * The covariant return lets callers use the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no parent layout params until it
   * is added somewhere.
   */
  @NonNull
  public static ItemChatInviteSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params fit it; attaching happens
   * afterwards through addView, and only when attachToParent is true, in which case parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemChatInviteSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_invite_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root stays attached to parent.
    return bind(root);
  }

  /**
   * Stops at the first missing view and reports only that one. If item_chat_text and
   * itemInviteSendGiftPrice were both absent, the search would end at item_chat_text, the fifth
   * lookup, and the message would name only it.
   */
  @NonNull
  public static ItemChatInviteSendGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_chat_content_layout;
      // The target variable sets the expected class, so a view with this id but a different type
      // throws ClassCastException rather than counting as missing.
      ConstraintLayout itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_head;
      ShapeableImageView itemChatHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHead == null) {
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

      id = R.id.item_chat_text;
      AppCompatTextView itemChatText = ViewBindings.findChildViewById(rootView, id);
      if (itemChatText == null) {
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

      id = R.id.item_chat_tip_layout;
      LinearLayoutCompat itemChatTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTipLayout == null) {
        break missingId;
      }

      // From here on, the ids switch from snake_case to camelCase, and each must appear in the
      // layout with exactly this spelling.
      id = R.id.itemInviteSendGiftAgree;
      AppCompatTextView itemInviteSendGiftAgree = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftAgree == null) {
        break missingId;
      }

      id = R.id.itemInviteSendGiftAgreed;
      AppCompatTextView itemInviteSendGiftAgreed = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftAgreed == null) {
        break missingId;
      }

      id = R.id.itemInviteSendGiftIcon;
      AppCompatImageView itemInviteSendGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftIcon == null) {
        break missingId;
      }

      id = R.id.itemInviteSendGiftName;
      AppCompatTextView itemInviteSendGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftName == null) {
        break missingId;
      }

      id = R.id.itemInviteSendGiftPrice;
      AppCompatTextView itemInviteSendGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftPrice == null) {
        break missingId;
      }

      id = R.id.itemInviteSendGiftReject;
      AppCompatTextView itemInviteSendGiftReject = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftReject == null) {
        break missingId;
      }

      id = R.id.itemInviteSendGiftRejected;
      AppCompatTextView itemInviteSendGiftRejected = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteSendGiftRejected == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemChatInviteSendGiftBinding((ConstraintLayout) rootView, itemChatContentLayout,
          itemChatHead, itemChatIcon, itemChatSelect, itemChatText, itemChatTime, itemChatTip,
          itemChatTipLayout, itemInviteSendGiftAgree, itemInviteSendGiftAgreed,
          itemInviteSendGiftIcon, itemInviteSendGiftName, itemInviteSendGiftPrice,
          itemInviteSendGiftReject, itemInviteSendGiftRejected, ivWear);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, since a full set of views returns from inside the labeled block
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
