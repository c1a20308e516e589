/*
 * Binds the view_vap_video_player layout, whose root is itself an AnimView, so no children are
 * looked up. getRoot and videoAnimView return that same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;
import com.tencent.qgame.animplayer.AnimView;

public final class ViewVapVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final AnimView rootView;

  @NonNull
  public final AnimView videoAnimView;

  private ViewVapVideoPlayerBinding(@NonNull AnimView rootView, @NonNull AnimView videoAnimView) {
    this.rootView = rootView;
    this.videoAnimView = videoAnimView;
  }

  @Override
  @NonNull
  public AnimView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVapVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVapVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vap_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVapVideoPlayerBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so a null root is rejected right away with a NullPointerException
    // labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so a layout whose root is not an AnimView throws
    // ClassCastException here.
    AnimView videoAnimView = (AnimView) rootView;

    return new ViewVapVideoPlayerBinding((AnimView) rootView, videoAnimView);
  }
}
