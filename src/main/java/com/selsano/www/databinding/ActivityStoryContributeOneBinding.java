/*
 * Turns the activity_story_contribute_one layout into an object holding typed references to
 * twenty-two child views: three ConstraintLayout groups, an AppCompatEditText, a
 * ShapeableImageView, a NestedScrollView, three AppCompatTextViews and thirteen
 * AppCompatImageViews. Both inflate overloads inflate the layout and pass the root to bind, which
 * checks every child in alphabetical order of field name and constructs the binding only when all
 * exist. Callers then use getRoot for the tree and the public final fields for individual views;
 * none of these references change after construction.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ActivityStoryContributeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ConstraintLayout fields are child groups inside the root, each separately
   * addressable for visibility or click handling.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRelation;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final AppCompatEditText etUserid;

  @NonNull
  public final AppCompatImageView ivBenxian;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivDinghun;

  /**
   * Typed as ShapeableImageView rather than AppCompatImageView, so shape and stroke settings are
   * available on it without a cast.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivJiehun;

  @NonNull
  public final AppCompatImageView ivLianai;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRelation;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final AppCompatImageView ivTargetId;

  @NonNull
  public final AppCompatImageView ivTargetInfo;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRelationTitle;

  @NonNull
  public final AppCompatTextView tvRuleTitle;

  /**
   * All twenty-three parameters are stored positionally; thirteen of them share the
   * AppCompatImageView type, so reordering arguments in the call within bind compiles cleanly yet
   * assigns views to the wrong fields.
   */
  private ActivityStoryContributeOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRelation,
      @NonNull ConstraintLayout clRule, @NonNull AppCompatEditText etUserid,
      @NonNull AppCompatImageView ivBenxian, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivDinghun, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivJiehun,
      @NonNull AppCompatImageView ivLianai, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivRelation, @NonNull AppCompatImageView ivRule,
      @NonNull AppCompatImageView ivTargetId, @NonNull AppCompatImageView ivTargetInfo,
      @NonNull AppCompatImageView ivTips, @NonNull NestedScrollView scroll,
      @NonNull AppCompatImageView titleBack, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRelationTitle, @NonNull AppCompatTextView tvRuleTitle) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clRelation = clRelation;
    this.clRule = clRule;
    this.etUserid = etUserid;
    this.ivBenxian = ivBenxian;
    this.ivClear = ivClear;
    this.ivDinghun = ivDinghun;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivJiehun = ivJiehun;
    this.ivLianai = ivLianai;
    this.ivNext = ivNext;
    this.ivRelation = ivRelation;
    this.ivRule = ivRule;
    this.ivTargetId = ivTargetId;
    this.ivTargetInfo = ivTargetInfo;
    this.ivTips = ivTips;
    this.scroll = scroll;
    this.titleBack = titleBack;
    this.tvName = tvName;
    this.tvRelationTitle = tvRelationTitle;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryContributeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryContributeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually only when asked; when attachToParent is true
    // the parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_story_contribute_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryContributeOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null exits this block with id left at that lookup's id, so only
    // the first missing view in this order is reported. Example: if ivClear and tvName are both
    // absent, the break happens at ivClear, the message names ivClear, and the searches after it
    // never run.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clRelation;
      ConstraintLayout clRelation = ViewBindings.findChildViewById(rootView, id);
      if (clRelation == null) {
        break missingId;
      }

      id = R.id.clRule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.etUserid;
      AppCompatEditText etUserid = ViewBindings.findChildViewById(rootView, id);
      if (etUserid == null) {
        break missingId;
      }

      id = R.id.ivBenxian;
      AppCompatImageView ivBenxian = ViewBindings.findChildViewById(rootView, id);
      if (ivBenxian == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDinghun;
      AppCompatImageView ivDinghun = ViewBindings.findChildViewById(rootView, id);
      if (ivDinghun == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // This lookup is typed to ShapeableImageView, so the view under this id must be that class
      // or a subclass, not a plain image view.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivJiehun;
      AppCompatImageView ivJiehun = ViewBindings.findChildViewById(rootView, id);
      if (ivJiehun == null) {
        break missingId;
      }

      id = R.id.ivLianai;
      AppCompatImageView ivLianai = ViewBindings.findChildViewById(rootView, id);
      if (ivLianai == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRelation;
      AppCompatImageView ivRelation = ViewBindings.findChildViewById(rootView, id);
      if (ivRelation == null) {
        break missingId;
      }

      id = R.id.ivRule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ivTargetId;
      AppCompatImageView ivTargetId = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetId == null) {
        break missingId;
      }

      id = R.id.ivTargetInfo;
      AppCompatImageView ivTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetInfo == null) {
        break missingId;
      }

      id = R.id.ivTips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Resolved by the id named scroll; whatever view carries that id must be a NestedScrollView.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelationTitle;
      AppCompatTextView tvRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTitle == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      AppCompatTextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast also requires the layout root
      // to be a ConstraintLayout or it throws ClassCastException.
      return new ActivityStoryContributeOneBinding((ConstraintLayout) rootView, clInfo, clRelation,
          clRule, etUserid, ivBenxian, ivClear, ivDinghun, ivHead, ivIcon, ivJiehun, ivLianai,
          ivNext, ivRelation, ivRule, ivTargetId, ivTargetInfo, ivTips, scroll, titleBack, tvName,
          tvRelationTitle, tvRuleTitle);
    }
    // Turns the numeric id captured at the break into its full resource name, so the thrown
    // message states which required view is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
