/*
 * Wraps the view tree of the dialog_red_packet_v2 layout, exposing five AnimView players, two
 * images, a Group, a Guideline and a title as typed final fields. Both inflate methods end in
 * bind. bind looks up the ten children in declaration order and calls the private constructor only
 * when all are present. Otherwise it throws a NullPointerException naming the first id not found.
 * Group and Guideline are ConstraintLayout helpers, and their lookups succeed because they are
 * views in the tree with their own ids.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DialogRedPacketV2Binding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView redPacketAnimAfter;

  @NonNull
  public final AnimView redPacketAnimBefore;

  @NonNull
  public final AnimView redPacketAnimEnd;

  @NonNull
  public final AnimView redPacketAnimParticle;

  @NonNull
  public final AnimView redPacketAnimStart;

  @NonNull
  public final AppCompatImageView redPacketBg;

  @NonNull
  public final AppCompatImageView redPacketClose;

  /**
   * Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
   * references, so changing it affects those members, not just itself.
   */
  @NonNull
  public final Group redPacketGroup;

  /**
   * Guideline is an invisible positioning aid for the other children; bind still finds and
   * requires it like any other view.
   */
  @NonNull
  public final Guideline redPacketGuideline;

  @NonNull
  public final AppCompatTextView redPacketTitle;

  /**
   * Private: instances come only from bind, after every reference was checked.
   */
  private DialogRedPacketV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnimView redPacketAnimAfter, @NonNull AnimView redPacketAnimBefore,
      @NonNull AnimView redPacketAnimEnd, @NonNull AnimView redPacketAnimParticle,
      @NonNull AnimView redPacketAnimStart, @NonNull AppCompatImageView redPacketBg,
      @NonNull AppCompatImageView redPacketClose, @NonNull Group redPacketGroup,
      @NonNull Guideline redPacketGuideline, @NonNull AppCompatTextView redPacketTitle) {
    this.rootView = rootView;
    this.redPacketAnimAfter = redPacketAnimAfter;
    this.redPacketAnimBefore = redPacketAnimBefore;
    this.redPacketAnimEnd = redPacketAnimEnd;
    this.redPacketAnimParticle = redPacketAnimParticle;
    this.redPacketAnimStart = redPacketAnimStart;
    this.redPacketBg = redPacketBg;
    this.redPacketClose = redPacketClose;
    this.redPacketGroup = redPacketGroup;
    this.redPacketGuideline = redPacketGuideline;
    this.redPacketTitle = redPacketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_* attributes are dropped until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not parent, is returned, then attaches by hand when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_red_packet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run from redPacketAnimAfter to redPacketTitle, so when several children are missing
    // the error names the earliest one in this order.
    missingId: {
      id = R.id.redPacketAnimAfter;
      AnimView redPacketAnimAfter = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAnimAfter == null) {
        break missingId;
      }

      id = R.id.redPacketAnimBefore;
      AnimView redPacketAnimBefore = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAnimBefore == null) {
        break missingId;
      }

      id = R.id.redPacketAnimEnd;
      AnimView redPacketAnimEnd = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAnimEnd == null) {
        break missingId;
      }

      id = R.id.redPacketAnimParticle;
      AnimView redPacketAnimParticle = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAnimParticle == null) {
        break missingId;
      }

      id = R.id.redPacketAnimStart;
      AnimView redPacketAnimStart = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAnimStart == null) {
        break missingId;
      }

      id = R.id.redPacketBg;
      AppCompatImageView redPacketBg = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBg == null) {
        break missingId;
      }

      id = R.id.redPacketClose;
      AppCompatImageView redPacketClose = ViewBindings.findChildViewById(rootView, id);
      if (redPacketClose == null) {
        break missingId;
      }

      id = R.id.redPacketGroup;
      Group redPacketGroup = ViewBindings.findChildViewById(rootView, id);
      if (redPacketGroup == null) {
        break missingId;
      }

      id = R.id.redPacketGuideline;
      Guideline redPacketGuideline = ViewBindings.findChildViewById(rootView, id);
      if (redPacketGuideline == null) {
        break missingId;
      }

      id = R.id.redPacketTitle;
      AppCompatTextView redPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (redPacketTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogRedPacketV2Binding((ConstraintLayout) rootView, redPacketAnimAfter,
          redPacketAnimBefore, redPacketAnimEnd, redPacketAnimParticle, redPacketAnimStart,
          redPacketBg, redPacketClose, redPacketGroup, redPacketGuideline, redPacketTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
