/*
 * Holds typed references to the views of the view_live_guide layout: a ConstraintLayout root with
 * a close image, a FrameLayout and an SVGA animation view. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the root to bind. They can also call bind
 * directly on a view already inflated from that layout. bind resolves each child by ID and throws
 * if one is absent, so every public field is non-null once an instance exists.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 直播引导控件绑定封装
 */
public final class ViewLiveGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView liveGuideClose;

  @NonNull
  public final FrameLayout liveGuideLayout;

  @NonNull
  public final SVGAImageView liveGuideSvga;

  private ViewLiveGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView liveGuideClose, @NonNull FrameLayout liveGuideLayout,
      @NonNull SVGAImageView liveGuideSvga) {
    this.rootView = rootView;
    this.liveGuideClose = liveGuideClose;
    this.liveGuideLayout = liveGuideLayout;
    this.liveGuideSvga = liveGuideSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root rather than the
    // parent. The parent is still passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.view_live_guide, parent, false);
    if (attachToParent) {
      // A non-null parent is needed here whenever attachToParent is true, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGuideBinding bind(@NonNull View rootView) {
    // id holds the last ID looked up, so after a break it names the first child that was not
    // found. For example, a missing liveGuideLayout breaks at the second lookup and the message
    // reports that ID.
    int id;
    missingId: {
      id = R.id.liveGuideClose;
      AppCompatImageView liveGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideClose == null) {
        break missingId;
      }

      id = R.id.liveGuideLayout;
      FrameLayout liveGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideLayout == null) {
        break missingId;
      }

      id = R.id.liveGuideSvga;
      SVGAImageView liveGuideSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideSvga == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ViewLiveGuideBinding((ConstraintLayout) rootView, liveGuideClose, liveGuideLayout,
          liveGuideSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
