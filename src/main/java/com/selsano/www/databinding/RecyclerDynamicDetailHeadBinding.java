/*
 * Inflates or wraps the recycler_dynamic_detail_head layout and exposes its child views, two of
 * which are themselves bindings. Both inflate overloads reach bind, which looks up each child by
 * ID in a fixed order. For the item_bottom and item_top views, it hands the found view to
 * ItemDynamicListBottomBinding.bind or ItemDynamicListTopBinding.bind and stores the resulting
 * binding rather than the raw view. If any plain lookup is null, bind throws a
 * NullPointerException naming that ID and builds nothing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class RecyclerDynamicDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the item_bottom view, not the view itself, so its own children
   * are reached through this object.
   */
  @NonNull
  public final ItemDynamicListBottomBinding itemBottom;

  @NonNull
  public final AppCompatImageView itemDynamicImg;

  @NonNull
  public final CustomConstraintLayout itemDynamicImgLayout;

  @NonNull
  public final AppCompatTextView itemDynamicLikeCount;

  @NonNull
  public final AppCompatTextView itemDynamicLikeEmpty;

  @NonNull
  public final RecyclerView itemDynamicMultiRecycler;

  @NonNull
  public final AppCompatImageView itemDynamicPlayImg;

  /**
   * Like itemBottom, this holds the binding made from the item_top view.
   */
  @NonNull
  public final ItemDynamicListTopBinding itemTop;

  private RecyclerDynamicDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDynamicListBottomBinding itemBottom,
      @NonNull AppCompatImageView itemDynamicImg,
      @NonNull CustomConstraintLayout itemDynamicImgLayout,
      @NonNull AppCompatTextView itemDynamicLikeCount,
      @NonNull AppCompatTextView itemDynamicLikeEmpty,
      @NonNull RecyclerView itemDynamicMultiRecycler,
      @NonNull AppCompatImageView itemDynamicPlayImg, @NonNull ItemDynamicListTopBinding itemTop) {
    this.rootView = rootView;
    this.itemBottom = itemBottom;
    this.itemDynamicImg = itemDynamicImg;
    this.itemDynamicImgLayout = itemDynamicImgLayout;
    this.itemDynamicLikeCount = itemDynamicLikeCount;
    this.itemDynamicLikeEmpty = itemDynamicLikeEmpty;
    this.itemDynamicMultiRecycler = itemDynamicMultiRecycler;
    this.itemDynamicPlayImg = itemDynamicPlayImg;
    this.itemTop = itemTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDynamicDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDynamicDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and false keeps the inflater from attaching.
    // addView then attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_dynamic_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDynamicDetailHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_bottom;
      // Typed as plain View because only the nested binding's bind works with its contents. The
      // null check here covers just the presence of the item_bottom ID.
      View itemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBottom == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later IDs are checked, so anything it raises
      // propagates ahead of the remaining lookups in this method.
      ItemDynamicListBottomBinding binditemBottom = ItemDynamicListBottomBinding.bind(itemBottom);

      id = R.id.item_dynamic_img;
      AppCompatImageView itemDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicImg == null) {
        break missingId;
      }

      id = R.id.item_dynamic_img_layout;
      CustomConstraintLayout itemDynamicImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicImgLayout == null) {
        break missingId;
      }

      id = R.id.item_dynamic_like_count;
      AppCompatTextView itemDynamicLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLikeCount == null) {
        break missingId;
      }

      id = R.id.item_dynamic_like_empty;
      AppCompatTextView itemDynamicLikeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLikeEmpty == null) {
        break missingId;
      }

      // The RecyclerView is only found and stored here. Nothing in this class sets its adapter or
      // layout manager.
      id = R.id.item_dynamic_multi_recycler;
      RecyclerView itemDynamicMultiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicMultiRecycler == null) {
        break missingId;
      }

      id = R.id.item_dynamic_play_img;
      AppCompatImageView itemDynamicPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicPlayImg == null) {
        break missingId;
      }

      id = R.id.item_top;
      View itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }
      // This is the last lookup, so ItemDynamicListTopBinding.bind runs only after every other
      // child of this layout has been found.
      ItemDynamicListTopBinding binditemTop = ItemDynamicListTopBinding.bind(itemTop);

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a root of
      // the wrong type fails with ClassCastException. The two nested bindings are passed in place
      // of the raw views.
      return new RecyclerDynamicDetailHeadBinding((ConstraintLayout) rootView, binditemBottom,
          itemDynamicImg, itemDynamicImgLayout, itemDynamicLikeCount, itemDynamicLikeEmpty,
          itemDynamicMultiRecycler, itemDynamicPlayImg, binditemTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
