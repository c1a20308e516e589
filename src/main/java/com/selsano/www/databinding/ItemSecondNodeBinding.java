/*
 * Wraps an inflated item_second_node layout so callers reach its eleven child views through final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and throws on the first one absent; otherwise it hands the root and every
 * view to the private constructor. getRoot returns the ConstraintLayout root for the caller to
 * place, and no field changes after construction.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemSecondNodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; it is typed as ConstraintLayout
   * because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline itemGuideLine;

  @NonNull
  public final AppCompatTextView itemSecondNodeCoin;

  @NonNull
  public final AppCompatTextView itemSecondNodeFinish;

  @NonNull
  public final ShapeableImageView itemSecondNodeIcon;

  @NonNull
  public final AppCompatImageView itemSecondNodeNextIcon;

  @NonNull
  public final AppCompatTextView itemSecondNodeReceive;

  @NonNull
  public final AppCompatImageView itemSecondNodeRedPocketIcon;

  @NonNull
  public final FrameLayout itemSecondNodeStateLayout;

  @NonNull
  public final AppCompatTextView itemSecondNodeSubtitle;

  @NonNull
  public final AppCompatTextView itemSecondNodeTitle;

  @NonNull
  public final LinearLayoutCompat itemSecondNodeUnfinish;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private ItemSecondNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemGuideLine, @NonNull AppCompatTextView itemSecondNodeCoin,
      @NonNull AppCompatTextView itemSecondNodeFinish,
      @NonNull ShapeableImageView itemSecondNodeIcon,
      @NonNull AppCompatImageView itemSecondNodeNextIcon,
      @NonNull AppCompatTextView itemSecondNodeReceive,
      @NonNull AppCompatImageView itemSecondNodeRedPocketIcon,
      @NonNull FrameLayout itemSecondNodeStateLayout,
      @NonNull AppCompatTextView itemSecondNodeSubtitle, @NonNull AppCompatTextView itemSecondNodeTitle,
      @NonNull LinearLayoutCompat itemSecondNodeUnfinish) {
    this.rootView = rootView;
    this.itemGuideLine = itemGuideLine;
    this.itemSecondNodeCoin = itemSecondNodeCoin;
    this.itemSecondNodeFinish = itemSecondNodeFinish;
    this.itemSecondNodeIcon = itemSecondNodeIcon;
    this.itemSecondNodeNextIcon = itemSecondNodeNextIcon;
    this.itemSecondNodeReceive = itemSecondNodeReceive;
    this.itemSecondNodeRedPocketIcon = itemSecondNodeRedPocketIcon;
    this.itemSecondNodeStateLayout = itemSecondNodeStateLayout;
    this.itemSecondNodeSubtitle = itemSecondNodeSubtitle;
    this.itemSecondNodeTitle = itemSecondNodeTitle;
    this.itemSecondNodeUnfinish = itemSecondNodeUnfinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflater has no parent to build the root's layout params
    // from, and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout root itself rather
    // than the parent, which is the view bind must search. A given parent is still used to build
    // the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_second_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSecondNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the view that was
      // not found. Checks run in this order, so only the first absent view is reported.
      id = R.id.item_guide_line;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to Guideline on assignment, so a view of another class fails with
      // ClassCastException rather than null.
      Guideline itemGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideLine == null) {
        break missingId;
      }

      id = R.id.item_second_node_coin;
      AppCompatTextView itemSecondNodeCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeCoin == null) {
        break missingId;
      }

      id = R.id.item_second_node_finish;
      AppCompatTextView itemSecondNodeFinish = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeFinish == null) {
        break missingId;
      }

      id = R.id.item_second_node_icon;
      ShapeableImageView itemSecondNodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeIcon == null) {
        break missingId;
      }

      id = R.id.item_second_node_next_icon;
      AppCompatImageView itemSecondNodeNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeNextIcon == null) {
        break missingId;
      }

      id = R.id.item_second_node_receive;
      AppCompatTextView itemSecondNodeReceive = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeReceive == null) {
        break missingId;
      }

      id = R.id.item_second_node_red_pocket_icon;
      AppCompatImageView itemSecondNodeRedPocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeRedPocketIcon == null) {
        break missingId;
      }

      id = R.id.item_second_node_state_layout;
      FrameLayout itemSecondNodeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeStateLayout == null) {
        break missingId;
      }

      id = R.id.item_second_node_subtitle;
      AppCompatTextView itemSecondNodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeSubtitle == null) {
        break missingId;
      }

      id = R.id.item_second_node_title;
      AppCompatTextView itemSecondNodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeTitle == null) {
        break missingId;
      }

      id = R.id.item_second_node_unfinish;
      LinearLayoutCompat itemSecondNodeUnfinish = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondNodeUnfinish == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemSecondNodeBinding((ConstraintLayout) rootView, itemGuideLine,
          itemSecondNodeCoin, itemSecondNodeFinish, itemSecondNodeIcon, itemSecondNodeNextIcon,
          itemSecondNodeReceive, itemSecondNodeRedPocketIcon, itemSecondNodeStateLayout,
          itemSecondNodeSubtitle, itemSecondNodeTitle, itemSecondNodeUnfinish);
    }
    // Reached only through a break. Example: if item_second_node_coin is absent, id still equals
    // R.id.item_second_node_coin, and getResourceName gives a name of the form
    // package:id/item_second_node_coin, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
