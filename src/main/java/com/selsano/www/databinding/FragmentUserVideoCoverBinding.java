/*
 * Binds the child views of the fragment_user_video_cover layout, whose root is a NestedScrollView,
 * to typed final fields so callers can use them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up every child id in a fixed order and either builds the binding or
 * throws an exception naming the first id it could not find. The private constructor only stores
 * references, so an instance exists only after all ten child views were found.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class FragmentUserVideoCoverBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the layout's root class
   * instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat bubbleVideoLayout;

  @NonNull
  public final AppCompatTextView bubbleVideoTv;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final CustomConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatImageView videoCoverImg;

  @NonNull
  public final CustomConstraintLayout videoCoverLayout;

  @NonNull
  public final AppCompatImageView videoCoverPlay;

  @NonNull
  public final AppCompatTextView videoCoverState;

  /**
   * Called only from bind after every lookup has returned a non-null view, so none of these
   * arguments is null.
   */
  private FragmentUserVideoCoverBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat bubbleVideoLayout, @NonNull AppCompatTextView bubbleVideoTv,
      @NonNull AppCompatImageView emptyIcon, @NonNull CustomConstraintLayout emptyLayout,
      @NonNull AppCompatTextView emptySubtitle, @NonNull AppCompatTextView emptyTitle,
      @NonNull AppCompatImageView videoCoverImg, @NonNull CustomConstraintLayout videoCoverLayout,
      @NonNull AppCompatImageView videoCoverPlay, @NonNull AppCompatTextView videoCoverState) {
    this.rootView = rootView;
    this.bubbleVideoLayout = bubbleVideoLayout;
    this.bubbleVideoTv = bubbleVideoTv;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.videoCoverImg = videoCoverImg;
    this.videoCoverLayout = videoCoverLayout;
    this.videoCoverPlay = videoCoverPlay;
    this.videoCoverState = videoCoverState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root from it;
    // attaching is never left to the inflater and is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_video_cover, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's id; the
    // return at the end of the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.bubbleVideoLayout;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the generic result is cast on assignment, so a view of another class under this
      // id throws ClassCastException here.
      LinearLayoutCompat bubbleVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleVideoLayout == null) {
        break missingId;
      }

      id = R.id.bubbleVideoTv;
      AppCompatTextView bubbleVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleVideoTv == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      CustomConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      AppCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.videoCoverImg;
      AppCompatImageView videoCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImg == null) {
        break missingId;
      }

      id = R.id.videoCoverLayout;
      CustomConstraintLayout videoCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverLayout == null) {
        break missingId;
      }

      id = R.id.videoCoverPlay;
      AppCompatImageView videoCoverPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverPlay == null) {
        break missingId;
      }

      id = R.id.videoCoverState;
      AppCompatTextView videoCoverState = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverState == null) {
        break missingId;
      }

      // The cast requires rootView to be the NestedScrollView root of this layout; binding any
      // other view throws ClassCastException instead of the missing-view exception.
      return new FragmentUserVideoCoverBinding((NestedScrollView) rootView, bubbleVideoLayout,
          bubbleVideoTv, emptyIcon, emptyLayout, emptySubtitle, emptyTitle, videoCoverImg,
          videoCoverLayout, videoCoverPlay, videoCoverState);
    }
    // Resolves the numeric id to its resource name so the message names the view, for example
    // "Missing required view with ID: com.selsano.www:id/emptyIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null and
    // later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
