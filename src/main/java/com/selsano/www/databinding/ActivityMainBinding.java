/*
 * Gives typed references to the views of the activity_main layout. Either inflate overload turns
 * the layout into a view tree and passes its root to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.FixDragConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlenia.comm.widget.CustomBottomNavigation;

/**
 * Instances come only from bind, since the constructor is private, so every field here refers to a
 * view that was really found.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as mainRoot, because bind passes the cast root for both; it stays
   * private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDy;

  @NonNull
  public final FixDragConstraintLayout clVideoSpecialsFloat;

  @NonNull
  public final AppCompatImageView ivMsgTips;

  @NonNull
  public final ShapeableImageView ivVideoSpecialsHead;

  @NonNull
  public final LinearLayoutCompat llNewerTipsDy;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final CustomBottomNavigation mainNavigation;

  /**
   * Not found by id: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final AppCompatImageView mainTopBg;

  @NonNull
  public final SVGAImageView svgaVideoSpecialsFloat;

  @NonNull
  public final AppCompatTextView tvContentDy;

  /**
   * Only bind calls this, after every lookup has passed, so no argument is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDy,
      @NonNull FixDragConstraintLayout clVideoSpecialsFloat,
      @NonNull AppCompatImageView ivMsgTips, @NonNull ShapeableImageView ivVideoSpecialsHead,
      @NonNull LinearLayoutCompat llNewerTipsDy, @NonNull FrameLayout mainFl,
      @NonNull CustomBottomNavigation mainNavigation, @NonNull ConstraintLayout mainRoot,
      @NonNull AppCompatImageView mainTopBg, @NonNull SVGAImageView svgaVideoSpecialsFloat,
      @NonNull AppCompatTextView tvContentDy) {
    this.rootView = rootView;
    this.btnDy = btnDy;
    this.clVideoSpecialsFloat = clVideoSpecialsFloat;
    this.ivMsgTips = ivMsgTips;
    this.ivVideoSpecialsHead = ivVideoSpecialsHead;
    this.llNewerTipsDy = llNewerTipsDy;
    this.mainFl = mainFl;
    this.mainNavigation = mainNavigation;
    this.mainRoot = mainRoot;
    this.mainTopBg = mainTopBg;
    this.svgaVideoSpecialsFloat = svgaVideoSpecialsFloat;
    this.tvContentDy = tvContentDy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attaching is done by hand below; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // control skips the return and falls through to the throw.
    missingId: {
      id = R.id.btnDy;
      AppCompatTextView btnDy = ViewBindings.findChildViewById(rootView, id);
      if (btnDy == null) {
        break missingId;
      }

      id = R.id.clVideoSpecialsFloat;
      FixDragConstraintLayout clVideoSpecialsFloat = ViewBindings.findChildViewById(rootView, id);
      if (clVideoSpecialsFloat == null) {
        break missingId;
      }

      id = R.id.ivMsgTips;
      AppCompatImageView ivMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTips == null) {
        break missingId;
      }

      id = R.id.ivVideoSpecialsHead;
      ShapeableImageView ivVideoSpecialsHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpecialsHead == null) {
        break missingId;
      }

      id = R.id.llNewerTipsDy;
      LinearLayoutCompat llNewerTipsDy = ViewBindings.findChildViewById(rootView, id);
      if (llNewerTipsDy == null) {
        break missingId;
      }

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.mainNavigation;
      CustomBottomNavigation mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }

      // The root itself serves as mainRoot; the cast throws ClassCastException if rootView is not
      // a ConstraintLayout.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.main_top_bg;
      AppCompatImageView mainTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBg == null) {
        break missingId;
      }

      id = R.id.svgaVideoSpecialsFloat;
      SVGAImageView svgaVideoSpecialsFloat = ViewBindings.findChildViewById(rootView, id);
      if (svgaVideoSpecialsFloat == null) {
        break missingId;
      }

      id = R.id.tvContentDy;
      AppCompatTextView tvContentDy = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDy == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnDy, clVideoSpecialsFloat,
          ivMsgTips, ivVideoSpecialsHead, llNewerTipsDy, mainFl, mainNavigation, mainRoot,
          mainTopBg, svgaVideoSpecialsFloat, tvContentDy);
    }
    // getResourceName turns the numeric id into its resource name, so a missing btnDy gives a
    // message ending in id/btnDy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
