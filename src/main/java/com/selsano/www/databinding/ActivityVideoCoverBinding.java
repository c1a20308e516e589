/*
 * Binds the activity_video_cover layout to a typed holder whose root is a ScrollView and whose
 * eleven required children are image and text views. Callers get an instance from either inflate
 * overload, both of which end in bind, or by calling bind on an existing root. bind resolves the
 * children in a fixed order and stops at the first missing id, throwing NullPointerException with
 * that id's resource name. An instance is built only from a complete set, so every public field is
 * non-null.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ActivityVideoCoverBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings, because bind
   * casts the root to ScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivExPlay;

  /**
   * ivImageExamples and ivUploadImg are ShapeableImageView while the other images are
   * AppCompatImageView, so shape settings are available only on these two.
   */
  @NonNull
  public final ShapeableImageView ivImageExamples;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivUploadImg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExamples;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoState;

  /**
   * Private so that bind is the only caller. Parameters of the same type sit next to each other,
   * such as the five AppCompatTextView ones at the end, so the call in bind must keep this order
   * or views would be swapped with no compile error.
   */
  private ActivityVideoCoverBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivExPlay,
      @NonNull ShapeableImageView ivImageExamples, @NonNull AppCompatImageView ivPlay,
      @NonNull ShapeableImageView ivUploadImg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvExamples, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVideoState) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivExPlay = ivExPlay;
    this.ivImageExamples = ivImageExamples;
    this.ivPlay = ivPlay;
    this.ivUploadImg = ivUploadImg;
    this.tvContent = tvContent;
    this.tvExamples = tvExamples;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. The root is inflated
   * detached and added afterwards, so bind receives the ScrollView itself.
   */
  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's
    // constant, which skips the return below.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivExPlay;
      AppCompatImageView ivExPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivExPlay == null) {
        break missingId;
      }

      id = R.id.ivImageExamples;
      ShapeableImageView ivImageExamples = ViewBindings.findChildViewById(rootView, id);
      if (ivImageExamples == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivUploadImg;
      ShapeableImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExamples;
      AppCompatTextView tvExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvExamples == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoState;
      AppCompatTextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ScrollView, for
      // instance when a child view is passed instead of the layout root.
      return new ActivityVideoCoverBinding((ScrollView) rootView, ivCover, ivDelete, ivExPlay,
          ivImageExamples, ivPlay, ivUploadImg, tvContent, tvExamples, tvSubmit, tvTitle,
          tvVideoState);
    }
    // Example: if tvSubmit is absent, the six image lookups and those for tvContent and tvExamples
    // succeed, id is R.id.tvSubmit at the break, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
