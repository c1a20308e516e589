/*
 * Binds the item_gift_banner layout, giving typed access to ten views under a ConstraintLayout
 * root, including a ProgressBar, a ShapeableImageView and a ConstraintLayout Group. Both inflate
 * overloads pass the inflated root to bind. bind resolves every child in a fixed order and builds
 * the binding only when none is missing; otherwise it throws, naming the first absent ID.
 * Instances do not change: all fields are final and set once by the private constructor.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemGiftBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemBannerBg;

  @NonNull
  public final ShapeableImageView itemBannerImg;

  /**
   * A ConstraintLayout Group is itself a child view, so it is looked up by ID like the others.
   * Changing its visibility affects the views it references in the layout XML.
   */
  @NonNull
  public final Group itemBannerWishGroup;

  @NonNull
  public final AppCompatImageView itemGiftBg;

  @NonNull
  public final AppCompatImageView itemGiftIcon;

  @NonNull
  public final AppCompatTextView itemGiftTitle;

  @NonNull
  public final AppCompatImageView itemWishFinish;

  /**
   * This is the platform ProgressBar, not an AppCompat class. A layout that puts a widget that is
   * not a ProgressBar under itemWishProgress fails with ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar itemWishProgress;

  @NonNull
  public final LinearLayoutCompat itemWishProgressLayout;

  @NonNull
  public final AppCompatTextView itemWishText;

  private ItemGiftBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemBannerBg, @NonNull ShapeableImageView itemBannerImg,
      @NonNull Group itemBannerWishGroup, @NonNull AppCompatImageView itemGiftBg,
      @NonNull AppCompatImageView itemGiftIcon, @NonNull AppCompatTextView itemGiftTitle,
      @NonNull AppCompatImageView itemWishFinish, @NonNull ProgressBar itemWishProgress,
      @NonNull LinearLayoutCompat itemWishProgressLayout, @NonNull AppCompatTextView itemWishText) {
    this.rootView = rootView;
    this.itemBannerBg = itemBannerBg;
    this.itemBannerImg = itemBannerImg;
    this.itemBannerWishGroup = itemBannerWishGroup;
    this.itemGiftBg = itemGiftBg;
    this.itemGiftIcon = itemGiftIcon;
    this.itemGiftTitle = itemGiftTitle;
    this.itemWishFinish = itemWishFinish;
    this.itemWishProgress = itemWishProgress;
    this.itemWishProgressLayout = itemWishProgressLayout;
    this.itemWishText = itemWishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_width and layout_height are not resolved
   * against any container, and the returned root is not attached.
   */
  @NonNull
  public static ItemGiftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root, which bind must
    // cast to ConstraintLayout. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_gift_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be this layout's ConstraintLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemGiftBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order and stop at the first null. id is reassigned before each one,
    // so after a break it holds the missing view's ID. For example, it is R.id.itemWishText when
    // only that last view is absent, after nine successful lookups.
    missingId: {
      id = R.id.itemBannerBg;
      AppCompatImageView itemBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerBg == null) {
        break missingId;
      }

      id = R.id.itemBannerImg;
      ShapeableImageView itemBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerImg == null) {
        break missingId;
      }

      id = R.id.itemBannerWishGroup;
      Group itemBannerWishGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerWishGroup == null) {
        break missingId;
      }

      id = R.id.itemGiftBg;
      AppCompatImageView itemGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftBg == null) {
        break missingId;
      }

      id = R.id.itemGiftIcon;
      AppCompatImageView itemGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIcon == null) {
        break missingId;
      }

      id = R.id.itemGiftTitle;
      AppCompatTextView itemGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTitle == null) {
        break missingId;
      }

      id = R.id.itemWishFinish;
      AppCompatImageView itemWishFinish = ViewBindings.findChildViewById(rootView, id);
      if (itemWishFinish == null) {
        break missingId;
      }

      id = R.id.itemWishProgress;
      ProgressBar itemWishProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemWishProgress == null) {
        break missingId;
      }

      id = R.id.itemWishProgressLayout;
      LinearLayoutCompat itemWishProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWishProgressLayout == null) {
        break missingId;
      }

      id = R.id.itemWishText;
      AppCompatTextView itemWishText = ViewBindings.findChildViewById(rootView, id);
      if (itemWishText == null) {
        break missingId;
      }

      return new ItemGiftBannerBinding((ConstraintLayout) rootView, itemBannerBg, itemBannerImg,
          itemBannerWishGroup, itemGiftBg, itemGiftIcon, itemGiftTitle, itemWishFinish,
          itemWishProgress, itemWishProgressLayout, itemWishText);
    }
    // Turns the numeric ID into its resource name for the message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
