/*
 * Gives typed references to the views of the activity_match_video layout, including two included
 * sub-layouts wrapped in their own bindings. The inflate overloads build the view tree and hand
 * its root to bind. bind searches children in a fixed order and wraps each included layout's root
 * in its binding object as soon as it is found. It returns a complete holder, or throws naming the
 * first id it could not find. Fields are final and set once.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.databinding.TitleCommBinding;

/**
 * Built only through bind; fields that are bindings rather than views give access to the children
 * of the included layouts.
 */
public final class ActivityMatchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget class the layout uses for this id satisfies the lookup
   * without a cast.
   */
  @NonNull
  public final View btnSubmit;

  /**
   * Also a plain View, found the same way as every other child, so it must be present like every
   * other child.
   */
  @NonNull
  public final View guideline;

  /**
   * A binding object, not a view: its root is the child found under id headLayout.
   */
  @NonNull
  public final IncludeMatchHeadBinding headLayout;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final AppCompatImageView ivCardTips;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatImageView ivVipCardIcon;

  @NonNull
  public final AppCompatImageView ivVipCardTips;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  /**
   * Binding of an included layout from another module, built from the child with id titleView.
   */
  @NonNull
  public final TitleCommBinding titleView;

  @NonNull
  public final AppCompatTextView tvCardText;

  @NonNull
  public final AppCompatTextView tvGetVip;

  @NonNull
  public final AppCompatTextView tvVipCardText;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Only bind calls this, once all lookups and both nested bindings have succeeded.
   */
  private ActivityMatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSubmit,
      @NonNull View guideline, @NonNull IncludeMatchHeadBinding headLayout,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivCardIcon,
      @NonNull AppCompatImageView ivCardTips, @NonNull AppCompatImageView ivPin,
      @NonNull AppCompatImageView ivVipCardIcon, @NonNull AppCompatImageView ivVipCardTips,
      @NonNull LinearLayoutCompat priceLayout, @NonNull TitleCommBinding titleView,
      @NonNull AppCompatTextView tvCardText, @NonNull AppCompatTextView tvGetVip,
      @NonNull AppCompatTextView tvVipCardText, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.headLayout = headLayout;
    this.ivBottom = ivBottom;
    this.ivCardIcon = ivCardIcon;
    this.ivCardTips = ivCardTips;
    this.ivPin = ivPin;
    this.ivVipCardIcon = ivVipCardIcon;
    this.ivVipCardTips = ivVipCardTips;
    this.priceLayout = priceLayout;
    this.titleView = titleView;
    this.tvCardText = tvCardText;
    this.tvGetVip = tvGetVip;
    this.tvVipCardText = tvVipCardText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated top ConstraintLayout; the two nested bindings hang below it.
    return rootView;
  }

  @NonNull
  public static ActivityMatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not resolved against a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; attaching happens below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_match_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchVideoBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // A failed check breaks out of this block with id set to the searched id, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.btnSubmit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headLayout;
      // Fetched as a plain View first so the null check runs before the view is wrapped in its
      // binding.
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      // Wrapping happens right away, before later lookups, so this nested binding is built even if
      // a view checked later is missing.
      IncludeMatchHeadBinding binding_headLayout = IncludeMatchHeadBinding.bind(headLayout);

      id = R.id.ivBottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      AppCompatImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ivCardTips;
      AppCompatImageView ivCardTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTips == null) {
        break missingId;
      }

      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivVipCardIcon;
      AppCompatImageView ivVipCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardIcon == null) {
        break missingId;
      }

      id = R.id.ivVipCardTips;
      AppCompatImageView ivVipCardTips = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardTips == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Same pattern as headLayout: check the include root for null, then wrap it.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The raw titleView local is used only here; the holder keeps the wrapping binding instead.
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      id = R.id.tvCardText;
      AppCompatTextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.tvGetVip;
      AppCompatTextView tvGetVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVip == null) {
        break missingId;
      }

      id = R.id.tvVipCardText;
      AppCompatTextView tvVipCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardText == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // Last check; once it passes, every required child has been found.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast once more to fill the private rootView field, and the two binding objects
      // stand in for their include roots.
      return new ActivityMatchVideoBinding((ConstraintLayout) rootView, btnSubmit, guideline,
          binding_headLayout, ivBottom, ivCardIcon, ivCardTips, ivPin, ivVipCardIcon, ivVipCardTips,
          priceLayout, binding_titleView, tvCardText, tvGetVip, tvVipCardText, videoPlayer);
    }
    // The numeric id becomes its resource name, so a missing videoPlayer yields a message ending
    // in id/videoPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller receives a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
