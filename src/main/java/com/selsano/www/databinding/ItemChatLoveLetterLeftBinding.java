/*
 * Gives typed access to the fifteen child views of the R.layout.item_chat_love_letter_left layout.
 * The inflate overloads build the tree from that layout and pass its root to bind, which can also
 * bind a tree inflated elsewhere. bind searches for each child by id in a fixed order and reaches
 * the private constructor only if every search succeeds. Otherwise it throws, naming the first
 * missing id. Every public field therefore holds a non-null view from the same tree, and getRoot
 * returns the ConstraintLayout given to bind.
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

public final class ItemChatLoveLetterLeftBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final LinearLayoutCompat itemChatContentLayout;

  @NonNull
  public final ShapeableImageView itemChatHead;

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

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvReBack;

  @NonNull
  public final AppCompatTextView tvSendGift;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The argument order must match the call in bind. Seven parameters are AppCompatTextView and
   * three are AppCompatImageView, so swapping two of the same type would still compile but wire
   * the wrong views to the fields.
   */
  private ItemChatLoveLetterLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGift, @NonNull LinearLayoutCompat itemChatContentLayout,
      @NonNull ShapeableImageView itemChatHead, @NonNull AppCompatImageView itemChatIcon,
      @NonNull AppCompatImageView itemChatSelect, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivWear,
      @NonNull AppCompatTextView tvGiftCount, @NonNull AppCompatTextView tvGiftName,
      @NonNull AppCompatTextView tvReBack, @NonNull AppCompatTextView tvSendGift,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivGift = ivGift;
    this.ivWear = ivWear;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvReBack = tvReBack;
    this.tvSendGift = tvSendGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLoveLetterLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoveLetterLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches. This keeps the returned view as the layout's
    // own root, which is the tree bind must search.
    View root = inflater.inflate(R.layout.item_chat_love_letter_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing child still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatLoveLetterLeftBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The lookup order below decides which id the error reports. If clGift and tvTitle were both
    // absent, only clGift would be named.
    missingId: {
      id = R.id.clGift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      // From here through item_chat_tip_layout the ids use underscores while their fields use
      // camel case. The R.id constant therefore differs from the field name, and the XML must keep
      // these exact spellings.
      id = R.id.item_chat_content_layout;
      LinearLayoutCompat itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      AppCompatTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvReBack;
      AppCompatTextView tvReBack = ViewBindings.findChildViewById(rootView, id);
      if (tvReBack == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      AppCompatTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException after all fifteen lookups have passed.
      return new ItemChatLoveLetterLeftBinding((ConstraintLayout) rootView, clGift,
          itemChatContentLayout, itemChatHead, itemChatIcon, itemChatSelect, itemChatTime,
          itemChatTip, itemChatTipLayout, ivGift, ivWear, tvGiftCount, tvGiftName, tvReBack,
          tvSendGift, tvTitle);
    }
    // This is reached only by a break. getResourceName gives the id's package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException means bind either returns a fully bound object or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
