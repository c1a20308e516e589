/*
 * Binds the activity_test_vap layout: a FrameLayout root, a VapVideoPlayer and one AppCompatButton
 * named btnaa. inflate inflates without attaching, optionally adds the root to parent, then calls
 * bind. bind looks up videoPlayer first and btnaa second and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.widget.VapVideoPlayer;
import com.selsano.www.R;

public final class ActivityTestVapBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final VapVideoPlayer videoPlayer;

  public final AppCompatButton btnaa;

  private ActivityTestVapBinding(FrameLayout rootView, VapVideoPlayer videoPlayer, AppCompatButton btnaa) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.btnaa = btnaa;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTestVapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestVapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params; it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_test_vap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestVapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.videoPlayer;
      // A view with this id that is not a VapVideoPlayer fails with ClassCastException on
      // assignment rather than returning null.
      VapVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.btnaa;
      AppCompatButton btnaa = ViewBindings.findChildViewById(rootView, id);
      if (btnaa == null) {
        break missingId;
      }

      // Reached only with both views found; rootView must also be a FrameLayout for the cast to
      // succeed.
      return new ActivityTestVapBinding((FrameLayout) rootView, videoPlayer, btnaa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
