/*
 * Binds the item_chat_invite_send_dynamic layout to typed fields for its root ConstraintLayout and
 * its named children. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind resolves each child by id in a fixed
 * order and constructs the binding only if all are found; otherwise it throws, naming the first
 * missing id. Unlike the call and gift item bindings, every id here is camelCase, such as
 * R.id.itemChatContentLayout, so the layout XML must declare them in that form.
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
 * The private constructor makes bind the only way to get an instance, so any instance has passed
 * every id check.
 */
public final class ItemChatInviteSendDynamicBinding implements ViewBinding {
  /**
   * The object bind received, kept as ConstraintLayout after the cast at construction.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, because bind gives up
   * before constructing if any lookup returns null.
   */
  public final LinearLayoutCompat inviteSendDynamicLayout;

  public final ConstraintLayout itemChatContentLayout;

  public final ShapeableImageView itemChatHead;

  public final AppCompatImageView itemChatNoticeIcon;

  public final LinearLayoutCompat itemChatNoticeLayout;

  public final AppCompatTextView itemChatNoticeText;

  public final AppCompatImageView itemChatSelect;

  public final AppCompatTextView itemChatTime;

  public final AppCompatImageView itemChatWear;

  public final AppCompatTextView tvDynamicSend;

  public final AppCompatTextView tvDynamicTitle;

  /**
   * Assigns fields without checks and relies on bind to pass only views that were found.
   */
  private ItemChatInviteSendDynamicBinding(ConstraintLayout rootView,
      LinearLayoutCompat inviteSendDynamicLayout, ConstraintLayout itemChatContentLayout,
      ShapeableImageView itemChatHead, AppCompatImageView itemChatNoticeIcon,
      LinearLayoutCompat itemChatNoticeLayout, AppCompatTextView itemChatNoticeText,
      AppCompatImageView itemChatSelect, AppCompatTextView itemChatTime,
      AppCompatImageView itemChatWear, AppCompatTextView tvDynamicSend,
      AppCompatTextView tvDynamicTitle) {
    this.rootView = rootView;
    this.inviteSendDynamicLayout = inviteSendDynamicLayout;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatNoticeIcon = itemChatNoticeIcon;
    this.itemChatNoticeLayout = itemChatNoticeLayout;
    this.itemChatNoticeText = itemChatNoticeText;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatWear = itemChatWear;
    this.tvDynamicSend = tvDynamicSend;
    this.tvDynamicTitle = tvDynamicTitle;
  }

  /**
   * The narrowed return type lets callers use ConstraintLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static ItemChatInviteSendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets the root take layout params
   * suited to parent without being added; addView then attaches it only when asked. When
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemChatInviteSendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_invite_send_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception leaves the root attached to
    // parent.
    return bind(root);
  }

  /**
   * Walks the ids top to bottom. A miss at itemChatNoticeIcon, for example, skips every later
   * lookup, and the message names only itemChatNoticeIcon even if later views are also missing.
   */
  @NonNull
  public static ItemChatInviteSendDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.inviteSendDynamicLayout;
      // The assignment fixes the expected class, so a view with this id but another type throws
      // ClassCastException instead of returning null.
      LinearLayoutCompat inviteSendDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteSendDynamicLayout == null) {
        break missingId;
      }

      id = R.id.itemChatContentLayout;
      ConstraintLayout itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.itemChatHead;
      ShapeableImageView itemChatHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHead == null) {
        break missingId;
      }

      id = R.id.itemChatNoticeIcon;
      AppCompatImageView itemChatNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatNoticeIcon == null) {
        break missingId;
      }

      id = R.id.itemChatNoticeLayout;
      LinearLayoutCompat itemChatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.itemChatNoticeText;
      AppCompatTextView itemChatNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (itemChatNoticeText == null) {
        break missingId;
      }

      id = R.id.itemChatSelect;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.itemChatTime;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.itemChatWear;
      AppCompatImageView itemChatWear = ViewBindings.findChildViewById(rootView, id);
      if (itemChatWear == null) {
        break missingId;
      }

      id = R.id.tvDynamicSend;
      AppCompatTextView tvDynamicSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSend == null) {
        break missingId;
      }

      id = R.id.tvDynamicTitle;
      AppCompatTextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the two LinearLayoutCompat views, would compile but bind the wrong views.
      return new ItemChatInviteSendDynamicBinding((ConstraintLayout) rootView,
          inviteSendDynamicLayout, itemChatContentLayout, itemChatHead, itemChatNoticeIcon,
          itemChatNoticeLayout, itemChatNoticeText, itemChatSelect, itemChatTime, itemChatWear,
          tvDynamicSend, tvDynamicTitle);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message reads as a
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, because the return inside the block exits first when everything
    // is found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
