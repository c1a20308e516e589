/*
 * Gives typed access to the dialog_live_guide layout: a nested content ConstraintLayout, a head
 * image, title and subtitle text, a close text view, a CustomLinearLayout confirm layout, and an
 * SVGAImageView for SVGA animation playback. Both inflate overloads create the view tree and pass
 * its root to bind, which resolves all seven children by id. Any absent child stops bind with a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogLiveGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView liveGuideClose;

  @NonNull
  public final CustomLinearLayout liveGuideConfirmLayout;

  @NonNull
  public final ConstraintLayout liveGuideContentLayout;

  @NonNull
  public final ShapeableImageView liveGuideHead;

  @NonNull
  public final AppCompatTextView liveGuideSubtitle;

  @NonNull
  public final SVGAImageView liveGuideSvga;

  @NonNull
  public final AppCompatTextView liveGuideTitle;

  /**
   * Private and called only from bind, after all seven lookups succeed, so each field is non-null.
   */
  private DialogLiveGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView liveGuideClose,
      @NonNull CustomLinearLayout liveGuideConfirmLayout,
      @NonNull ConstraintLayout liveGuideContentLayout,
      @NonNull ShapeableImageView liveGuideHead, @NonNull AppCompatTextView liveGuideSubtitle,
      @NonNull SVGAImageView liveGuideSvga, @NonNull AppCompatTextView liveGuideTitle) {
    this.rootView = rootView;
    this.liveGuideClose = liveGuideClose;
    this.liveGuideConfirmLayout = liveGuideConfirmLayout;
    this.liveGuideContentLayout = liveGuideContentLayout;
    this.liveGuideHead = liveGuideHead;
    this.liveGuideSubtitle = liveGuideSubtitle;
    this.liveGuideSvga = liveGuideSvga;
    this.liveGuideTitle = liveGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout params while the
    // inflater returns the root itself rather than the parent; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_live_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGuideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // Checks follow field order from liveGuideClose to liveGuideTitle, so a layout missing both
    // liveGuideHead and liveGuideSvga reports liveGuideHead.
    missingId: {
      id = R.id.liveGuideClose;
      AppCompatTextView liveGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideClose == null) {
        break missingId;
      }

      id = R.id.liveGuideConfirmLayout;
      CustomLinearLayout liveGuideConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideConfirmLayout == null) {
        break missingId;
      }

      id = R.id.liveGuideContentLayout;
      ConstraintLayout liveGuideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideContentLayout == null) {
        break missingId;
      }

      id = R.id.liveGuideHead;
      ShapeableImageView liveGuideHead = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideHead == null) {
        break missingId;
      }

      id = R.id.liveGuideSubtitle;
      AppCompatTextView liveGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.liveGuideSvga;
      SVGAImageView liveGuideSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideSvga == null) {
        break missingId;
      }

      id = R.id.liveGuideTitle;
      AppCompatTextView liveGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideTitle == null) {
        break missingId;
      }

      // Reached only with all seven views present; the cast to ConstraintLayout can still throw
      // ClassCastException if the layout root is another type.
      return new DialogLiveGuideBinding((ConstraintLayout) rootView, liveGuideClose,
          liveGuideConfirmLayout, liveGuideContentLayout, liveGuideHead, liveGuideSubtitle,
          liveGuideSvga, liveGuideTitle);
    }
    // getResourceName converts the failed int id to its full name, giving a message ending in
    // package:id/liveGuideTitle when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
