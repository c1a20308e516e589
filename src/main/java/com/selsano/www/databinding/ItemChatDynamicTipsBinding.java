/*
 * Inflates or wraps the item_chat_dynamic_tips layout and exposes twelve required descendants,
 * including nested ConstraintLayout and LinearLayoutCompat containers, as typed final fields.
 * Callers either inflate, which creates the view tree and optionally adds it to a parent, or call
 * bind on a tree they already hold. Both paths run the same ordered lookups. Any missing id aborts
 * with a NullPointerException, so a returned binding always has every field set.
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

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * Keeps only references into one view tree; getRoot returns the same object that bind received,
 * and no field changes after construction.
 */
public final class ItemChatDynamicTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemChatDynamicImg;

  @NonNull
  public final ConstraintLayout itemChatDynamicLayout;

  @NonNull
  public final MaterialDivider itemChatDynamicLine;

  @NonNull
  public final AppCompatImageView itemChatDynamicPlay;

  @NonNull
  public final AppCompatTextView itemChatDynamicText;

  @NonNull
  public final AppCompatTextView itemChatDynamicTime;

  @NonNull
  public final AppCompatTextView itemChatDynamicTips;

  @NonNull
  public final LinearLayoutCompat itemChatDynamicTitleLayout;

  @NonNull
  public final AppCompatImageView itemChatNoticeIcon;

  @NonNull
  public final LinearLayoutCompat itemChatNoticeLayout;

  @NonNull
  public final AppCompatTextView itemChatNoticeText;

  @NonNull
  public final AppCompatTextView itemChatTime;

  /**
   * The arguments follow the declaration order of the fields, and bind must pass them in exactly
   * that order. Several arguments share a type, such as the six AppCompatTextView views, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  private ItemChatDynamicTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemChatDynamicImg,
      @NonNull ConstraintLayout itemChatDynamicLayout, @NonNull MaterialDivider itemChatDynamicLine,
      @NonNull AppCompatImageView itemChatDynamicPlay,
      @NonNull AppCompatTextView itemChatDynamicText,
      @NonNull AppCompatTextView itemChatDynamicTime,
      @NonNull AppCompatTextView itemChatDynamicTips,
      @NonNull LinearLayoutCompat itemChatDynamicTitleLayout,
      @NonNull AppCompatImageView itemChatNoticeIcon,
      @NonNull LinearLayoutCompat itemChatNoticeLayout,
      @NonNull AppCompatTextView itemChatNoticeText, @NonNull AppCompatTextView itemChatTime) {
    this.rootView = rootView;
    this.itemChatDynamicImg = itemChatDynamicImg;
    this.itemChatDynamicLayout = itemChatDynamicLayout;
    this.itemChatDynamicLine = itemChatDynamicLine;
    this.itemChatDynamicPlay = itemChatDynamicPlay;
    this.itemChatDynamicText = itemChatDynamicText;
    this.itemChatDynamicTime = itemChatDynamicTime;
    this.itemChatDynamicTips = itemChatDynamicTips;
    this.itemChatDynamicTitleLayout = itemChatDynamicTitleLayout;
    this.itemChatNoticeIcon = itemChatNoticeIcon;
    this.itemChatNoticeLayout = itemChatNoticeLayout;
    this.itemChatNoticeText = itemChatNoticeText;
    this.itemChatTime = itemChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDynamicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDynamicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here. Adding happens in the next
    // step, and that step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_dynamic_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDynamicTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself. If
      // the root is not a ViewGroup, the first lookup returns null and the error names
      // itemChatDynamicImg.
      id = R.id.itemChatDynamicImg;
      // The result is assigned to a typed local, so a view that has this id but a different class
      // fails with a ClassCastException rather than being reported as missing.
      ShapeableImageView itemChatDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicImg == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicLayout;
      ConstraintLayout itemChatDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicLayout == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicLine;
      MaterialDivider itemChatDynamicLine = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicLine == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicPlay;
      AppCompatImageView itemChatDynamicPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicPlay == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicText;
      AppCompatTextView itemChatDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicText == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicTime;
      AppCompatTextView itemChatDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicTime == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicTips;
      AppCompatTextView itemChatDynamicTips = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicTips == null) {
        break missingId;
      }

      id = R.id.itemChatDynamicTitleLayout;
      LinearLayoutCompat itemChatDynamicTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatDynamicTitleLayout == null) {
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

      // itemChatTime is checked last, so it is reported only if all eleven earlier ids were found.
      id = R.id.itemChatTime;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast is reached only after all twelve
      // lookups succeed.
      return new ItemChatDynamicTipsBinding((ConstraintLayout) rootView, itemChatDynamicImg,
          itemChatDynamicLayout, itemChatDynamicLine, itemChatDynamicPlay, itemChatDynamicText,
          itemChatDynamicTime, itemChatDynamicTips, itemChatDynamicTitleLayout, itemChatNoticeIcon,
          itemChatNoticeLayout, itemChatNoticeText, itemChatTime);
    }
    // The message carries the resource name rather than the raw int id, so the missing view can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
