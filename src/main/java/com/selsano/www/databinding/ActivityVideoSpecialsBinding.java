/*
 * Binds the activity_video_specials layout, exposing back and rule icons, a status bar Space, a
 * MagicIndicator tab strip and a ViewPager. Both inflate overloads build the tree from the layout
 * and funnel it into bind, which checks five ids one after another. bind constructs the binding
 * only when all five are found and otherwise throws a NullPointerException naming the first
 * missing id. A returned instance therefore always has every field set.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVideoSpecialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRule;

  /**
   * A Space draws nothing; it is kept so callers can size or position it.
   */
  @NonNull
  public final Space statusBarView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * Private constructor; bind is the only caller.
   */
  private ActivityVideoSpecialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRule,
      @NonNull Space statusBarView, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.statusBarView = statusBarView;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_video_specials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSpecialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checked order is ivBack, ivRule, statusBarView, tabIndicator, tabViewPager. A layout lacking
    // both statusBarView and tabIndicator reports only statusBarView, because the block is left at
    // the first null.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      Space statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      // The root view itself is cast, not searched for, so the layout's top element must be a
      // ConstraintLayout.
      return new ActivityVideoSpecialsBinding((ConstraintLayout) rootView, ivBack, ivRule,
          statusBarView, tabIndicator, tabViewPager);
    }
    // id still holds the failed lookup's value when control falls out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
