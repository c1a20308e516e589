/*
 * Binds the activity_test_bytedance layout to typed fields. inflate turns the layout into a view
 * tree and hands its root to bind. bind looks up the two frame layouts and the
 * BytedanceVideoPlayer by id and builds a holder whose fields are all final. A caller keeps the
 * returned object and reads its public fields instead of calling findViewById itself. Any absent
 * view stops construction with an exception naming that id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.BytedanceVideoPlayer;

public final class ActivityTestBytedanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout liveGuideLayout;

  public final FrameLayout liveGuideLayout1;

  public final BytedanceVideoPlayer videoPlayer;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded, and none of the
   * fields is ever null.
   */
  private ActivityTestBytedanceBinding(ConstraintLayout rootView, FrameLayout liveGuideLayout,
      FrameLayout liveGuideLayout1, BytedanceVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.liveGuideLayout = liveGuideLayout;
    this.liveGuideLayout1 = liveGuideLayout1;
    this.videoPlayer = videoPlayer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTestBytedanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestBytedanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. The parent must be non-null when attachToParent is true,
    // otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_test_bytedance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestBytedanceBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.liveGuideLayout;
      FrameLayout liveGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideLayout == null) {
        break missingId;
      }

      id = R.id.liveGuideLayout1;
      FrameLayout liveGuideLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideLayout1 == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      BytedanceVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityTestBytedanceBinding((ConstraintLayout) rootView, liveGuideLayout,
          liveGuideLayout1, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
