/*
 * Holds typed references to the views of the item_dynamic_list_bottom layout, whose root is a
 * ConstraintLayout. The inflate methods build the layout and pass its root to bind, or a caller
 * passes an already inflated root to bind directly. bind looks up ten child views by id and hands
 * them, with the root, to the private constructor. Every reference is final, so a binding stays
 * tied to the one view tree it was made from. If a lookup fails, bind ends with a
 * NullPointerException that names the missing id.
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

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

/**
 * Implements ViewBinding so that code which only knows the interface can still get the root view
 * through getRoot.
 */
public final class ItemDynamicListBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout clTag;

  @NonNull
  public final AppCompatImageView itemDynamicLikeIcon;

  @NonNull
  public final LinearLayoutCompat itemDynamicLikeLayout;

  @NonNull
  public final AppCompatTextView itemDynamicLikeNum;

  @NonNull
  public final LinearLayoutCompat itemDynamicShareLayout;

  @NonNull
  public final AppCompatTextView itemDynamicTime;

  @NonNull
  public final AppCompatImageView itemDynamicZanTip;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Private so that instances come only from bind, which passes a non-null view for each argument,
   * all found under the same root.
   */
  private ItemDynamicListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomConstraintLayout clTag, @NonNull AppCompatImageView itemDynamicLikeIcon,
      @NonNull LinearLayoutCompat itemDynamicLikeLayout,
      @NonNull AppCompatTextView itemDynamicLikeNum,
      @NonNull LinearLayoutCompat itemDynamicShareLayout,
      @NonNull AppCompatTextView itemDynamicTime, @NonNull AppCompatImageView itemDynamicZanTip,
      @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.itemDynamicLikeIcon = itemDynamicLikeIcon;
    this.itemDynamicLikeLayout = itemDynamicLikeLayout;
    this.itemDynamicLikeNum = itemDynamicLikeNum;
    this.itemDynamicShareLayout = itemDynamicShareLayout;
    this.itemDynamicTime = itemDynamicTime;
    this.itemDynamicZanTip = itemDynamicZanTip;
    this.ivHot = ivHot;
    this.ivTag = ivTag;
    this.tvTag = tvTag;
  }

  /**
   * Returns the exact root that bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params from and nothing is
   * attached; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemDynamicListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while a non-null parent still lets the inflater give the root layout params that
    // suit it.
    View root = inflater.inflate(R.layout.item_dynamic_list_bottom, parent, false);
    // Attaching is done by hand after inflation, so parent must not be null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, including one inflated elsewhere or reused, as long as its
   * tree holds all ten ids and the root itself is a ConstraintLayout.
   */
  @NonNull
  public static ItemDynamicListBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id holds the id that was not found;
    // lookups run in a fixed order and only the first failure is reported, e.g. with both ivHot
    // and tvTag absent the message names ivHot.
    missingId: {
      id = R.id.clTag;
      CustomConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.item_dynamic_like_icon;
      AppCompatImageView itemDynamicLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLikeIcon == null) {
        break missingId;
      }

      id = R.id.item_dynamic_like_layout;
      LinearLayoutCompat itemDynamicLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLikeLayout == null) {
        break missingId;
      }

      id = R.id.item_dynamic_like_num;
      AppCompatTextView itemDynamicLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLikeNum == null) {
        break missingId;
      }

      id = R.id.item_dynamic_share_layout;
      LinearLayoutCompat itemDynamicShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicShareLayout == null) {
        break missingId;
      }

      id = R.id.item_dynamic_time;
      AppCompatTextView itemDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicTime == null) {
        break missingId;
      }

      id = R.id.item_dynamic_zan_tip;
      AppCompatImageView itemDynamicZanTip = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicZanTip == null) {
        break missingId;
      }

      id = R.id.ivHot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is some other layout type.
      return new ItemDynamicListBottomBinding((ConstraintLayout) rootView, clTag,
          itemDynamicLikeIcon, itemDynamicLikeLayout, itemDynamicLikeNum, itemDynamicShareLayout,
          itemDynamicTime, itemDynamicZanTip, ivHot, ivTag, tvTag);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
