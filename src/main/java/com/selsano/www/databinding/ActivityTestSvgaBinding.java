/*
 * Gives typed access to the activity_test_svga layout: a FrameLayout root holding one
 * SVGAImageView. inflate builds the view tree and passes its root to bind. bind looks up
 * svgaImageView by id and either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.selsano.www.R;

public final class ActivityTestSvgaBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SVGAImageView svgaImageView;

  private ActivityTestSvgaBinding(FrameLayout rootView, SVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.svgaImageView = svgaImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTestSvgaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestSvgaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_test_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestSvgaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // Reached only when the child was found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ActivityTestSvgaBinding((FrameLayout) rootView, svgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
