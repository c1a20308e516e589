/*
 * Inflates or wraps the item_chat_card_remind layout and exposes its six required child views as
 * typed final fields beside the root ConstraintLayout. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. A binding therefore exists only once every
 * child id has been found. Lookups run in a fixed order, and the first absent id stops binding
 * with a NullPointerException that names that resource.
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

public final class ItemChatCardRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemChatCardRemindConfirm;

  @NonNull
  public final AppCompatImageView itemChatConfirmBg;

  @NonNull
  public final AppCompatTextView itemChatContent;

  @NonNull
  public final ConstraintLayout itemChatContentLayout;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatTextView itemChatTitle;

  /**
   * Stores the views without checking them; the NonNull annotations hold because bind passes only
   * views it has already tested against null.
   */
  private ItemChatCardRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemChatCardRemindConfirm,
      @NonNull AppCompatImageView itemChatConfirmBg, @NonNull AppCompatTextView itemChatContent,
      @NonNull ConstraintLayout itemChatContentLayout, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTitle) {
    this.rootView = rootView;
    this.itemChatCardRemindConfirm = itemChatCardRemindConfirm;
    this.itemChatConfirmBg = itemChatConfirmBg;
    this.itemChatContent = itemChatContent;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatTime = itemChatTime;
    this.itemChatTitle = itemChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCardRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCardRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false builds the root's layout params for that parent
    // while leaving attaching to this method. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_card_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes its id before searching, so a break leaves id on the missing view. For
      // example, if itemChatContent is absent, the two earlier views are found and id equals
      // R.id.itemChatContent.
      id = R.id.itemChatCardRemindConfirm;
      AppCompatTextView itemChatCardRemindConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemChatCardRemindConfirm == null) {
        break missingId;
      }

      id = R.id.itemChatConfirmBg;
      AppCompatImageView itemChatConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (itemChatConfirmBg == null) {
        break missingId;
      }

      id = R.id.itemChatContent;
      AppCompatTextView itemChatContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContent == null) {
        break missingId;
      }

      id = R.id.itemChatContentLayout;
      ConstraintLayout itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.itemChatTime;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.itemChatTitle;
      AppCompatTextView itemChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTitle == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a root of another type fails here
      // with a ClassCastException instead of a missing-view error.
      return new ItemChatCardRemindBinding((ConstraintLayout) rootView,
          itemChatCardRemindConfirm, itemChatConfirmBg, itemChatContent, itemChatContentLayout,
          itemChatTime, itemChatTitle);
    }
    // getResourceName turns the int id into package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
