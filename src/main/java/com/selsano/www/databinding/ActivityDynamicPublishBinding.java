/*
 * Holds typed references to nineteen child views of the activity_dynamic_publish layout and its
 * ConstraintLayout root, among them an edit text, two RecyclerViews, a NestedScrollView and
 * several text and image views. Both inflate overloads build the tree and pass its root to bind,
 * which looks up each child by id in a fixed order and only then calls the private constructor. If
 * any lookup fails no instance is created, so callers never receive a partly filled holder.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ActivityDynamicPublishBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout whose root is
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final AppCompatEditText dynamicEdit;

  @NonNull
  public final AppCompatTextView dynamicEditNum;

  @NonNull
  public final AppCompatTextView dynamicPublishDelete;

  @NonNull
  public final RecyclerView dynamicPublishList;

  @NonNull
  public final AppCompatImageView dynamicPublishVideoDelete;

  @NonNull
  public final AppCompatImageView dynamicPublishVideoImg;

  /**
   * Declared as CustomConstraintLayout, so the view carrying dynamic_publish_video_layout in the
   * XML must be that class or a subclass; a plain ConstraintLayout would fail the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CustomConstraintLayout dynamicPublishVideoLayout;

  @NonNull
  public final AppCompatImageView dynamicPublishVideoPlayImg;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView titleRightBtn;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTagTitle;

  /**
   * Arguments are positional and many share a type (six AppCompatTextView and five
   * AppCompatImageView parameters), so swapping two of them in the call from bind would still
   * compile but bind the wrong views.
   */
  private ActivityDynamicPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull AppCompatEditText dynamicEdit,
      @NonNull AppCompatTextView dynamicEditNum, @NonNull AppCompatTextView dynamicPublishDelete,
      @NonNull RecyclerView dynamicPublishList,
      @NonNull AppCompatImageView dynamicPublishVideoDelete,
      @NonNull AppCompatImageView dynamicPublishVideoImg,
      @NonNull CustomConstraintLayout dynamicPublishVideoLayout,
      @NonNull AppCompatImageView dynamicPublishVideoPlayImg, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout rlMedia, @NonNull RecyclerView rvTag,
      @NonNull NestedScrollView scroll, @NonNull AppCompatImageView titleBack,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleName,
      @NonNull AppCompatTextView titleRightBtn, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTagTitle) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.dynamicEdit = dynamicEdit;
    this.dynamicEditNum = dynamicEditNum;
    this.dynamicPublishDelete = dynamicPublishDelete;
    this.dynamicPublishList = dynamicPublishList;
    this.dynamicPublishVideoDelete = dynamicPublishVideoDelete;
    this.dynamicPublishVideoImg = dynamicPublishVideoImg;
    this.dynamicPublishVideoLayout = dynamicPublishVideoLayout;
    this.dynamicPublishVideoPlayImg = dynamicPublishVideoPlayImg;
    this.ivMore = ivMore;
    this.rlMedia = rlMedia;
    this.rvTag = rvTag;
    this.scroll = scroll;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleRightBtn = titleRightBtn;
    this.tvMore = tvMore;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent, when given, only supplies layout parameters, and
    // bind always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The block exits at the first null, so views later in this order are not searched and an
      // XML missing both clTag and tvTagTitle reports only clTag.
      id = R.id.clTag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.dynamic_edit;
      AppCompatEditText dynamicEdit = ViewBindings.findChildViewById(rootView, id);
      if (dynamicEdit == null) {
        break missingId;
      }

      id = R.id.dynamic_edit_num;
      AppCompatTextView dynamicEditNum = ViewBindings.findChildViewById(rootView, id);
      if (dynamicEditNum == null) {
        break missingId;
      }

      id = R.id.dynamicPublishDelete;
      AppCompatTextView dynamicPublishDelete = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishDelete == null) {
        break missingId;
      }

      // dynamicPublishList and rvTag are both RecyclerView, so mixing up their ids here would
      // still compile and cast without error but bind the wrong list.
      id = R.id.dynamicPublishList;
      RecyclerView dynamicPublishList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishList == null) {
        break missingId;
      }

      // Field names are the ids in camelCase: dynamic_publish_video_delete becomes
      // dynamicPublishVideoDelete, while an id already written as dynamicPublishDelete keeps its
      // spelling.
      id = R.id.dynamic_publish_video_delete;
      AppCompatImageView dynamicPublishVideoDelete = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishVideoDelete == null) {
        break missingId;
      }

      id = R.id.dynamic_publish_video_img;
      AppCompatImageView dynamicPublishVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishVideoImg == null) {
        break missingId;
      }

      id = R.id.dynamic_publish_video_layout;
      // findChildViewById returns its generic type, so the cast happens at this assignment; a view
      // with this id but an unrelated class throws ClassCastException rather than yielding null.
      CustomConstraintLayout dynamicPublishVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishVideoLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_publish_video_play_img;
      AppCompatImageView dynamicPublishVideoPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishVideoPlayImg == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rlMedia;
      RelativeLayout rlMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Here the id is title_layout, a different resource from R.id.titleLayout looked up in
      // ActivityDynamicTagBinding; renaming either in XML must be matched on the corresponding
      // line.
      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_right_btn;
      AppCompatTextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      AppCompatTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityDynamicPublishBinding((ConstraintLayout) rootView, clTag, dynamicEdit,
          dynamicEditNum, dynamicPublishDelete, dynamicPublishList, dynamicPublishVideoDelete,
          dynamicPublishVideoImg, dynamicPublishVideoLayout, dynamicPublishVideoPlayImg, ivMore,
          rlMedia, rvTag, scroll, titleBack, titleLayout, titleName, titleRightBtn, tvMore,
          tvTagTitle);
    }
    // getResourceName gives the full package:type/entry name of the recorded id, for example
    // ending in id/tvTagTitle when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
