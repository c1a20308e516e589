/*
 * Inflates view_home_boy_top and keeps typed references to its ConstraintLayout root and eleven
 * required children: a Guideline, four AppCompatImageViews, a nested ConstraintLayout, a
 * HomeTopBannerView, three SVGAImageViews and a VapVideoPlayer. The inflate overloads build the
 * tree and hand its root to bind. bind resolves each id in declaration order and either constructs
 * the holder or throws for the first missing view. Compared with ViewHomeGirlTopBinding, invite,
 * mailbox and task here are AppCompatImageViews rather than SVGAImageViews, and there are two
 * extra SVGA views.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.HomeTopBannerView;
import com.selsano.www.widget.VapVideoPlayer;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHomeBoyTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a real view in the tree, so it needs its id in the layout and is checked like
   * every other entry.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView ivInvite;

  @NonNull
  public final AppCompatImageView ivMailbox;

  @NonNull
  public final AppCompatImageView ivTask;

  /**
   * findChildViewById returns whatever view holds the id, and this assignment casts it. The layout
   * tag and this field type must agree, or bind fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout llVideoSpecials;

  @NonNull
  public final HomeTopBannerView pictureBanner;

  /**
   * The three SVGAImageView fields are each looked up separately by their own id, so the layout
   * must declare all three.
   */
  @NonNull
  public final SVGAImageView svgaVideo;

  @NonNull
  public final SVGAImageView svgaVideoTag;

  @NonNull
  public final SVGAImageView svgaVoice;

  @NonNull
  public final VapVideoPlayer vapVideoPlayer;

  private ViewHomeBoyTopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatImageView ivInvite,
      @NonNull AppCompatImageView ivMailbox, @NonNull AppCompatImageView ivTask,
      @NonNull ConstraintLayout llVideoSpecials, @NonNull HomeTopBannerView pictureBanner,
      @NonNull SVGAImageView svgaVideo, @NonNull SVGAImageView svgaVideoTag,
      @NonNull SVGAImageView svgaVoice, @NonNull VapVideoPlayer vapVideoPlayer) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivDiscount = ivDiscount;
    this.ivInvite = ivInvite;
    this.ivMailbox = ivMailbox;
    this.ivTask = ivTask;
    this.llVideoSpecials = llVideoSpecials;
    this.pictureBanner = pictureBanner;
    this.svgaVideo = svgaVideo;
    this.svgaVideoTag = svgaVideoTag;
    this.svgaVoice = svgaVoice;
    this.vapVideoPlayer = vapVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBoyTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and no layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBoyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given. This keeps the returned view as the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.view_home_boy_top, parent, false);
    if (attachToParent) {
      // This call throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBoyTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks here, with id still set to that lookup. For example, if
    // guideline1 through pictureBanner resolve but svgaVideo does not, the exception names
    // ":id/svgaVideo". Later ids are never checked.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivMailbox;
      AppCompatImageView ivMailbox = ViewBindings.findChildViewById(rootView, id);
      if (ivMailbox == null) {
        break missingId;
      }

      id = R.id.ivTask;
      AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.llVideoSpecials;
      ConstraintLayout llVideoSpecials = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSpecials == null) {
        break missingId;
      }

      id = R.id.pictureBanner;
      HomeTopBannerView pictureBanner = ViewBindings.findChildViewById(rootView, id);
      if (pictureBanner == null) {
        break missingId;
      }

      id = R.id.svgaVideo;
      SVGAImageView svgaVideo = ViewBindings.findChildViewById(rootView, id);
      if (svgaVideo == null) {
        break missingId;
      }

      id = R.id.svgaVideoTag;
      SVGAImageView svgaVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (svgaVideoTag == null) {
        break missingId;
      }

      id = R.id.svgaVoice;
      SVGAImageView svgaVoice = ViewBindings.findChildViewById(rootView, id);
      if (svgaVoice == null) {
        break missingId;
      }

      id = R.id.vapVideoPlayer;
      VapVideoPlayer vapVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vapVideoPlayer == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups return non-null, so every public field
      // of the holder is non-null.
      return new ViewHomeBoyTopBinding((ConstraintLayout) rootView, guideline1, ivDiscount, ivInvite,
          ivMailbox, ivTask, llVideoSpecials, pictureBanner, svgaVideo, svgaVideoTag, svgaVoice,
          vapVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
