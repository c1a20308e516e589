/*
 * Holds typed references to the views of the fragment_user_info layout: a NestedScrollView root
 * plus 38 descendant views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * child by id and only then calls the private constructor. Because the object is built only after
 * every lookup succeeds, each public field is non-null for the life of the object. A layout
 * lacking any of the ids fails fast with an exception naming that id instead of returning a
 * partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances cannot be created directly because the constructor is private, so static bind is the
 * only way in, and both inflate overloads route through it.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind obtains it by casting the view it was given,
   * so its type is fixed only after every child lookup has passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and never reassigned,
   * so holders may cache the reference. Its non-null promise rests on bind checking each lookup
   * before construction.
   */
  @NonNull
  public final LinearLayoutCompat bubbleBioLayout;

  @NonNull
  public final AppCompatTextView bubbleBioTv;

  @NonNull
  public final LinearLayoutCompat bubbleInfoLayout;

  @NonNull
  public final AppCompatTextView bubbleInfoTv;

  @NonNull
  public final LinearLayoutCompat bubbleIntroduceLayout;

  @NonNull
  public final AppCompatTextView bubbleIntroduceTv;

  @NonNull
  public final AppCompatImageView userGiftCenterImg;

  @NonNull
  public final BannerViewPager userGiftDataBanner;

  @NonNull
  public final ConstraintLayout userGiftDataLayout;

  @NonNull
  public final AppCompatTextView userGiftDataSubtitle;

  @NonNull
  public final AppCompatTextView userGiftDataTitle;

  @NonNull
  public final CustomConstraintLayout userGiftLayout;

  @NonNull
  public final ShapeableImageView userGiftLeftHead;

  @NonNull
  public final ShapeableImageView userGiftRightHead;

  @NonNull
  public final AppCompatTextView userGiftTitle;

  @NonNull
  public final AppCompatImageView userInfoBioEdit;

  @NonNull
  public final LinearLayoutCompat userInfoBioLayout;

  @NonNull
  public final AppCompatTextView userInfoBioTv;

  @NonNull
  public final AppCompatTextView userInfoId;

  @NonNull
  public final CustomConstraintLayout userInfoLayout;

  @NonNull
  public final RecyclerView userInfoList;

  @NonNull
  public final AppCompatTextView userInfoTitle;

  @NonNull
  public final MaterialCardView userIntroduceCardVideo;

  @NonNull
  public final AppCompatTextView userIntroduceContent;

  @NonNull
  public final ConstraintLayout userIntroduceDataLayout;

  @NonNull
  public final AppCompatTextView userIntroduceEmpty;

  @NonNull
  public final ShapeableImageView userIntroduceImg1;

  @NonNull
  public final ShapeableImageView userIntroduceImg2;

  @NonNull
  public final CustomConstraintLayout userIntroduceLayout;

  @NonNull
  public final ShapeableImageView userIntroduceSingleImg;

  @NonNull
  public final ConstraintLayout userIntroduceSingleLayout;

  @NonNull
  public final AppCompatTextView userIntroduceState;

  @NonNull
  public final AppCompatTextView userIntroduceTitle;

  @NonNull
  public final AppCompatImageView userIntroduceVideoCover;

  @NonNull
  public final FrameLayout userIntroduceVideoPlayer;

  @NonNull
  public final CustomConstraintLayout userLevelLayout;

  @NonNull
  public final RecyclerView userLevelList;

  @NonNull
  public final AppCompatTextView userLevelTitle;

  /**
   * Takes the root followed by the 38 child views in the same order as the field declarations and
   * the argument list in bind. Adding or removing a view means changing the field, this parameter
   * list, its assignment and the bind call together. The arguments are positional and many share a
   * type, so two swapped AppCompatTextView arguments would still compile yet bind the wrong views.
   */
  private FragmentUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat bubbleBioLayout, @NonNull AppCompatTextView bubbleBioTv,
      @NonNull LinearLayoutCompat bubbleInfoLayout, @NonNull AppCompatTextView bubbleInfoTv,
      @NonNull LinearLayoutCompat bubbleIntroduceLayout,
      @NonNull AppCompatTextView bubbleIntroduceTv, @NonNull AppCompatImageView userGiftCenterImg,
      @NonNull BannerViewPager userGiftDataBanner, @NonNull ConstraintLayout userGiftDataLayout,
      @NonNull AppCompatTextView userGiftDataSubtitle, @NonNull AppCompatTextView userGiftDataTitle,
      @NonNull CustomConstraintLayout userGiftLayout, @NonNull ShapeableImageView userGiftLeftHead,
      @NonNull ShapeableImageView userGiftRightHead, @NonNull AppCompatTextView userGiftTitle,
      @NonNull AppCompatImageView userInfoBioEdit, @NonNull LinearLayoutCompat userInfoBioLayout,
      @NonNull AppCompatTextView userInfoBioTv, @NonNull AppCompatTextView userInfoId,
      @NonNull CustomConstraintLayout userInfoLayout, @NonNull RecyclerView userInfoList,
      @NonNull AppCompatTextView userInfoTitle, @NonNull MaterialCardView userIntroduceCardVideo,
      @NonNull AppCompatTextView userIntroduceContent,
      @NonNull ConstraintLayout userIntroduceDataLayout,
      @NonNull AppCompatTextView userIntroduceEmpty, @NonNull ShapeableImageView userIntroduceImg1,
      @NonNull ShapeableImageView userIntroduceImg2,
      @NonNull CustomConstraintLayout userIntroduceLayout,
      @NonNull ShapeableImageView userIntroduceSingleImg,
      @NonNull ConstraintLayout userIntroduceSingleLayout,
      @NonNull AppCompatTextView userIntroduceState, @NonNull AppCompatTextView userIntroduceTitle,
      @NonNull AppCompatImageView userIntroduceVideoCover,
      @NonNull FrameLayout userIntroduceVideoPlayer,
      @NonNull CustomConstraintLayout userLevelLayout, @NonNull RecyclerView userLevelList,
      @NonNull AppCompatTextView userLevelTitle) {
    this.rootView = rootView;
    this.bubbleBioLayout = bubbleBioLayout;
    this.bubbleBioTv = bubbleBioTv;
    this.bubbleInfoLayout = bubbleInfoLayout;
    this.bubbleInfoTv = bubbleInfoTv;
    this.bubbleIntroduceLayout = bubbleIntroduceLayout;
    this.bubbleIntroduceTv = bubbleIntroduceTv;
    this.userGiftCenterImg = userGiftCenterImg;
    this.userGiftDataBanner = userGiftDataBanner;
    this.userGiftDataLayout = userGiftDataLayout;
    this.userGiftDataSubtitle = userGiftDataSubtitle;
    this.userGiftDataTitle = userGiftDataTitle;
    this.userGiftLayout = userGiftLayout;
    this.userGiftLeftHead = userGiftLeftHead;
    this.userGiftRightHead = userGiftRightHead;
    this.userGiftTitle = userGiftTitle;
    this.userInfoBioEdit = userInfoBioEdit;
    this.userInfoBioLayout = userInfoBioLayout;
    this.userInfoBioTv = userInfoBioTv;
    this.userInfoId = userInfoId;
    this.userInfoLayout = userInfoLayout;
    this.userInfoList = userInfoList;
    this.userInfoTitle = userInfoTitle;
    this.userIntroduceCardVideo = userIntroduceCardVideo;
    this.userIntroduceContent = userIntroduceContent;
    this.userIntroduceDataLayout = userIntroduceDataLayout;
    this.userIntroduceEmpty = userIntroduceEmpty;
    this.userIntroduceImg1 = userIntroduceImg1;
    this.userIntroduceImg2 = userIntroduceImg2;
    this.userIntroduceLayout = userIntroduceLayout;
    this.userIntroduceSingleImg = userIntroduceSingleImg;
    this.userIntroduceSingleLayout = userIntroduceSingleLayout;
    this.userIntroduceState = userIntroduceState;
    this.userIntroduceTitle = userIntroduceTitle;
    this.userIntroduceVideoCover = userIntroduceVideoCover;
    this.userIntroduceVideoPlayer = userIntroduceVideoPlayer;
    this.userLevelLayout = userLevelLayout;
    this.userLevelList = userLevelList;
    this.userLevelTitle = userLevelTitle;
  }

  /**
   * Returns the exact view that was passed to bind, typed as NestedScrollView; every other field
   * was found beneath it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater has no container to build layout params
   * from and the root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag while still handing over parent, which
    // lets the inflater build layout params suited to that parent without attaching. Attaching
    // through the inflater would make it return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, because addView is called on it directly and a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is raised with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each expected child by id beneath rootView in a fixed order and builds the binding
   * only when all are found. Works for a root from inflate or one inflated elsewhere, provided it
   * is a NestedScrollView containing every id.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the first
    // view that was not found.
    int id;
    // Labeled block used for early exit: any failed lookup breaks out to the error path below,
    // while full success returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      // Each step assigns id before its lookup; that order is what makes the error message name
      // the right view.
      id = R.id.bubbleBioLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. Its generic result is cast to the declared type, so a view
      // with the right id but an incompatible class throws ClassCastException instead of the
      // missing-view error.
      LinearLayoutCompat bubbleBioLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBioLayout == null) {
        break missingId;
      }

      id = R.id.bubbleBioTv;
      AppCompatTextView bubbleBioTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBioTv == null) {
        break missingId;
      }

      id = R.id.bubbleInfoLayout;
      LinearLayoutCompat bubbleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfoLayout == null) {
        break missingId;
      }

      id = R.id.bubbleInfoTv;
      AppCompatTextView bubbleInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfoTv == null) {
        break missingId;
      }

      id = R.id.bubbleIntroduceLayout;
      LinearLayoutCompat bubbleIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIntroduceLayout == null) {
        break missingId;
      }

      id = R.id.bubbleIntroduceTv;
      AppCompatTextView bubbleIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIntroduceTv == null) {
        break missingId;
      }

      id = R.id.userGiftCenterImg;
      AppCompatImageView userGiftCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (userGiftCenterImg == null) {
        break missingId;
      }

      id = R.id.userGiftDataBanner;
      BannerViewPager userGiftDataBanner = ViewBindings.findChildViewById(rootView, id);
      if (userGiftDataBanner == null) {
        break missingId;
      }

      id = R.id.userGiftDataLayout;
      ConstraintLayout userGiftDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGiftDataLayout == null) {
        break missingId;
      }

      id = R.id.userGiftDataSubtitle;
      AppCompatTextView userGiftDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userGiftDataSubtitle == null) {
        break missingId;
      }

      id = R.id.userGiftDataTitle;
      AppCompatTextView userGiftDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGiftDataTitle == null) {
        break missingId;
      }

      id = R.id.userGiftLayout;
      CustomConstraintLayout userGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGiftLayout == null) {
        break missingId;
      }

      id = R.id.userGiftLeftHead;
      ShapeableImageView userGiftLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (userGiftLeftHead == null) {
        break missingId;
      }

      id = R.id.userGiftRightHead;
      ShapeableImageView userGiftRightHead = ViewBindings.findChildViewById(rootView, id);
      if (userGiftRightHead == null) {
        break missingId;
      }

      // Example: if the layout lacked only userGiftTitle, the fourteen lookups above succeed, id
      // becomes R.id.userGiftTitle, this check breaks out, and the thrown message names that
      // resource. The 23 lookups after it are never tried, so each call reports at most one absent
      // id.
      id = R.id.userGiftTitle;
      AppCompatTextView userGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGiftTitle == null) {
        break missingId;
      }

      id = R.id.userInfoBioEdit;
      AppCompatImageView userInfoBioEdit = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBioEdit == null) {
        break missingId;
      }

      id = R.id.userInfoBioLayout;
      LinearLayoutCompat userInfoBioLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBioLayout == null) {
        break missingId;
      }

      id = R.id.userInfoBioTv;
      AppCompatTextView userInfoBioTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBioTv == null) {
        break missingId;
      }

      id = R.id.userInfoId;
      AppCompatTextView userInfoId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoId == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      CustomConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userInfoList;
      RecyclerView userInfoList = ViewBindings.findChildViewById(rootView, id);
      if (userInfoList == null) {
        break missingId;
      }

      id = R.id.userInfoTitle;
      AppCompatTextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      id = R.id.userIntroduceCardVideo;
      MaterialCardView userIntroduceCardVideo = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceCardVideo == null) {
        break missingId;
      }

      id = R.id.userIntroduceContent;
      AppCompatTextView userIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceContent == null) {
        break missingId;
      }

      id = R.id.userIntroduceDataLayout;
      ConstraintLayout userIntroduceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceDataLayout == null) {
        break missingId;
      }

      id = R.id.userIntroduceEmpty;
      AppCompatTextView userIntroduceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceEmpty == null) {
        break missingId;
      }

      id = R.id.userIntroduceImg1;
      ShapeableImageView userIntroduceImg1 = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceImg1 == null) {
        break missingId;
      }

      id = R.id.userIntroduceImg2;
      ShapeableImageView userIntroduceImg2 = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceImg2 == null) {
        break missingId;
      }

      id = R.id.userIntroduceLayout;
      CustomConstraintLayout userIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceLayout == null) {
        break missingId;
      }

      id = R.id.userIntroduceSingleImg;
      ShapeableImageView userIntroduceSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceSingleImg == null) {
        break missingId;
      }

      id = R.id.userIntroduceSingleLayout;
      ConstraintLayout userIntroduceSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceSingleLayout == null) {
        break missingId;
      }

      id = R.id.userIntroduceState;
      AppCompatTextView userIntroduceState = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceState == null) {
        break missingId;
      }

      id = R.id.userIntroduceTitle;
      AppCompatTextView userIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.userIntroduceVideoCover;
      AppCompatImageView userIntroduceVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceVideoCover == null) {
        break missingId;
      }

      id = R.id.userIntroduceVideoPlayer;
      FrameLayout userIntroduceVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceVideoPlayer == null) {
        break missingId;
      }

      id = R.id.userLevelLayout;
      CustomConstraintLayout userLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLayout == null) {
        break missingId;
      }

      id = R.id.userLevelList;
      RecyclerView userLevelList = ViewBindings.findChildViewById(rootView, id);
      if (userLevelList == null) {
        break missingId;
      }

      // Last of the 38 checks; reaching the return below means every child field will be non-null.
      id = R.id.userLevelTitle;
      AppCompatTextView userLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all children are found. A root of any
      // other type therefore passes every lookup and then fails here with ClassCastException, not
      // with the missing-view message.
      return new FragmentUserInfoBinding((NestedScrollView) rootView, bubbleBioLayout, bubbleBioTv,
          bubbleInfoLayout, bubbleInfoTv, bubbleIntroduceLayout, bubbleIntroduceTv,
          userGiftCenterImg, userGiftDataBanner, userGiftDataLayout, userGiftDataSubtitle,
          userGiftDataTitle, userGiftLayout, userGiftLeftHead, userGiftRightHead, userGiftTitle,
          userInfoBioEdit, userInfoBioLayout, userInfoBioTv, userInfoId, userInfoLayout,
          userInfoList, userInfoTitle, userIntroduceCardVideo, userIntroduceContent,
          userIntroduceDataLayout, userIntroduceEmpty, userIntroduceImg1, userIntroduceImg2,
          userIntroduceLayout, userIntroduceSingleImg, userIntroduceSingleLayout,
          userIntroduceState, userIntroduceTitle, userIntroduceVideoCover, userIntroduceVideoPlayer,
          userLevelLayout, userLevelList, userLevelTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name so the message names the view. If the id were unknown to rootView's resources,
    // Resources.NotFoundException would be thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so
    // callers catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
