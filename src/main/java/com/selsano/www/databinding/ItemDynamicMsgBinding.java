/*
 * Wraps the item_dynamic_msg layout, whose root is a ConstraintLayout, in an object with one final
 * field per child view. inflate creates the view tree and passes its root to bind, and bind finds
 * ten children by id, one after another. Only when every child is present does bind call the
 * private constructor; the first missing id instead raises a NullPointerException with that id's
 * resource name.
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
 * Gives callers typed, non-null access to the views of one inflated item, so each view is looked
 * up only once, at bind time.
 */
public final class ItemDynamicMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as plain View, so any widget class under this id satisfies bind; methods of a subclass
   * need a cast.
   */
  @NonNull
  public final View itemBadgeRed;

  @NonNull
  public final AppCompatTextView itemDynamicContent;

  @NonNull
  public final ShapeableImageView itemDynamicImg;

  @NonNull
  public final AppCompatImageView itemDynamicPlayImg;

  @NonNull
  public final AppCompatTextView itemDynamicTime;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  @NonNull
  public final AppCompatImageView itemUserAuth;

  @NonNull
  public final ShapeableImageView itemUserHead;

  @NonNull
  public final AppCompatTextView itemUserName;

  @NonNull
  public final AppCompatImageView itemUserOnline;

  /**
   * Private, so every instance passes through bind and its check that all ten views exist.
   */
  private ItemDynamicMsgBinding(@NonNull ConstraintLayout rootView, @NonNull View itemBadgeRed,
      @NonNull AppCompatTextView itemDynamicContent,
      @NonNull ShapeableImageView itemDynamicImg,
      @NonNull AppCompatImageView itemDynamicPlayImg,
      @NonNull AppCompatTextView itemDynamicTime,
      @NonNull LinearLayoutCompat itemNameLayout,
      @NonNull AppCompatImageView itemUserAuth,
      @NonNull ShapeableImageView itemUserHead,
      @NonNull AppCompatTextView itemUserName,
      @NonNull AppCompatImageView itemUserOnline) {
    this.rootView = rootView;
    this.itemBadgeRed = itemBadgeRed;
    this.itemDynamicContent = itemDynamicContent;
    this.itemDynamicImg = itemDynamicImg;
    this.itemDynamicPlayImg = itemDynamicPlayImg;
    this.itemDynamicTime = itemDynamicTime;
    this.itemNameLayout = itemNameLayout;
    this.itemUserAuth = itemUserAuth;
    this.itemUserHead = itemUserHead;
    this.itemUserName = itemUserName;
    this.itemUserOnline = itemUserOnline;
  }

  /**
   * Returns the ConstraintLayout that bind was given, without a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place the returned root into a
   * container itself.
   */
  @NonNull
  public static ItemDynamicMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back; a non-null parent still
    // lets the inflater derive suitable layout params.
    View root = inflater.inflate(R.layout.item_dynamic_msg, parent, false);
    // Attaching happens after inflation via addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout and holds all ten
   * ids.
   */
  @NonNull
  public static ItemDynamicMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was missing;
    // only the first gap in this order is reported, e.g. with item_user_head and item_user_online
    // both absent the error names item_user_head.
    missingId: {
      id = R.id.item_badge_red;
      View itemBadgeRed = ViewBindings.findChildViewById(rootView, id);
      if (itemBadgeRed == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content;
      AppCompatTextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_dynamic_img;
      ShapeableImageView itemDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicImg == null) {
        break missingId;
      }

      id = R.id.item_dynamic_play_img;
      AppCompatImageView itemDynamicPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicPlayImg == null) {
        break missingId;
      }

      id = R.id.item_dynamic_time;
      AppCompatTextView itemDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicTime == null) {
        break missingId;
      }

      id = R.id.item_name_layout;
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.item_user_auth;
      AppCompatImageView itemUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAuth == null) {
        break missingId;
      }

      id = R.id.item_user_head;
      ShapeableImageView itemUserHead = ViewBindings.findChildViewById(rootView, id);
      if (itemUserHead == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      AppCompatTextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.item_user_online;
      AppCompatImageView itemUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemUserOnline == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemDynamicMsgBinding((ConstraintLayout) rootView, itemBadgeRed,
          itemDynamicContent, itemDynamicImg, itemDynamicPlayImg, itemDynamicTime, itemNameLayout,
          itemUserAuth, itemUserHead, itemUserName, itemUserOnline);
    }
    // Maps the numeric id to its package:type/entry name so the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
