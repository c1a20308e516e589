/*
 * Holds typed references to the fragment_user_info_head layout: a ConstraintLayout root with two
 * AppCompatImageViews, a CustomImageView and a SurfaceView beneath it. It follows the same path as
 * the larger binding: the inflate overloads delegate to bind, which checks four ids in order and
 * builds the object only when all of them resolve.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomImageView;
import com.selsano.www.R;

public final class FragmentUserInfoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final CustomImageView userInfoHead;

  @NonNull
  public final SurfaceView userInfoVideo;

  private FragmentUserInfoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivVoice,
      @NonNull CustomImageView userInfoHead, @NonNull SurfaceView userInfoVideo) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.userInfoHead = userInfoHead;
    this.userInfoVideo = userInfoVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the larger binding, parent only supplies layout params; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: id is set before each lookup, so the message after the block
    // names the first absent view, and rootView is cast to ConstraintLayout only once all four are
    // found.
    missingId: {
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The ids here are user_info_head and user_info_video while the fields are camelCase, so
      // renaming an id in the layout means changing this lookup to match.
      id = R.id.user_info_head;
      CustomImageView userInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHead == null) {
        break missingId;
      }

      id = R.id.user_info_video;
      SurfaceView userInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVideo == null) {
        break missingId;
      }

      return new FragmentUserInfoHeadBinding((ConstraintLayout) rootView, ivPlay, ivVoice,
          userInfoHead, userInfoVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
