/*
 * Binds the views of the chat user info card layout to typed, final fields so callers reach them
 * without repeated lookups. The static bind method looks up each required child by id under a
 * given root, stops at the first one that is absent and throws a NullPointerException naming it.
 * If every child is found, it hands all of them to the private constructor in a single call.
 * Unlike the other bindings here, inflate puts the layout straight into a non-null parent and
 * binds that parent, so the parent itself becomes the root this binding reports.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * Holds nothing but view references that are set once, so an instance can be kept for the life of
 * the views it points to.
 */
public final class ViewChatUserInfoCardBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was given to bind, and inflate sets that to
   * the caller's parent, so no layout class is assumed for it.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind refuses to
   * construct the object if any lookup returns null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGiftWall;

  @NonNull
  public final ConstraintLayout clMedalWall;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatImageView ivCollapse;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final AppCompatTextView ivGiftContent;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final AppCompatTextView ivGiftTitle;

  @NonNull
  public final AppCompatTextView ivMedalContent;

  @NonNull
  public final AppCompatImageView ivMedalIcon;

  @NonNull
  public final AppCompatTextView ivMedalTitle;

  /**
   * The three photo views are separate required fields, so a layout holding fewer than three of
   * these ids fails to bind.
   */
  @NonNull
  public final ShapeableImageView ivPhoto1;

  @NonNull
  public final ShapeableImageView ivPhoto2;

  @NonNull
  public final ShapeableImageView ivPhoto3;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayoutCompat llAgeCity;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAgeCity;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCm;

  @NonNull
  public final AppCompatTextView tvMarriage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoto;

  /**
   * Private so instances come only from bind, which guarantees each argument was found; the
   * argument order must match the call at the end of bind, since many arguments share a type and a
   * swapped pair would still compile.
   */
  private ViewChatUserInfoCardBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGiftWall,
      @NonNull ConstraintLayout clMedalWall, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clPhoto, @NonNull AppCompatImageView ivAuth,
      @NonNull AppCompatImageView ivCollapse, @NonNull AppCompatImageView ivExpand,
      @NonNull AppCompatTextView ivGiftContent, @NonNull AppCompatImageView ivGiftIcon,
      @NonNull AppCompatTextView ivGiftTitle, @NonNull AppCompatTextView ivMedalContent,
      @NonNull AppCompatImageView ivMedalIcon, @NonNull AppCompatTextView ivMedalTitle,
      @NonNull ShapeableImageView ivPhoto1, @NonNull ShapeableImageView ivPhoto2,
      @NonNull ShapeableImageView ivPhoto3, @NonNull AppCompatImageView ivVip,
      @NonNull LinearLayoutCompat llAgeCity, @NonNull RecyclerView rvList, @NonNull Space spaceEnd,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvAgeCity,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvCm,
      @NonNull AppCompatTextView tvMarriage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhoto) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContent = clContent;
    this.clGiftWall = clGiftWall;
    this.clMedalWall = clMedalWall;
    this.clName = clName;
    this.clPhoto = clPhoto;
    this.ivAuth = ivAuth;
    this.ivCollapse = ivCollapse;
    this.ivExpand = ivExpand;
    this.ivGiftContent = ivGiftContent;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTitle = ivGiftTitle;
    this.ivMedalContent = ivMedalContent;
    this.ivMedalIcon = ivMedalIcon;
    this.ivMedalTitle = ivMedalTitle;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivVip = ivVip;
    this.llAgeCity = llAgeCity;
    this.rvList = rvList;
    this.spaceEnd = spaceEnd;
    this.tvAge = tvAge;
    this.tvAgeCity = tvAgeCity;
    this.tvCity = tvCity;
    this.tvCm = tvCm;
    this.tvMarriage = tvMarriage;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
  }

  /**
   * Returns the view passed to bind, which after inflate is the caller's parent rather than a view
   * created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a required parent and offers no attachToParent choice, so calling it always attaches the
   * inflated views to that parent at once.
   */
  @NonNull
  public static ViewChatUserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation does not stop a null at run time; the exception
    // message is just the word parent, and it is thrown before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the layout's views become
    // children of parent; the returned view is not needed and is ignored.
    inflater.inflate(R.layout.view_chat_user_info_card, parent);
    // bind then searches parent's children for the ids the layout has just added.
    return bind(parent);
  }

  /**
   * Accepts any view whose children include all 29 required ids; the lookups run in a fixed order
   * and only the first missing id is reported, so correcting one may expose the next.
   */
  @NonNull
  public static ViewChatUserInfoCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed check jump straight to the error code below while id
    // still holds the failing id; the block cannot fall through normally because it ends in a
    // return.
    missingId: {
      // Example: if barrier is found but clContent is not, id equals R.id.clContent when the break
      // runs, and the message names clContent, not barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clGiftWall;
      ConstraintLayout clGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (clGiftWall == null) {
        break missingId;
      }

      id = R.id.clMedalWall;
      ConstraintLayout clMedalWall = ViewBindings.findChildViewById(rootView, id);
      if (clMedalWall == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      AppCompatImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      AppCompatImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivGiftContent;
      AppCompatTextView ivGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftContent == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      AppCompatImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftTitle;
      AppCompatTextView ivGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTitle == null) {
        break missingId;
      }

      id = R.id.ivMedalContent;
      AppCompatTextView ivMedalContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalContent == null) {
        break missingId;
      }

      id = R.id.ivMedalIcon;
      AppCompatImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.ivMedalTitle;
      AppCompatTextView ivMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalTitle == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      ShapeableImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      ShapeableImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivPhoto3;
      ShapeableImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llAgeCity;
      LinearLayoutCompat llAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (llAgeCity == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spaceEnd;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeCity;
      AppCompatTextView tvAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCm;
      AppCompatTextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      AppCompatTextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      AppCompatTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; rootView is passed on with no cast,
      // matching the plain View field.
      return new ViewChatUserInfoCardBinding(rootView, barrier, clContent, clGiftWall, clMedalWall,
          clName, clPhoto, ivAuth, ivCollapse, ivExpand, ivGiftContent, ivGiftIcon, ivGiftTitle,
          ivMedalContent, ivMedalIcon, ivMedalTitle, ivPhoto1, ivPhoto2, ivPhoto3, ivVip, llAgeCity,
          rvList, spaceEnd, tvAge, tvAgeCity, tvCity, tvCm, tvMarriage, tvName, tvPhoto);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
