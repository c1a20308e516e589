/*
 * Holds typed references to the activity_dynamic_tag layout: a ConstraintLayout root, exposed both
 * through getRoot and as clParent, plus seventeen children found by id, including an AppBarLayout,
 * a CoordinatorLayout and a ViewPager. Both inflate overloads build the tree and hand the root to
 * bind, which checks each child in a fixed order and calls the private constructor only when all
 * are present. A missing child ends bind with a NullPointerException naming its id instead of
 * returning an instance.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selsano.www.R;

public final class ActivityDynamicTagBinding implements ViewBinding {
  /**
   * Same object as clParent; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView bg;

  /**
   * Not looked up by id: bind takes it from the root by cast, so it is always the root itself.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llJoin;

  @NonNull
  public final CoordinatorLayout nsv;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvJoinCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager vpTag;

  /**
   * Parameters are positional, and several share a type (seven AppCompatImageView, five
   * AppCompatTextView), so a swapped argument compiles but binds the wrong view.
   */
  private ActivityDynamicTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatTextView bg,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPublish, @NonNull AppCompatImageView ivTitle,
      @NonNull LinearLayoutCompat llJoin, @NonNull CoordinatorLayout nsv,
      @NonNull AppCompatImageView titleBack, @NonNull AppCompatImageView titleIcon,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleName,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvJoinCount,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager vpTag) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.clParent = clParent;
    this.ivBg = ivBg;
    this.ivHot = ivHot;
    this.ivIcon = ivIcon;
    this.ivPublish = ivPublish;
    this.ivTitle = ivTitle;
    this.llJoin = llJoin;
    this.nsv = nsv;
    this.titleBack = titleBack;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvContent = tvContent;
    this.tvJoinCount = tvJoinCount;
    this.tvTitle = tvTitle;
    this.vpTag = vpTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching is done below so bind
    // receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_dynamic_tag, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so only that id reaches the message; if appBar and vpTag
      // are both missing, appBar is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Unlike the other views this needs no lookup or null check, as findChildViewById searches
      // only below the root; a root of another class throws ClassCastException here, before any
      // later view is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayoutCompat llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.nsv;
      // The generic return is cast at this assignment, so a view with id nsv that is not a
      // CoordinatorLayout throws ClassCastException rather than taking the missing-view path.
      CoordinatorLayout nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // This layout uses the titleLayout id, a separate resource from the title_layout id that
      // ActivityDynamicPublishBinding looks up, though both fill a field named titleLayout.
      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvJoinCount;
      AppCompatTextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpTag;
      ViewPager vpTag = ViewBindings.findChildViewById(rootView, id);
      if (vpTag == null) {
        break missingId;
      }

      // rootView is cast again for the root field while clParent carries the earlier cast, so both
      // fields hold the same view.
      return new ActivityDynamicTagBinding((ConstraintLayout) rootView, appBar, bg, clParent, ivBg,
          ivHot, ivIcon, ivPublish, ivTitle, llJoin, nsv, titleBack, titleIcon, titleLayout,
          titleName, tvContent, tvJoinCount, tvTitle, vpTag);
    }
    // getResourceName turns the recorded id into its package:type/entry name, so the message shows
    // the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
