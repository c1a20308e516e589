/*
 * Binds the fragment_user_dynamic layout, holding a RecyclerView, a FixRefreshLayout, a
 * NestedScrollView and various text, image, line and layout views as final typed fields. inflate
 * creates a detached root and hands it to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up all seventeen required views beneath the root in declaration order and
 * builds the instance only when each one is found. Otherwise it throws with the resource name of
 * the first missing view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentUserDynamicBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to ConstraintLayout only after all
   * lookups succeed, so a wrong root type shows up as ClassCastException rather than as a
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyBtn1;

  @NonNull
  public final AppCompatTextView emptyBtn2;

  @NonNull
  public final AppCompatImageView emptyDian;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references. It is
   * still a View in the hierarchy, so findChildViewById locates it like any other child.
   */
  @NonNull
  public final Group emptyGroup2;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final CustomConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  @NonNull
  public final AppCompatTextView emptyTitle;

  /**
   * No narrower type is exposed for these two fields, so callers get only View methods on them.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final AppCompatTextView listEmptyDay;

  /**
   * Guideline is also a View and is found by ID like the rest. It supplies a position for
   * constraints rather than drawing content.
   */
  @NonNull
  public final Guideline listEmptyGuideLine;

  @NonNull
  public final ConstraintLayout listEmptyTimeLayout;

  /**
   * Unlike in FragmentStoryRecommendBinding, where this type is the root itself, here it sits
   * below the root and is found by lookup.
   */
  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RecyclerView userDynamicList;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private FragmentUserDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyBtn1, @NonNull AppCompatTextView emptyBtn2,
      @NonNull AppCompatImageView emptyDian, @NonNull Group emptyGroup2,
      @NonNull AppCompatImageView emptyIcon, @NonNull AppCompatImageView emptyImg,
      @NonNull CustomConstraintLayout emptyLayout, @NonNull AppCompatTextView emptySubtitle,
      @NonNull AppCompatTextView emptyTitle, @NonNull View lineHorizontal,
      @NonNull View lineVertical, @NonNull AppCompatTextView listEmptyDay,
      @NonNull Guideline listEmptyGuideLine, @NonNull ConstraintLayout listEmptyTimeLayout,
      @NonNull FixRefreshLayout listSmartRefresh, @NonNull NestedScrollView scrollLayout,
      @NonNull RecyclerView userDynamicList) {
    this.rootView = rootView;
    this.emptyBtn1 = emptyBtn1;
    this.emptyBtn2 = emptyBtn2;
    this.emptyDian = emptyDian;
    this.emptyGroup2 = emptyGroup2;
    this.emptyIcon = emptyIcon;
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.listEmptyDay = listEmptyDay;
    this.listEmptyGuideLine = listEmptyGuideLine;
    this.listEmptyTimeLayout = listEmptyTimeLayout;
    this.listSmartRefresh = listSmartRefresh;
    this.scrollLayout = scrollLayout;
    this.userDynamicList = userDynamicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the new root rather than the parent. The parent is
    // still passed so the root's layout params are built for it. If attachToParent is true and
    // parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // On the first null lookup, control leaves this block with id set to that view's ID. For
    // example, if emptyTitle is absent, the eight lookups before it succeed, the eight after it
    // never run, and the message names emptyTitle.
    missingId: {
      id = R.id.emptyBtn1;
      AppCompatTextView emptyBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn1 == null) {
        break missingId;
      }

      id = R.id.emptyBtn2;
      AppCompatTextView emptyBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn2 == null) {
        break missingId;
      }

      id = R.id.emptyDian;
      AppCompatImageView emptyDian = ViewBindings.findChildViewById(rootView, id);
      if (emptyDian == null) {
        break missingId;
      }

      id = R.id.emptyGroup2;
      Group emptyGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup2 == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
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

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.list_empty_day;
      AppCompatTextView listEmptyDay = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyDay == null) {
        break missingId;
      }

      id = R.id.list_empty_guide_line;
      Guideline listEmptyGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyGuideLine == null) {
        break missingId;
      }

      id = R.id.list_empty_time_layout;
      ConstraintLayout listEmptyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTimeLayout == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child of the root, so it searches the whole
      // subtree and not only direct children. This refresh layout may therefore sit at any depth.
      id = R.id.list_smart_refresh;
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.userDynamicList;
      RecyclerView userDynamicList = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicList == null) {
        break missingId;
      }

      return new FragmentUserDynamicBinding((ConstraintLayout) rootView, emptyBtn1, emptyBtn2,
          emptyDian, emptyGroup2, emptyIcon, emptyImg, emptyLayout, emptySubtitle, emptyTitle,
          lineHorizontal, lineVertical, listEmptyDay, listEmptyGuideLine, listEmptyTimeLayout,
          listSmartRefresh, scrollLayout, userDynamicList);
    }
    // getResourceName gives package:type/entry text, so when list_empty_day is absent the message
    // ends with ":id/list_empty_day". The thrown NullPointerException carries that message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
