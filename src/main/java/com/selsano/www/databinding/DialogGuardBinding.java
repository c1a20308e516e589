/*
 * Holds typed references to the 28 child views of the dialog_guard layout, plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves each id
 * under the root in a fixed order. Only when all 28 are found does it call the private
 * constructor, which stores each view in a public final field. Callers then read the views
 * straight from those fields. The holder keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class DialogGuardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind fills it with the same View it searched,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGuard;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final AppCompatTextView clInvitePrice;

  @NonNull
  public final AppCompatTextView clInviteTitle;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A Guideline only positions its siblings inside a ConstraintLayout. It still has to exist under
   * this id, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBtnBg;

  /**
   * ivHead1 and ivHead2 are ShapeableImageView, while their Wear partners are plain
   * AppCompatImageView. Each lookup result is assigned to the declared class, so a view of another
   * class under the id throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShapeableImageView ivHead1;

  @NonNull
  public final AppCompatImageView ivHead1Wear;

  @NonNull
  public final ShapeableImageView ivHead2;

  @NonNull
  public final AppCompatImageView ivHead2Wear;

  @NonNull
  public final AppCompatTextView ivLabel;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayoutCompat llPrice1;

  @NonNull
  public final LinearLayoutCompat llPrice2;

  /**
   * Unlike llPrice1 and llPrice2, this price group is a ConstraintLayout rather than a
   * LinearLayoutCompat. Casts or layout-param code written for the other two groups does not carry
   * over to it.
   */
  @NonNull
  public final ConstraintLayout llPrice3;

  /**
   * Only the reference is held here. No adapter or layout manager is set, so the caller has to
   * supply both before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPrice1Content;

  @NonNull
  public final AppCompatTextView tvPrice1Title;

  @NonNull
  public final AppCompatTextView tvPrice2Content;

  @NonNull
  public final AppCompatTextView tvPrice2Title;

  @NonNull
  public final AppCompatTextView tvPrice3Content;

  /**
   * The third price group has a text view more than the first two, which have only a title and a
   * content view.
   */
  @NonNull
  public final AppCompatTextView tvPrice3Original;

  @NonNull
  public final AppCompatTextView tvPrice3Title;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null. The
   * argument order must match bind's final call exactly. Many parameters share the
   * AppCompatTextView type, so a swap would still compile but would wire the wrong views to the
   * fields.
   */
  private DialogGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGuard, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clInvite, @NonNull AppCompatTextView clInvitePrice,
      @NonNull AppCompatTextView clInviteTitle, @NonNull ConstraintLayout clOpen,
      @NonNull ConstraintLayout clTitle, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBtnBg, @NonNull ShapeableImageView ivHead1,
      @NonNull AppCompatImageView ivHead1Wear, @NonNull ShapeableImageView ivHead2,
      @NonNull AppCompatImageView ivHead2Wear, @NonNull AppCompatTextView ivLabel,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayoutCompat llPrice1,
      @NonNull LinearLayoutCompat llPrice2, @NonNull ConstraintLayout llPrice3,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPrice1Content, @NonNull AppCompatTextView tvPrice1Title,
      @NonNull AppCompatTextView tvPrice2Content, @NonNull AppCompatTextView tvPrice2Title,
      @NonNull AppCompatTextView tvPrice3Content, @NonNull AppCompatTextView tvPrice3Original,
      @NonNull AppCompatTextView tvPrice3Title, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGuard = btnGuard;
    this.clContent = clContent;
    this.clInvite = clInvite;
    this.clInvitePrice = clInvitePrice;
    this.clInviteTitle = clInviteTitle;
    this.clOpen = clOpen;
    this.clTitle = clTitle;
    this.guideline = guideline;
    this.ivBtnBg = ivBtnBg;
    this.ivHead1 = ivHead1;
    this.ivHead1Wear = ivHead1Wear;
    this.ivHead2 = ivHead2;
    this.ivHead2Wear = ivHead2Wear;
    this.ivLabel = ivLabel;
    this.ivState = ivState;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.llPrice3 = llPrice3;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvPrice1Content = tvPrice1Content;
    this.tvPrice1Title = tvPrice1Title;
    this.tvPrice2Content = tvPrice2Content;
    this.tvPrice2Title = tvPrice2Title;
    this.tvPrice3Content = tvPrice3Content;
    this.tvPrice3Original = tvPrice3Original;
    this.tvPrice3Title = tvPrice3Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching happens separately
    // through addView, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a dialog_guard tree. A root that is not a ConstraintLayout can pass all 28
   * lookups and then fail the cast in the final constructor call with ClassCastException.
   */
  @NonNull
  public static DialogGuardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.btnGuard;
      // Views are checked in this fixed order. If both clInvite and tvTitle are absent, only
      // clInvite is reported, because the search stops at the first null.
      AppCompatTextView btnGuard = ViewBindings.findChildViewById(rootView, id);
      if (btnGuard == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.clInvitePrice;
      AppCompatTextView clInvitePrice = ViewBindings.findChildViewById(rootView, id);
      if (clInvitePrice == null) {
        break missingId;
      }

      id = R.id.clInviteTitle;
      AppCompatTextView clInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (clInviteTitle == null) {
        break missingId;
      }

      id = R.id.clOpen;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBtnBg;
      AppCompatImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ShapeableImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead1Wear;
      AppCompatImageView ivHead1Wear = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1Wear == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ShapeableImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead2Wear;
      AppCompatImageView ivHead2Wear = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2Wear == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatTextView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llPrice1;
      LinearLayoutCompat llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.llPrice2;
      LinearLayoutCompat llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.llPrice3;
      ConstraintLayout llPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice3 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice1Content;
      AppCompatTextView tvPrice1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Content == null) {
        break missingId;
      }

      id = R.id.tvPrice1Title;
      AppCompatTextView tvPrice1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Title == null) {
        break missingId;
      }

      id = R.id.tvPrice2Content;
      AppCompatTextView tvPrice2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Content == null) {
        break missingId;
      }

      id = R.id.tvPrice2Title;
      AppCompatTextView tvPrice2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Title == null) {
        break missingId;
      }

      id = R.id.tvPrice3Content;
      AppCompatTextView tvPrice3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Content == null) {
        break missingId;
      }

      id = R.id.tvPrice3Original;
      AppCompatTextView tvPrice3Original = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Original == null) {
        break missingId;
      }

      id = R.id.tvPrice3Title;
      AppCompatTextView tvPrice3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Title == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 28 views resolved.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. The views are passed in the constructor's
      // parameter order.
      return new DialogGuardBinding((ConstraintLayout) rootView, btnGuard, clContent, clInvite,
          clInvitePrice, clInviteTitle, clOpen, clTitle, guideline, ivBtnBg, ivHead1, ivHead1Wear,
          ivHead2, ivHead2Wear, ivLabel, ivState, llPrice1, llPrice2, llPrice3, rvList, tvContent,
          tvPrice1Content, tvPrice1Title, tvPrice2Content, tvPrice2Title, tvPrice3Content,
          tvPrice3Original, tvPrice3Title, tvTitle);
    }
    // This line is reached only through a break. Example: btnGuard and clContent resolve but
    // clInvite does not. id then holds R.id.clInvite, and getResourceName turns it into a
    // package:id/clInvite string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned on failure. A caller gets either a fully filled binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
