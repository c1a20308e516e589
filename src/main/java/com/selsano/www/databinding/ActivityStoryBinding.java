/*
 * Turns the activity_story layout into an object holding typed references to ten child views,
 * among them an AppBarLayout, the app's VideoPlayer widget, a MagicIndicator and a ViewPager.
 * Inflation through either inflate overload ends in bind, which resolves every child in a fixed
 * order, then passes them positionally to the private constructor. Callers reach the tree through
 * getRoot and the public final fields, which keep pointing at the same views for the instance's
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selsano.www.R;
import com.selsano.www.widget.VideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * A nested ConstraintLayout found by id, distinct from the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppBarLayout homeBoyAppbar;

  /**
   * Typed as the app's VideoPlayer widget despite its prefix, so that widget's methods are
   * callable without a cast.
   */
  @NonNull
  public final VideoPlayer ivBg;

  @NonNull
  public final AppCompatImageView ivContribute;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final ViewPager vpList;

  /**
   * Arguments are assigned by position; since tvReward and tvTotal, and ivContribute and
   * titleBack, share a type, swapping either pair in a call still compiles but wires the wrong
   * views.
   */
  private ActivityStoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout clBg, @NonNull AppBarLayout homeBoyAppbar,
      @NonNull VideoPlayer ivBg, @NonNull AppCompatImageView ivContribute,
      @NonNull MagicIndicator tabIndicator, @NonNull AppCompatImageView titleBack,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvTotal,
      @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.bg = bg;
    this.clBg = clBg;
    this.homeBoyAppbar = homeBoyAppbar;
    this.ivBg = ivBg;
    this.ivContribute = ivContribute;
    this.tabIndicator = tabIndicator;
    this.titleBack = titleBack;
    this.tvReward = tvReward;
    this.tvTotal = tvTotal;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, and the first one returning null decides the error.
    // Example: if bg through ivContribute are found but tabIndicator is missing, id is
    // R.id.tabIndicator when the block is left, and titleBack, tvReward, tvTotal and vpList are
    // never searched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.home_boy_appbar;
      AppBarLayout homeBoyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyAppbar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      VideoPlayer ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivContribute;
      AppCompatImageView ivContribute = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tvReward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vpList;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast additionally requires the layout
      // root to be a ConstraintLayout.
      return new ActivityStoryBinding((ConstraintLayout) rootView, bg, clBg, homeBoyAppbar, ivBg,
          ivContribute, tabIndicator, titleBack, tvReward, tvTotal, vpList);
    }
    // Converts the id held at the break into its resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
