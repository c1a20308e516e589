/*
 * Binds the views of the activity_user_info_edit layout to typed final fields, so callers can
 * reach each child without looking it up again. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up every required child by id in a fixed order and fails fast with
 * a NullPointerException that names the first id it cannot find. Once built, the object only holds
 * these view references and does no further work. The root must be a LinearLayoutCompat, because
 * bind casts it to that type after all lookups succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.UserPerfectProgressView;
import com.selsano.www.widget.VideoPlayer;

/**
 * Instances are created only through bind, either directly or through an inflate method, because
 * the constructor is private. A binding that exists therefore always has every field non-null.
 */
public final class ActivityUserInfoEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayoutCompat because bind casts the view it receives
   * to that class before building the object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field here, it is final and set once in the constructor. If a view is
   * removed from the layout, the field, its constructor parameter, the lookup in bind and the
   * argument in the return call must all change together.
   */
  @NonNull
  public final ConstraintLayout clHeadLayout;

  @NonNull
  public final ConstraintLayout clParentSelf;

  @NonNull
  public final ShapeableImageView itemUserInfoVideoImg;

  @NonNull
  public final AppCompatImageView ivSelf1;

  @NonNull
  public final AppCompatImageView ivSelf2;

  @NonNull
  public final AppCompatImageView ivVideo;

  /**
   * This field's type is a widget class from the app's own widget package rather than a platform
   * or library class, so the lookup in bind only succeeds if the layout declares that exact class
   * or a subclass for this id.
   */
  @NonNull
  public final UserPerfectProgressView perfectProgress;

  /**
   * This is the NestedScrollView found in the layout. Whatever sits inside it stays reachable
   * through the other fields, because bind searches the whole subtree and not just the direct
   * children of the root.
   */
  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final AppCompatTextView tvHeadBubble;

  @NonNull
  public final AppCompatTextView tvHeadTitle;

  @NonNull
  public final AppCompatTextView tvLoveState;

  @NonNull
  public final AppCompatTextView tvQu;

  @NonNull
  public final AppCompatTextView tvSelfBubble;

  @NonNull
  public final AppCompatTextView tvSelfContent;

  /**
   * This field holds an AppCompatImageView, not a text view, so only image methods are available
   * on it without a cast.
   */
  @NonNull
  public final AppCompatImageView tvSelfIcon;

  @NonNull
  public final AppCompatTextView tvSelfState;

  @NonNull
  public final AppCompatTextView tvSelfTitle;

  @NonNull
  public final AppCompatTextView tvVideoState;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataAgeLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataAgeText;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataAimLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataAimText;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataBirthdayLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataBirthdayText;

  @NonNull
  public final AppCompatTextView userInfoEditDataBubble;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataEducationLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataEducationText;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataHeightLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataHeightText;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataIncomeLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataIncomeText;

  @NonNull
  public final ConstraintLayout userInfoEditDataLayout;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataMarriageLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataMarriageText;

  @NonNull
  public final LinearLayoutCompat userInfoEditDataNameLayout;

  @NonNull
  public final AppCompatTextView userInfoEditDataNameText;

  @NonNull
  public final AppCompatTextView userInfoEditDataTitle;

  @NonNull
  public final ShapeableImageView userInfoEditHead;

  /**
   * A ConstraintLayout Group is not drawn itself. Changing its visibility changes the visibility
   * of the views it references in the layout, so those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group userInfoEditHeadAudit;

  @NonNull
  public final ShapeableImageView userInfoEditHeadAuditBg;

  @NonNull
  public final AppCompatTextView userInfoEditHeadAuditText;

  /**
   * This field is typed as a plain View, so any view class the layout uses for this id passes the
   * lookup in bind.
   */
  @NonNull
  public final View userInfoEditHeadBg;

  @NonNull
  public final AppCompatTextView userInfoEditHeadBtn;

  @NonNull
  public final AppCompatImageView userInfoEditLoveArrowIcon;

  @NonNull
  public final AppCompatTextView userInfoEditLoveBubble;

  @NonNull
  public final ConstraintLayout userInfoEditLoveLayout;

  @NonNull
  public final AppCompatTextView userInfoEditLoveText;

  @NonNull
  public final AppCompatTextView userInfoEditLoveTitle;

  @NonNull
  public final AppCompatTextView userInfoEditPhotoBubble;

  @NonNull
  public final ConstraintLayout userInfoEditPhotoLayout;

  @NonNull
  public final RecyclerView userInfoEditPhotoRecycler;

  @NonNull
  public final AppCompatTextView userInfoEditPhotoTitle;

  @NonNull
  public final AppCompatTextView userInfoEditVideoBubble;

  @NonNull
  public final ConstraintLayout userInfoEditVideoLayout;

  @NonNull
  public final AppCompatTextView userInfoEditVideoTitle;

  @NonNull
  public final VideoPlayer videoPlayerSelf;

  /**
   * Only bind calls this constructor, and it passes the arguments in the same order as the
   * parameters. The constructor does no null checks of its own and relies on bind having rejected
   * every missing view first.
   */
  private ActivityUserInfoEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clHeadLayout, @NonNull ConstraintLayout clParentSelf,
      @NonNull ShapeableImageView itemUserInfoVideoImg, @NonNull AppCompatImageView ivSelf1,
      @NonNull AppCompatImageView ivSelf2, @NonNull AppCompatImageView ivVideo,
      @NonNull UserPerfectProgressView perfectProgress, @NonNull NestedScrollView svParent,
      @NonNull AppCompatTextView tvHeadBubble, @NonNull AppCompatTextView tvHeadTitle,
      @NonNull AppCompatTextView tvLoveState, @NonNull AppCompatTextView tvQu,
      @NonNull AppCompatTextView tvSelfBubble, @NonNull AppCompatTextView tvSelfContent,
      @NonNull AppCompatImageView tvSelfIcon, @NonNull AppCompatTextView tvSelfState,
      @NonNull AppCompatTextView tvSelfTitle, @NonNull AppCompatTextView tvVideoState,
      @NonNull LinearLayoutCompat userInfoEditDataAgeLayout,
      @NonNull AppCompatTextView userInfoEditDataAgeText,
      @NonNull LinearLayoutCompat userInfoEditDataAimLayout,
      @NonNull AppCompatTextView userInfoEditDataAimText,
      @NonNull LinearLayoutCompat userInfoEditDataBirthdayLayout,
      @NonNull AppCompatTextView userInfoEditDataBirthdayText,
      @NonNull AppCompatTextView userInfoEditDataBubble,
      @NonNull LinearLayoutCompat userInfoEditDataEducationLayout,
      @NonNull AppCompatTextView userInfoEditDataEducationText,
      @NonNull LinearLayoutCompat userInfoEditDataHeightLayout,
      @NonNull AppCompatTextView userInfoEditDataHeightText,
      @NonNull LinearLayoutCompat userInfoEditDataIncomeLayout,
      @NonNull AppCompatTextView userInfoEditDataIncomeText,
      @NonNull ConstraintLayout userInfoEditDataLayout,
      @NonNull LinearLayoutCompat userInfoEditDataMarriageLayout,
      @NonNull AppCompatTextView userInfoEditDataMarriageText,
      @NonNull LinearLayoutCompat userInfoEditDataNameLayout,
      @NonNull AppCompatTextView userInfoEditDataNameText,
      @NonNull AppCompatTextView userInfoEditDataTitle,
      @NonNull ShapeableImageView userInfoEditHead, @NonNull Group userInfoEditHeadAudit,
      @NonNull ShapeableImageView userInfoEditHeadAuditBg,
      @NonNull AppCompatTextView userInfoEditHeadAuditText, @NonNull View userInfoEditHeadBg,
      @NonNull AppCompatTextView userInfoEditHeadBtn,
      @NonNull AppCompatImageView userInfoEditLoveArrowIcon,
      @NonNull AppCompatTextView userInfoEditLoveBubble,
      @NonNull ConstraintLayout userInfoEditLoveLayout, @NonNull AppCompatTextView userInfoEditLoveText,
      @NonNull AppCompatTextView userInfoEditLoveTitle,
      @NonNull AppCompatTextView userInfoEditPhotoBubble,
      @NonNull ConstraintLayout userInfoEditPhotoLayout,
      @NonNull RecyclerView userInfoEditPhotoRecycler,
      @NonNull AppCompatTextView userInfoEditPhotoTitle,
      @NonNull AppCompatTextView userInfoEditVideoBubble,
      @NonNull ConstraintLayout userInfoEditVideoLayout,
      @NonNull AppCompatTextView userInfoEditVideoTitle, @NonNull VideoPlayer videoPlayerSelf) {
    // Each argument is stored one-to-one in the field of the same name, with no copying or
    // wrapping.
    this.rootView = rootView;
    this.clHeadLayout = clHeadLayout;
    this.clParentSelf = clParentSelf;
    this.itemUserInfoVideoImg = itemUserInfoVideoImg;
    this.ivSelf1 = ivSelf1;
    this.ivSelf2 = ivSelf2;
    this.ivVideo = ivVideo;
    this.perfectProgress = perfectProgress;
    this.svParent = svParent;
    this.tvHeadBubble = tvHeadBubble;
    this.tvHeadTitle = tvHeadTitle;
    this.tvLoveState = tvLoveState;
    this.tvQu = tvQu;
    this.tvSelfBubble = tvSelfBubble;
    this.tvSelfContent = tvSelfContent;
    this.tvSelfIcon = tvSelfIcon;
    this.tvSelfState = tvSelfState;
    this.tvSelfTitle = tvSelfTitle;
    this.tvVideoState = tvVideoState;
    this.userInfoEditDataAgeLayout = userInfoEditDataAgeLayout;
    this.userInfoEditDataAgeText = userInfoEditDataAgeText;
    this.userInfoEditDataAimLayout = userInfoEditDataAimLayout;
    this.userInfoEditDataAimText = userInfoEditDataAimText;
    this.userInfoEditDataBirthdayLayout = userInfoEditDataBirthdayLayout;
    this.userInfoEditDataBirthdayText = userInfoEditDataBirthdayText;
    this.userInfoEditDataBubble = userInfoEditDataBubble;
    this.userInfoEditDataEducationLayout = userInfoEditDataEducationLayout;
    this.userInfoEditDataEducationText = userInfoEditDataEducationText;
    this.userInfoEditDataHeightLayout = userInfoEditDataHeightLayout;
    this.userInfoEditDataHeightText = userInfoEditDataHeightText;
    this.userInfoEditDataIncomeLayout = userInfoEditDataIncomeLayout;
    this.userInfoEditDataIncomeText = userInfoEditDataIncomeText;
    this.userInfoEditDataLayout = userInfoEditDataLayout;
    this.userInfoEditDataMarriageLayout = userInfoEditDataMarriageLayout;
    this.userInfoEditDataMarriageText = userInfoEditDataMarriageText;
    this.userInfoEditDataNameLayout = userInfoEditDataNameLayout;
    this.userInfoEditDataNameText = userInfoEditDataNameText;
    this.userInfoEditDataTitle = userInfoEditDataTitle;
    this.userInfoEditHead = userInfoEditHead;
    this.userInfoEditHeadAudit = userInfoEditHeadAudit;
    this.userInfoEditHeadAuditBg = userInfoEditHeadAuditBg;
    this.userInfoEditHeadAuditText = userInfoEditHeadAuditText;
    this.userInfoEditHeadBg = userInfoEditHeadBg;
    this.userInfoEditHeadBtn = userInfoEditHeadBtn;
    this.userInfoEditLoveArrowIcon = userInfoEditLoveArrowIcon;
    this.userInfoEditLoveBubble = userInfoEditLoveBubble;
    this.userInfoEditLoveLayout = userInfoEditLoveLayout;
    this.userInfoEditLoveText = userInfoEditLoveText;
    this.userInfoEditLoveTitle = userInfoEditLoveTitle;
    this.userInfoEditPhotoBubble = userInfoEditPhotoBubble;
    this.userInfoEditPhotoLayout = userInfoEditPhotoLayout;
    this.userInfoEditPhotoRecycler = userInfoEditPhotoRecycler;
    this.userInfoEditPhotoTitle = userInfoEditPhotoTitle;
    this.userInfoEditVideoBubble = userInfoEditVideoBubble;
    this.userInfoEditVideoLayout = userInfoEditVideoLayout;
    this.userInfoEditVideoTitle = userInfoEditVideoTitle;
    this.videoPlayerSelf = videoPlayerSelf;
  }

  /**
   * Returns the same root view that bind received. This is the view to hand to setContentView or
   * to add to a container; the other fields are its descendants.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated on its own. With no parent, the
   * inflater cannot turn the root's layout_ attributes into LayoutParams until the view is later
   * added to a container.
   */
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise the addView call throws a
   * NullPointerException after inflation has already happened. A non-null parent with
   * attachToParent false lets the inflater build layout params without adding the view.
   */
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller asked to attach. Inflating with true would
    // return the parent instead of the layout root, and bind needs the root itself. Attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      // Because the parent was passed to inflate, the root already carries LayoutParams generated
      // by that parent. So addView keeps the sizes declared in the layout instead of falling back
      // to defaults.
      parent.addView(root);
    }
    // The tree is bound only after the optional attach, so a missing view throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_user_info_edit or an equivalent tree. It returns a fully
   * populated binding or throws; it never returns null or a binding with missing fields.
   */
  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup most recently tried. When the block is left by break, id is
    // therefore exactly the id that was not found, and the code after the block uses it to build
    // the error message.
    int id;
    // This labeled block gives every lookup a single exit. On success, the return inside the block
    // runs, so control reaches the lines after the block only through a break.
    missingId: {
      id = R.id.clHeadLayout;
      // ViewBindings.findChildViewById searches the views below rootView. Its generic result is
      // cast to the declared variable type at the assignment, so a view of the wrong class with
      // this id throws ClassCastException here instead of returning null. If more than one
      // descendant has the same id, whichever the search reaches first is bound.
      ConstraintLayout clHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHeadLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // a layout lacked both ivVideo and tvQu, the message would name only ivVideo, because the
      // sixth lookup breaks before the twelfth is tried.
      id = R.id.clParentSelf;
      ConstraintLayout clParentSelf = ViewBindings.findChildViewById(rootView, id);
      if (clParentSelf == null) {
        break missingId;
      }

      id = R.id.itemUserInfoVideoImg;
      ShapeableImageView itemUserInfoVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfoVideoImg == null) {
        break missingId;
      }

      id = R.id.ivSelf1;
      AppCompatImageView ivSelf1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf1 == null) {
        break missingId;
      }

      id = R.id.ivSelf2;
      AppCompatImageView ivSelf2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf2 == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Requires the view with this id to be the app's own progress widget class. A layout that
      // uses a plain view here would fail with ClassCastException, not with the missing-view
      // message.
      id = R.id.perfectProgress;
      UserPerfectProgressView perfectProgress = ViewBindings.findChildViewById(rootView, id);
      if (perfectProgress == null) {
        break missingId;
      }

      id = R.id.svParent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tvHeadBubble;
      AppCompatTextView tvHeadBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBubble == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      AppCompatTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvLoveState;
      AppCompatTextView tvLoveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveState == null) {
        break missingId;
      }

      // Worked case: if the layout lacks this id, the first eleven lookups succeed and this
      // twelfth one sets id to R.id.tvQu and gets null. The break then skips every later lookup,
      // and the code after the block throws with tvQu's resource name in the message.
      id = R.id.tvQu;
      AppCompatTextView tvQu = ViewBindings.findChildViewById(rootView, id);
      if (tvQu == null) {
        break missingId;
      }

      id = R.id.tvSelfBubble;
      AppCompatTextView tvSelfBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfBubble == null) {
        break missingId;
      }

      id = R.id.tvSelfContent;
      AppCompatTextView tvSelfContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfContent == null) {
        break missingId;
      }

      // The variable is typed as an image view, so the view with this id in the layout must be an
      // AppCompatImageView or a subclass.
      id = R.id.tvSelfIcon;
      AppCompatImageView tvSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIcon == null) {
        break missingId;
      }

      id = R.id.tvSelfState;
      AppCompatTextView tvSelfState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfState == null) {
        break missingId;
      }

      id = R.id.tvSelfTitle;
      AppCompatTextView tvSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoState;
      AppCompatTextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      // The snake_case ids from here on map to camelCase fields and variables. Renaming an id in
      // the layout changes the R.id constant referenced here, and this line then no longer
      // compiles until it is updated.
      id = R.id.user_info_edit_data_age_layout;
      LinearLayoutCompat userInfoEditDataAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataAgeLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_age_text;
      AppCompatTextView userInfoEditDataAgeText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataAgeText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_aim_layout;
      LinearLayoutCompat userInfoEditDataAimLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataAimLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_aim_text;
      AppCompatTextView userInfoEditDataAimText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataAimText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_birthday_layout;
      LinearLayoutCompat userInfoEditDataBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_birthday_text;
      AppCompatTextView userInfoEditDataBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataBirthdayText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_bubble;
      AppCompatTextView userInfoEditDataBubble = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataBubble == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_education_layout;
      LinearLayoutCompat userInfoEditDataEducationLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataEducationLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_education_text;
      AppCompatTextView userInfoEditDataEducationText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataEducationText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_height_layout;
      LinearLayoutCompat userInfoEditDataHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataHeightLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_height_text;
      AppCompatTextView userInfoEditDataHeightText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataHeightText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_income_layout;
      LinearLayoutCompat userInfoEditDataIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataIncomeLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_income_text;
      AppCompatTextView userInfoEditDataIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataIncomeText == null) {
        break missingId;
      }

      // This looks up the container that holds the preceding data rows. Those rows were found by
      // searching the whole subtree from rootView, not from this container, so their lookups do
      // not depend on it being found first.
      id = R.id.user_info_edit_data_layout;
      ConstraintLayout userInfoEditDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_marriage_layout;
      LinearLayoutCompat userInfoEditDataMarriageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataMarriageLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_marriage_text;
      AppCompatTextView userInfoEditDataMarriageText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataMarriageText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_name_layout;
      LinearLayoutCompat userInfoEditDataNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataNameLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_name_text;
      AppCompatTextView userInfoEditDataNameText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataNameText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_data_title;
      AppCompatTextView userInfoEditDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditDataTitle == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its snake_case neighbours, so both styles of R.id
      // constant are looked up in the same pass.
      id = R.id.userInfoEditHead;
      ShapeableImageView userInfoEditHead = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditHead == null) {
        break missingId;
      }

      // The Group must exist in the tree for bind to succeed. A Group with no referenced views
      // still counts as found.
      id = R.id.userInfoEditHeadAudit;
      Group userInfoEditHeadAudit = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditHeadAudit == null) {
        break missingId;
      }

      id = R.id.user_info_edit_head_audit_bg;
      ShapeableImageView userInfoEditHeadAuditBg = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditHeadAuditBg == null) {
        break missingId;
      }

      id = R.id.userInfoEditHeadAuditText;
      AppCompatTextView userInfoEditHeadAuditText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditHeadAuditText == null) {
        break missingId;
      }

      // Declared as View, this lookup fails only when the id is absent, never because of the
      // view's class.
      id = R.id.user_info_edit_head_bg;
      View userInfoEditHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditHeadBg == null) {
        break missingId;
      }

      id = R.id.userInfoEditHeadBtn;
      AppCompatTextView userInfoEditHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditHeadBtn == null) {
        break missingId;
      }

      id = R.id.user_info_edit_love_arrow_icon;
      AppCompatImageView userInfoEditLoveArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditLoveArrowIcon == null) {
        break missingId;
      }

      id = R.id.user_info_edit_love_bubble;
      AppCompatTextView userInfoEditLoveBubble = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditLoveBubble == null) {
        break missingId;
      }

      id = R.id.user_info_edit_love_layout;
      ConstraintLayout userInfoEditLoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditLoveLayout == null) {
        break missingId;
      }

      id = R.id.user_info_edit_love_text;
      AppCompatTextView userInfoEditLoveText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditLoveText == null) {
        break missingId;
      }

      id = R.id.user_info_edit_love_title;
      AppCompatTextView userInfoEditLoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditLoveTitle == null) {
        break missingId;
      }

      id = R.id.user_info_edit_photo_bubble;
      AppCompatTextView userInfoEditPhotoBubble = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditPhotoBubble == null) {
        break missingId;
      }

      id = R.id.user_info_edit_photo_layout;
      ConstraintLayout userInfoEditPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditPhotoLayout == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here. Its adapter, layout manager and item views are
      // set up elsewhere and are not reachable through this binding.
      id = R.id.user_info_edit_photo_recycler;
      RecyclerView userInfoEditPhotoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.user_info_edit_photo_title;
      AppCompatTextView userInfoEditPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditPhotoTitle == null) {
        break missingId;
      }

      id = R.id.userInfoEditVideoBubble;
      AppCompatTextView userInfoEditVideoBubble = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditVideoBubble == null) {
        break missingId;
      }

      id = R.id.userInfoEditVideoLayout;
      ConstraintLayout userInfoEditVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditVideoLayout == null) {
        break missingId;
      }

      id = R.id.userInfoEditVideoTitle;
      AppCompatTextView userInfoEditVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditVideoTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every view was found, and control
      // reaches the return call below.
      id = R.id.videoPlayerSelf;
      VideoPlayer videoPlayerSelf = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerSelf == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all lookups succeed. A root of another
      // class therefore throws ClassCastException here, but only after its children have passed
      // every lookup.
      return new ActivityUserInfoEditBinding((LinearLayoutCompat) rootView, clHeadLayout,
          clParentSelf, itemUserInfoVideoImg, ivSelf1, ivSelf2, ivVideo, perfectProgress, svParent,
          tvHeadBubble, tvHeadTitle, tvLoveState, tvQu, tvSelfBubble, tvSelfContent, tvSelfIcon,
          tvSelfState, tvSelfTitle, tvVideoState, userInfoEditDataAgeLayout, userInfoEditDataAgeText,
          userInfoEditDataAimLayout, userInfoEditDataAimText, userInfoEditDataBirthdayLayout,
          userInfoEditDataBirthdayText, userInfoEditDataBubble, userInfoEditDataEducationLayout,
          userInfoEditDataEducationText, userInfoEditDataHeightLayout, userInfoEditDataHeightText,
          userInfoEditDataIncomeLayout, userInfoEditDataIncomeText, userInfoEditDataLayout,
          userInfoEditDataMarriageLayout, userInfoEditDataMarriageText, userInfoEditDataNameLayout,
          userInfoEditDataNameText, userInfoEditDataTitle, userInfoEditHead, userInfoEditHeadAudit,
          userInfoEditHeadAuditBg, userInfoEditHeadAuditText, userInfoEditHeadBg,
          userInfoEditHeadBtn, userInfoEditLoveArrowIcon, userInfoEditLoveBubble,
          userInfoEditLoveLayout, userInfoEditLoveText, userInfoEditLoveTitle,
          userInfoEditPhotoBubble, userInfoEditPhotoLayout, userInfoEditPhotoRecycler,
          userInfoEditPhotoTitle, userInfoEditVideoBubble, userInfoEditVideoLayout,
          userInfoEditVideoTitle, videoPlayerSelf);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example a string ending in id/tvQu, which is easier to trace
    // back to the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name appended. The caller gets no partial
    // binding, and any views already found are not kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
