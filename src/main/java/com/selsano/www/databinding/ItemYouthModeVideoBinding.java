/*
 * Gives typed access to the five child views of the item_youth_mode_video layout: a video
 * container, a cover image, and a loading group holding a progress bar and a text label. inflate
 * creates the view tree and passes the root to bind. bind finds the five views by ID in a fixed
 * order and builds the binding only when every one is present. Fields never change after
 * construction, so a binding stays tied to a single view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemYouthModeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogLoadingContent;

  @NonNull
  public final ContentLoadingProgressBar dialogLoadingProgress;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * loading is a ConstraintLayout nested inside the tree and is separate from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout loading;

  private ItemYouthModeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogLoadingContent,
      @NonNull ContentLoadingProgressBar dialogLoadingProgress, @NonNull FrameLayout flVideo,
      @NonNull AppCompatImageView ivCover, @NonNull ConstraintLayout loading) {
    this.rootView = rootView;
    this.dialogLoadingContent = dialogLoadingContent;
    this.dialogLoadingProgress = dialogLoadingProgress;
    this.flVideo = flVideo;
    this.ivCover = ivCover;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYouthModeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYouthModeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_youth_mode_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYouthModeVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every search so the error names the first view not found. Lookups run
    // dialog_loading_content, dialog_loading_progress, flVideo, ivCover, loading, so if the
    // progress bar and the cover are both missing, only the progress bar is reported.
    missingId: {
      // The snake_case IDs here feed the camelCase fields dialogLoadingContent and
      // dialogLoadingProgress; renaming the ID in the layout means changing this reference too.
      id = R.id.dialog_loading_content;
      AppCompatTextView dialogLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingContent == null) {
        break missingId;
      }

      id = R.id.dialog_loading_progress;
      ContentLoadingProgressBar dialogLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingProgress == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout with a different root type throws
      // ClassCastException.
      return new ItemYouthModeVideoBinding((ConstraintLayout) rootView, dialogLoadingContent,
          dialogLoadingProgress, flVideo, ivCover, loading);
    }
    // Reached only after a break; the resource name makes the message name the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
