/*
 * Binds the item_dynamic_list_top layout, a ConstraintLayout root holding sixteen child views that
 * mix platform, AppCompat, Material, expandable-text and SVGA player widgets. The inflate
 * overloads create the layout, and bind does the work: it fetches each child by id in a fixed
 * order and builds the binding only when every lookup succeeds. A failed lookup stops at once and
 * throws a NullPointerException carrying the resource name of the missing id. A binding holds no
 * other state, so it can be kept, for example in a view holder, and reused for as long as its
 * views are.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Exposes one final field per bound child, each non-null for the life of the instance.
 */
public final class ItemDynamicListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemAuthStatus;

  @NonNull
  public final ExpandableTextView itemDynamicContent;

  @NonNull
  public final AppCompatTextView itemDynamicContentSystem;

  @NonNull
  public final ShapeableImageView itemDynamicHead;

  @NonNull
  public final AppCompatTextView itemDynamicLove;

  @NonNull
  public final AppCompatTextView itemDynamicName;

  @NonNull
  public final AppCompatTextView itemDynamicSubtitle;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  /**
   * Declared as plain View, so bind accepts any widget class under this id and callers must cast
   * to use subclass methods.
   */
  @NonNull
  public final View itemOnlineStatus;

  @NonNull
  public final AppCompatImageView ivNewer;

  @NonNull
  public final AppCompatImageView ivSystem;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivWear;

  /**
   * Typed as RelativeLayout, so the cast inside findChildViewById fails at bind time if the view
   * under rlContent is of another class.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SVGAImageView svgaLive;

  /**
   * Private and reached only from bind; it stores references and checks nothing itself, relying on
   * bind to have rejected any missing view.
   */
  private ItemDynamicListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemAuthStatus,
      @NonNull ExpandableTextView itemDynamicContent,
      @NonNull AppCompatTextView itemDynamicContentSystem,
      @NonNull ShapeableImageView itemDynamicHead, @NonNull AppCompatTextView itemDynamicLove,
      @NonNull AppCompatTextView itemDynamicName, @NonNull AppCompatTextView itemDynamicSubtitle,
      @NonNull LinearLayoutCompat itemNameLayout, @NonNull View itemOnlineStatus,
      @NonNull AppCompatImageView ivNewer, @NonNull AppCompatImageView ivSystem,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView ivWear, @NonNull RelativeLayout rlContent,
      @NonNull SVGAImageView svgaLive) {
    this.rootView = rootView;
    this.itemAuthStatus = itemAuthStatus;
    this.itemDynamicContent = itemDynamicContent;
    this.itemDynamicContentSystem = itemDynamicContentSystem;
    this.itemDynamicHead = itemDynamicHead;
    this.itemDynamicLove = itemDynamicLove;
    this.itemDynamicName = itemDynamicName;
    this.itemDynamicSubtitle = itemDynamicSubtitle;
    this.itemNameLayout = itemNameLayout;
    this.itemOnlineStatus = itemOnlineStatus;
    this.ivNewer = ivNewer;
    this.ivSystem = ivSystem;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.ivWear = ivWear;
    this.rlContent = rlContent;
    this.svgaLive = svgaLive;
  }

  /**
   * Returns the root given to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching; the root then has no layout
   * params from a container until a caller adds it.
   */
  @NonNull
  public static ItemDynamicListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false the inflater returns this layout's root rather than parent;
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_dynamic_list_top, parent, false);
    // addView is called directly on parent, so attachToParent true with a null parent throws a
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains all sixteen ids and is itself a ConstraintLayout, whether just
   * inflated or supplied by the caller.
   */
  @NonNull
  public static ItemDynamicListTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still
    // holding the id that failed, e.g. if ivVip and svgaLive are both missing the message names
    // ivVip, because it is looked up first.
    missingId: {
      id = R.id.itemAuthStatus;
      AppCompatImageView itemAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthStatus == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content;
      ExpandableTextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content_system;
      AppCompatTextView itemDynamicContentSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContentSystem == null) {
        break missingId;
      }

      id = R.id.item_dynamic_head;
      ShapeableImageView itemDynamicHead = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicHead == null) {
        break missingId;
      }

      id = R.id.item_dynamic_love;
      AppCompatTextView itemDynamicLove = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicLove == null) {
        break missingId;
      }

      id = R.id.item_dynamic_name;
      AppCompatTextView itemDynamicName = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicName == null) {
        break missingId;
      }

      id = R.id.item_dynamic_subtitle;
      AppCompatTextView itemDynamicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicSubtitle == null) {
        break missingId;
      }

      id = R.id.item_name_layout;
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.item_online_status;
      View itemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOnlineStatus == null) {
        break missingId;
      }

      id = R.id.ivNewer;
      AppCompatImageView ivNewer = ViewBindings.findChildViewById(rootView, id);
      if (ivNewer == null) {
        break missingId;
      }

      id = R.id.ivSystem;
      AppCompatImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.svgaLive;
      SVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      // Runs only after all sixteen views were found; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemDynamicListTopBinding((ConstraintLayout) rootView, itemAuthStatus,
          itemDynamicContent, itemDynamicContentSystem, itemDynamicHead, itemDynamicLove,
          itemDynamicName, itemDynamicSubtitle, itemNameLayout, itemOnlineStatus, ivNewer, ivSystem,
          ivTop, ivVip, ivWear, rlContent, svgaLive);
    }
    // Resolves the numeric id to its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
