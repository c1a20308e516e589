/*
 * Inflates or binds item_user_video_width and keeps typed references to its ConstraintLayout root
 * and its image, text and divider children. Both inflate overloads pass the new view to bind. bind
 * checks each child in field order and throws a NullPointerException naming the first absent id.
 * The root doubles as itemUserInfoDynamicRoot, which is set by a cast in bind, not by a lookup.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemUserVideoWidthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyDian;

  @NonNull
  public final AppCompatTextView itemDynamicContent;

  @NonNull
  public final AppCompatImageView itemProviderVideoSinglePlayImg;

  @NonNull
  public final AppCompatImageView itemProviderVideoSingleWidthImg;

  @NonNull
  public final ConstraintLayout itemUserInfoDynamicRoot;

  @NonNull
  public final View lineHorizontal;

  private ItemUserVideoWidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyDian, @NonNull AppCompatTextView itemDynamicContent,
      @NonNull AppCompatImageView itemProviderVideoSinglePlayImg,
      @NonNull AppCompatImageView itemProviderVideoSingleWidthImg,
      @NonNull ConstraintLayout itemUserInfoDynamicRoot, @NonNull View lineHorizontal) {
    this.rootView = rootView;
    this.emptyDian = emptyDian;
    this.itemDynamicContent = itemDynamicContent;
    this.itemProviderVideoSinglePlayImg = itemProviderVideoSinglePlayImg;
    this.itemProviderVideoSingleWidthImg = itemProviderVideoSingleWidthImg;
    this.itemUserInfoDynamicRoot = itemUserInfoDynamicRoot;
    this.lineHorizontal = lineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVideoWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVideoWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent may not be null, since addView is called on it; otherwise
    // parent only serves to build layout params.
    View root = inflater.inflate(R.layout.item_user_video_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVideoWidthBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves the failing id behind for the
      // message.
      id = R.id.emptyDian;
      AppCompatImageView emptyDian = ViewBindings.findChildViewById(rootView, id);
      if (emptyDian == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content;
      AppCompatTextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_provider_video_single_play_img;
      AppCompatImageView itemProviderVideoSinglePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProviderVideoSinglePlayImg == null) {
        break missingId;
      }

      // A missing width image is reported only after emptyDian, the text and the play icon were
      // all found.
      id = R.id.item_provider_video_single_width_img;
      AppCompatImageView itemProviderVideoSingleWidthImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProviderVideoSingleWidthImg == null) {
        break missingId;
      }

      // No lookup happens here, so id is unchanged; a root that is not a ConstraintLayout throws a
      // ClassCastException.
      ConstraintLayout itemUserInfoDynamicRoot = (ConstraintLayout) rootView;

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast here matches the earlier
      // one.
      return new ItemUserVideoWidthBinding((ConstraintLayout) rootView, emptyDian, itemDynamicContent,
          itemProviderVideoSinglePlayImg, itemProviderVideoSingleWidthImg, itemUserInfoDynamicRoot,
          lineHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
