/*
 * Gives typed, non-null access to the nineteen named views of the dialog_video_call layout, so
 * callers skip repeated id lookups. Both inflate overloads inflate that layout and pass the new
 * root to bind. bind can also be called on a root that was inflated elsewhere. bind resolves every
 * id in a fixed order and creates the object only when all of them are found; otherwise it throws
 * an exception naming the first missing id. An instance holds only the root and these view
 * references, and getRoot hands back the root for the caller to display.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogVideoCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.dialog_close, the same id resource that DialogVideoMatchBinding binds to its own
   * dialogClose in the dialog_video_match layout.
   */
  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Declared as CustomConstraintLayout here, while DialogVideoMatchBinding binds the same
   * R.id.dialog_content_layout id as a plain ConstraintLayout, so the view class depends on which
   * layout was inflated.
   */
  @NonNull
  public final CustomConstraintLayout dialogContentLayout;

  @NonNull
  public final ShapeableImageView dialogVideoCallHead;

  @NonNull
  public final AppCompatImageView dialogVideoCallLabel;

  @NonNull
  public final ContentLoadingProgressBar dialogVideoCallLoading;

  @NonNull
  public final AppCompatTextView dialogVideoCallName;

  @NonNull
  public final LinearLayoutCompat dialogVideoCallNameLayout;

  @NonNull
  public final AppCompatImageView dialogVideoCallNext;

  @NonNull
  public final AppCompatTextView dialogVideoCallPrice;

  /**
   * Bound to the camel-case id R.id.dialogVideoCallSvga, unlike the underscore-separated ids of
   * most neighbouring fields; dialogVideoCallSvgaS below is a separate view with its own id.
   */
  @NonNull
  public final SVGAImageView dialogVideoCallSvga;

  @NonNull
  public final SVGAImageView dialogVideoCallSvgaS;

  @NonNull
  public final AppCompatImageView dialogVideoCallTop;

  @NonNull
  public final CustomConstraintLayout dialogVideoCallUserLayout;

  @NonNull
  public final CustomConstraintLayout dialogVideoLayout;

  @NonNull
  public final AppCompatImageView ivVideoLabel;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatImageView videoCover;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and every field therefore refers to a
   * view that bind actually found under the root.
   */
  private DialogVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull CustomConstraintLayout dialogContentLayout,
      @NonNull ShapeableImageView dialogVideoCallHead,
      @NonNull AppCompatImageView dialogVideoCallLabel,
      @NonNull ContentLoadingProgressBar dialogVideoCallLoading,
      @NonNull AppCompatTextView dialogVideoCallName,
      @NonNull LinearLayoutCompat dialogVideoCallNameLayout,
      @NonNull AppCompatImageView dialogVideoCallNext,
      @NonNull AppCompatTextView dialogVideoCallPrice, @NonNull SVGAImageView dialogVideoCallSvga,
      @NonNull SVGAImageView dialogVideoCallSvgaS, @NonNull AppCompatImageView dialogVideoCallTop,
      @NonNull CustomConstraintLayout dialogVideoCallUserLayout,
      @NonNull CustomConstraintLayout dialogVideoLayout, @NonNull AppCompatImageView ivVideoLabel,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatImageView videoCover, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogVideoCallHead = dialogVideoCallHead;
    this.dialogVideoCallLabel = dialogVideoCallLabel;
    this.dialogVideoCallLoading = dialogVideoCallLoading;
    this.dialogVideoCallName = dialogVideoCallName;
    this.dialogVideoCallNameLayout = dialogVideoCallNameLayout;
    this.dialogVideoCallNext = dialogVideoCallNext;
    this.dialogVideoCallPrice = dialogVideoCallPrice;
    this.dialogVideoCallSvga = dialogVideoCallSvga;
    this.dialogVideoCallSvgaS = dialogVideoCallSvgaS;
    this.dialogVideoCallTop = dialogVideoCallTop;
    this.dialogVideoCallUserLayout = dialogVideoCallUserLayout;
    this.dialogVideoLayout = dialogVideoLayout;
    this.ivVideoLabel = ivVideoLabel;
    this.tvAge = tvAge;
    this.tvPrice = tvPrice;
    this.videoCover = videoCover;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object for the binding's whole lifetime; every other field points to a
    // view inside it.
    return rootView;
  }

  @NonNull
  public static DialogVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes; attachToRoot stays false so the view is not yet added.
    View root = inflater.inflate(R.layout.dialog_video_call, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout whose descendants include views with all nineteen
   * ids, as a root inflated from dialog_video_call does.
   */
  @NonNull
  public static DialogVideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id holding
    // exactly the id that was not found; reaching the return means all nineteen lookups succeeded.
    missingId: {
      id = R.id.dialog_close;
      // findChildViewById infers its return type from this variable, so a view of a different
      // class under this id fails with ClassCastException at this assignment rather than returning
      // null.
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      CustomConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_head;
      ShapeableImageView dialogVideoCallHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallHead == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_label;
      AppCompatImageView dialogVideoCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallLabel == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_loading;
      ContentLoadingProgressBar dialogVideoCallLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallLoading == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_name;
      AppCompatTextView dialogVideoCallName = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallName == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_name_layout;
      LinearLayoutCompat dialogVideoCallNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallNameLayout == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_next;
      AppCompatImageView dialogVideoCallNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallNext == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_price;
      AppCompatTextView dialogVideoCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallPrice == null) {
        break missingId;
      }

      id = R.id.dialogVideoCallSvga;
      SVGAImageView dialogVideoCallSvga = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallSvga == null) {
        break missingId;
      }

      id = R.id.dialogVideoCallSvgaS;
      SVGAImageView dialogVideoCallSvgaS = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallSvgaS == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_top;
      AppCompatImageView dialogVideoCallTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallTop == null) {
        break missingId;
      }

      id = R.id.dialog_video_call_user_layout;
      CustomConstraintLayout dialogVideoCallUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoCallUserLayout == null) {
        break missingId;
      }

      id = R.id.dialogVideoLayout;
      CustomConstraintLayout dialogVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoLayout == null) {
        break missingId;
      }

      id = R.id.ivVideoLabel;
      AppCompatImageView ivVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLabel == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.videoCover;
      AppCompatImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The lookups above do not check the root's class, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when every child id was found.
      return new DialogVideoCallBinding((ConstraintLayout) rootView, dialogClose,
          dialogContentLayout, dialogVideoCallHead, dialogVideoCallLabel, dialogVideoCallLoading,
          dialogVideoCallName, dialogVideoCallNameLayout, dialogVideoCallNext, dialogVideoCallPrice,
          dialogVideoCallSvga, dialogVideoCallSvgaS, dialogVideoCallTop, dialogVideoCallUserLayout,
          dialogVideoLayout, ivVideoLabel, tvAge, tvPrice, videoCover, videoLayout);
    }
    // Example: if dialog_close and dialog_content_layout are found but dialog_video_call_head is
    // not, id still equals R.id.dialog_video_call_head here, and getResourceName returns a name of
    // the form package:id/dialog_video_call_head.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first missing id in the order above, so the message names only that
    // one even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
