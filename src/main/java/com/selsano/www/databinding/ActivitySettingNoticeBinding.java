/*
 * Holds typed references to the views that the notice settings layout exposes by id, so that
 * callers can use them without looking them up again. Callers usually get an instance from
 * inflate, which builds the view tree from R.layout.activity_setting_notice and hands its root to
 * bind. Callers can also call bind directly on a tree they already hold. bind resolves 54 ids
 * under the root in a fixed order and passes every result to the private constructor, which stores
 * them in final fields. If any id cannot be found, no instance is created, and a
 * NullPointerException names the first id that failed.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * An instance cannot change after construction because every field is final. The only way to
 * create one is through bind, so any instance that exists has all of its views present.
 */
public final class ActivitySettingNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. In bind it is cast from View, so the root element of
   * the layout must be a NestedScrollView, or that cast throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The content*, title* and tvRecommend* fields are plain text views. This class never sets their
   * text, so whatever the layout declares stays until a caller changes it.
   */
  @NonNull
  public final AppCompatTextView contentFriendOnline;

  @NonNull
  public final AppCompatTextView contentMsgMaster;

  @NonNull
  public final AppCompatTextView contentMsgSound;

  @NonNull
  public final AppCompatTextView contentMsgTopDetail;

  @NonNull
  public final AppCompatTextView contentMsgTopTips;

  @NonNull
  public final AppCompatTextView contentMsgVibrate;

  @NonNull
  public final AppCompatTextView contentRecommend0;

  /**
   * Each *Layout ConstraintLayout is found by its own id, just like its child views. Hiding one of
   * these containers does not remove the fields for its children, which stay bound either way.
   */
  @NonNull
  public final ConstraintLayout friendOnlineLayout;

  /**
   * The four LinearLayoutCompat groups are bound only by id. Their order or nesting inside the
   * tree is not checked here.
   */
  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final LinearLayoutCompat layout3;

  @NonNull
  public final LinearLayoutCompat layout4;

  @NonNull
  public final ConstraintLayout msgMasterLayout;

  @NonNull
  public final ConstraintLayout msgSoundLayout;

  @NonNull
  public final ConstraintLayout msgTopDetailLayout;

  @NonNull
  public final ConstraintLayout msgTopTipsLayout;

  @NonNull
  public final ConstraintLayout msgVibrateLayout;

  @NonNull
  public final ConstraintLayout recommend0Layout;

  @NonNull
  public final ConstraintLayout recommendLayout1;

  @NonNull
  public final ConstraintLayout recommendLayout2;

  @NonNull
  public final ConstraintLayout recommendLayout3;

  /**
   * These ten SwitchCompat fields get no listener and no checked state from this class. Reading or
   * persisting their state is entirely up to the caller.
   */
  @NonNull
  public final SwitchCompat switchFriendOnline;

  @NonNull
  public final SwitchCompat switchMsgMaster;

  @NonNull
  public final SwitchCompat switchMsgSound;

  @NonNull
  public final SwitchCompat switchMsgTopDetail;

  @NonNull
  public final SwitchCompat switchMsgTopTips;

  @NonNull
  public final SwitchCompat switchMsgVibrate;

  @NonNull
  public final SwitchCompat switchRecommend0;

  @NonNull
  public final SwitchCompat switchRecommend1;

  @NonNull
  public final SwitchCompat switchRecommend2;

  @NonNull
  public final SwitchCompat switchRecommend3;

  @NonNull
  public final AppCompatTextView titleFriendOnline;

  @NonNull
  public final AppCompatTextView titleMsgMaster;

  @NonNull
  public final AppCompatTextView titleMsgSound;

  @NonNull
  public final AppCompatTextView titleMsgTopDetail;

  @NonNull
  public final AppCompatTextView titleMsgTopTips;

  @NonNull
  public final AppCompatTextView titleMsgVibrate;

  @NonNull
  public final AppCompatTextView titleRecommend0;

  @NonNull
  public final AppCompatTextView tvRecommendContent1;

  @NonNull
  public final AppCompatTextView tvRecommendContent2;

  @NonNull
  public final AppCompatTextView tvRecommendContent3;

  @NonNull
  public final AppCompatTextView tvRecommendTitle1;

  @NonNull
  public final AppCompatTextView tvRecommendTitle2;

  @NonNull
  public final AppCompatTextView tvRecommendTitle3;

  /**
   * Typed only as View, so code that needs anything beyond View methods has to cast these fields
   * itself.
   */
  @NonNull
  public final View viewFriendOnline;

  @NonNull
  public final View viewMsgMaster;

  @NonNull
  public final View viewMsgSound;

  @NonNull
  public final View viewMsgTopDetail;

  @NonNull
  public final View viewMsgTopTips;

  @NonNull
  public final View viewMsgVibrate;

  @NonNull
  public final View viewRecommend0;

  @NonNull
  public final View viewRecommend1;

  @NonNull
  public final View viewRecommend2;

  @NonNull
  public final View viewRecommend3;

  /**
   * Called only from bind. The parameters sit in long runs of the same type, so swapping two
   * neighbours in the argument list would still compile but would quietly wire a field to the
   * wrong view. Any reordering must change the declaration and the call in bind together.
   */
  private ActivitySettingNoticeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView contentFriendOnline, @NonNull AppCompatTextView contentMsgMaster,
      @NonNull AppCompatTextView contentMsgSound, @NonNull AppCompatTextView contentMsgTopDetail,
      @NonNull AppCompatTextView contentMsgTopTips, @NonNull AppCompatTextView contentMsgVibrate,
      @NonNull AppCompatTextView contentRecommend0, @NonNull ConstraintLayout friendOnlineLayout,
      @NonNull LinearLayoutCompat layout1, @NonNull LinearLayoutCompat layout2,
      @NonNull LinearLayoutCompat layout3, @NonNull LinearLayoutCompat layout4,
      @NonNull ConstraintLayout msgMasterLayout, @NonNull ConstraintLayout msgSoundLayout,
      @NonNull ConstraintLayout msgTopDetailLayout, @NonNull ConstraintLayout msgTopTipsLayout,
      @NonNull ConstraintLayout msgVibrateLayout, @NonNull ConstraintLayout recommend0Layout,
      @NonNull ConstraintLayout recommendLayout1, @NonNull ConstraintLayout recommendLayout2,
      @NonNull ConstraintLayout recommendLayout3, @NonNull SwitchCompat switchFriendOnline,
      @NonNull SwitchCompat switchMsgMaster, @NonNull SwitchCompat switchMsgSound,
      @NonNull SwitchCompat switchMsgTopDetail, @NonNull SwitchCompat switchMsgTopTips,
      @NonNull SwitchCompat switchMsgVibrate, @NonNull SwitchCompat switchRecommend0,
      @NonNull SwitchCompat switchRecommend1, @NonNull SwitchCompat switchRecommend2,
      @NonNull SwitchCompat switchRecommend3, @NonNull AppCompatTextView titleFriendOnline,
      @NonNull AppCompatTextView titleMsgMaster, @NonNull AppCompatTextView titleMsgSound,
      @NonNull AppCompatTextView titleMsgTopDetail, @NonNull AppCompatTextView titleMsgTopTips,
      @NonNull AppCompatTextView titleMsgVibrate, @NonNull AppCompatTextView titleRecommend0,
      @NonNull AppCompatTextView tvRecommendContent1,
      @NonNull AppCompatTextView tvRecommendContent2,
      @NonNull AppCompatTextView tvRecommendContent3,
      @NonNull AppCompatTextView tvRecommendTitle1,
      @NonNull AppCompatTextView tvRecommendTitle2,
      @NonNull AppCompatTextView tvRecommendTitle3, @NonNull View viewFriendOnline,
      @NonNull View viewMsgMaster, @NonNull View viewMsgSound, @NonNull View viewMsgTopDetail,
      @NonNull View viewMsgTopTips, @NonNull View viewMsgVibrate, @NonNull View viewRecommend0,
      @NonNull View viewRecommend1, @NonNull View viewRecommend2, @NonNull View viewRecommend3) {
    // Stores references to the same view objects the caller's tree holds. Changes made through
    // these fields show up directly on screen.
    this.rootView = rootView;
    this.contentFriendOnline = contentFriendOnline;
    this.contentMsgMaster = contentMsgMaster;
    this.contentMsgSound = contentMsgSound;
    this.contentMsgTopDetail = contentMsgTopDetail;
    this.contentMsgTopTips = contentMsgTopTips;
    this.contentMsgVibrate = contentMsgVibrate;
    this.contentRecommend0 = contentRecommend0;
    this.friendOnlineLayout = friendOnlineLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.msgMasterLayout = msgMasterLayout;
    this.msgSoundLayout = msgSoundLayout;
    this.msgTopDetailLayout = msgTopDetailLayout;
    this.msgTopTipsLayout = msgTopTipsLayout;
    this.msgVibrateLayout = msgVibrateLayout;
    this.recommend0Layout = recommend0Layout;
    this.recommendLayout1 = recommendLayout1;
    this.recommendLayout2 = recommendLayout2;
    this.recommendLayout3 = recommendLayout3;
    this.switchFriendOnline = switchFriendOnline;
    this.switchMsgMaster = switchMsgMaster;
    this.switchMsgSound = switchMsgSound;
    this.switchMsgTopDetail = switchMsgTopDetail;
    this.switchMsgTopTips = switchMsgTopTips;
    this.switchMsgVibrate = switchMsgVibrate;
    this.switchRecommend0 = switchRecommend0;
    this.switchRecommend1 = switchRecommend1;
    this.switchRecommend2 = switchRecommend2;
    this.switchRecommend3 = switchRecommend3;
    this.titleFriendOnline = titleFriendOnline;
    this.titleMsgMaster = titleMsgMaster;
    this.titleMsgSound = titleMsgSound;
    this.titleMsgTopDetail = titleMsgTopDetail;
    this.titleMsgTopTips = titleMsgTopTips;
    this.titleMsgVibrate = titleMsgVibrate;
    this.titleRecommend0 = titleRecommend0;
    this.tvRecommendContent1 = tvRecommendContent1;
    this.tvRecommendContent2 = tvRecommendContent2;
    this.tvRecommendContent3 = tvRecommendContent3;
    this.tvRecommendTitle1 = tvRecommendTitle1;
    this.tvRecommendTitle2 = tvRecommendTitle2;
    this.tvRecommendTitle3 = tvRecommendTitle3;
    this.viewFriendOnline = viewFriendOnline;
    this.viewMsgMaster = viewMsgMaster;
    this.viewMsgSound = viewMsgSound;
    this.viewMsgTopDetail = viewMsgTopDetail;
    this.viewMsgTopTips = viewMsgTopTips;
    this.viewMsgVibrate = viewMsgVibrate;
    this.viewRecommend0 = viewRecommend0;
    this.viewRecommend1 = viewRecommend1;
    this.viewRecommend2 = viewRecommend2;
    this.viewRecommend3 = viewRecommend3;
  }

  /**
   * Returns the exact root passed to bind. After inflate(inflater), that root has no parent yet
   * and must be attached by the caller, for example as activity content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The tree is therefore built with no parent, and the root
   * element's layout_* attributes get no LayoutParams from a parent.
   */
  @NonNull
  public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must only be true when parent is non-null, because otherwise parent.addView
   * throws a NullPointerException after the tree has been built.
   */
  @NonNull
  public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted. With attach set,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // from the wrong view. Passing parent still lets the inflater build matching LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.activity_setting_notice, parent, false);
    // Adding the view by hand keeps the returned root as the inflated view while still placing it
    // under parent when that was requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failed lookup surfaces from bind as an exception. When attachToParent was true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Either every lookup succeeds and a full binding is returned, or nothing is returned at all.
   * Lookups run in the same order as the fields, and the first missing id stops the search. The
   * lookups do not depend on rootView's own type; it is cast only once every id has been found.
   */
  @NonNull
  public static ActivitySettingNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the shared error
    // code below. A successful run returns from inside the block, so the lines after it run only
    // on failure.
    missingId: {
      // id is set before each lookup so that, at a break, it holds exactly the id that failed and
      // the error message can name it.
      id = R.id.contentFriendOnline;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // type comes from the local variable, so a view of another class carrying this id throws
      // ClassCastException here instead of producing null.
      AppCompatTextView contentFriendOnline = ViewBindings.findChildViewById(rootView, id);
      if (contentFriendOnline == null) {
        break missingId;
      }

      id = R.id.contentMsgMaster;
      AppCompatTextView contentMsgMaster = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgMaster == null) {
        break missingId;
      }

      id = R.id.contentMsgSound;
      AppCompatTextView contentMsgSound = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgSound == null) {
        break missingId;
      }

      id = R.id.contentMsgTopDetail;
      AppCompatTextView contentMsgTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgTopDetail == null) {
        break missingId;
      }

      id = R.id.contentMsgTopTips;
      AppCompatTextView contentMsgTopTips = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgTopTips == null) {
        break missingId;
      }

      id = R.id.contentMsgVibrate;
      AppCompatTextView contentMsgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgVibrate == null) {
        break missingId;
      }

      id = R.id.contentRecommend0;
      AppCompatTextView contentRecommend0 = ViewBindings.findChildViewById(rootView, id);
      if (contentRecommend0 == null) {
        break missingId;
      }

      // The containers are looked up the same way as the leaf views. A container missing from the
      // tree fails the bind even if its children would be found.
      id = R.id.friendOnlineLayout;
      ConstraintLayout friendOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendOnlineLayout == null) {
        break missingId;
      }

      // The numbered layout ids are resolved one after another like every other id. If layout3
      // were absent, layout1 and layout2 would already have been found, and the error would name
      // layout3.
      id = R.id.layout1;
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayoutCompat layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayoutCompat layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.msgMasterLayout;
      ConstraintLayout msgMasterLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgMasterLayout == null) {
        break missingId;
      }

      id = R.id.msgSoundLayout;
      ConstraintLayout msgSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgSoundLayout == null) {
        break missingId;
      }

      id = R.id.msgTopDetailLayout;
      ConstraintLayout msgTopDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgTopDetailLayout == null) {
        break missingId;
      }

      id = R.id.msgTopTipsLayout;
      ConstraintLayout msgTopTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgTopTipsLayout == null) {
        break missingId;
      }

      id = R.id.msgVibrateLayout;
      ConstraintLayout msgVibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgVibrateLayout == null) {
        break missingId;
      }

      id = R.id.recommend0Layout;
      ConstraintLayout recommend0Layout = ViewBindings.findChildViewById(rootView, id);
      if (recommend0Layout == null) {
        break missingId;
      }

      id = R.id.recommendLayout1;
      ConstraintLayout recommendLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout1 == null) {
        break missingId;
      }

      id = R.id.recommendLayout2;
      ConstraintLayout recommendLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout2 == null) {
        break missingId;
      }

      id = R.id.recommendLayout3;
      ConstraintLayout recommendLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout3 == null) {
        break missingId;
      }

      // Every switch is required. The layout cannot leave one out, even for an option that is
      // hidden.
      id = R.id.switchFriendOnline;
      SwitchCompat switchFriendOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchFriendOnline == null) {
        break missingId;
      }

      id = R.id.switchMsgMaster;
      SwitchCompat switchMsgMaster = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgMaster == null) {
        break missingId;
      }

      id = R.id.switchMsgSound;
      SwitchCompat switchMsgSound = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgSound == null) {
        break missingId;
      }

      id = R.id.switchMsgTopDetail;
      SwitchCompat switchMsgTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgTopDetail == null) {
        break missingId;
      }

      id = R.id.switchMsgTopTips;
      SwitchCompat switchMsgTopTips = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgTopTips == null) {
        break missingId;
      }

      id = R.id.switchMsgVibrate;
      SwitchCompat switchMsgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgVibrate == null) {
        break missingId;
      }

      id = R.id.switchRecommend0;
      SwitchCompat switchRecommend0 = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend0 == null) {
        break missingId;
      }

      id = R.id.switchRecommend1;
      SwitchCompat switchRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend1 == null) {
        break missingId;
      }

      id = R.id.switchRecommend2;
      SwitchCompat switchRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend2 == null) {
        break missingId;
      }

      id = R.id.switchRecommend3;
      SwitchCompat switchRecommend3 = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend3 == null) {
        break missingId;
      }

      // The title lookups come after all the switches. A layout missing both a switch and a title
      // therefore reports the switch.
      id = R.id.titleFriendOnline;
      AppCompatTextView titleFriendOnline = ViewBindings.findChildViewById(rootView, id);
      if (titleFriendOnline == null) {
        break missingId;
      }

      id = R.id.titleMsgMaster;
      AppCompatTextView titleMsgMaster = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgMaster == null) {
        break missingId;
      }

      id = R.id.titleMsgSound;
      AppCompatTextView titleMsgSound = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgSound == null) {
        break missingId;
      }

      id = R.id.titleMsgTopDetail;
      AppCompatTextView titleMsgTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgTopDetail == null) {
        break missingId;
      }

      id = R.id.titleMsgTopTips;
      AppCompatTextView titleMsgTopTips = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgTopTips == null) {
        break missingId;
      }

      id = R.id.titleMsgVibrate;
      AppCompatTextView titleMsgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgVibrate == null) {
        break missingId;
      }

      id = R.id.titleRecommend0;
      AppCompatTextView titleRecommend0 = ViewBindings.findChildViewById(rootView, id);
      if (titleRecommend0 == null) {
        break missingId;
      }

      // The three content ids are checked before the three title ids, following the field order
      // rather than any position on screen.
      id = R.id.tvRecommendContent1;
      AppCompatTextView tvRecommendContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent1 == null) {
        break missingId;
      }

      id = R.id.tvRecommendContent2;
      AppCompatTextView tvRecommendContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent2 == null) {
        break missingId;
      }

      id = R.id.tvRecommendContent3;
      AppCompatTextView tvRecommendContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent3 == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle1;
      AppCompatTextView tvRecommendTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle1 == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle2;
      AppCompatTextView tvRecommendTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle2 == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle3;
      AppCompatTextView tvRecommendTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle3 == null) {
        break missingId;
      }

      // The view* entries only need to be some View, so any widget type with a matching id passes,
      // and no ClassCastException can occur for them.
      id = R.id.viewFriendOnline;
      View viewFriendOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendOnline == null) {
        break missingId;
      }

      id = R.id.viewMsgMaster;
      View viewMsgMaster = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgMaster == null) {
        break missingId;
      }

      id = R.id.viewMsgSound;
      View viewMsgSound = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgSound == null) {
        break missingId;
      }

      id = R.id.viewMsgTopDetail;
      View viewMsgTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgTopDetail == null) {
        break missingId;
      }

      id = R.id.viewMsgTopTips;
      View viewMsgTopTips = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgTopTips == null) {
        break missingId;
      }

      id = R.id.viewMsgVibrate;
      View viewMsgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgVibrate == null) {
        break missingId;
      }

      id = R.id.viewRecommend0;
      View viewRecommend0 = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend0 == null) {
        break missingId;
      }

      id = R.id.viewRecommend1;
      View viewRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend1 == null) {
        break missingId;
      }

      id = R.id.viewRecommend2;
      View viewRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend2 == null) {
        break missingId;
      }

      // This is the last of the 54 checks. Reaching the return means every field can be given a
      // non-null value.
      id = R.id.viewRecommend3;
      View viewRecommend3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend3 == null) {
        break missingId;
      }

      // This is the only place rootView is cast. A root of another type throws ClassCastException
      // here, after all the lookups have already succeeded.
      return new ActivitySettingNoticeBinding((NestedScrollView) rootView, contentFriendOnline,
          contentMsgMaster, contentMsgSound, contentMsgTopDetail, contentMsgTopTips,
          contentMsgVibrate, contentRecommend0, friendOnlineLayout, layout1, layout2, layout3,
          layout4, msgMasterLayout, msgSoundLayout, msgTopDetailLayout, msgTopTipsLayout,
          msgVibrateLayout, recommend0Layout, recommendLayout1, recommendLayout2, recommendLayout3,
          switchFriendOnline, switchMsgMaster, switchMsgSound, switchMsgTopDetail, switchMsgTopTips,
          switchMsgVibrate, switchRecommend0, switchRecommend1, switchRecommend2, switchRecommend3,
          titleFriendOnline, titleMsgMaster, titleMsgSound, titleMsgTopDetail, titleMsgTopTips,
          titleMsgVibrate, titleRecommend0, tvRecommendContent1, tvRecommendContent2,
          tvRecommendContent3, tvRecommendTitle1, tvRecommendTitle2, tvRecommendTitle3,
          viewFriendOnline, viewMsgMaster, viewMsgSound, viewMsgTopDetail, viewMsgTopTips,
          viewMsgVibrate, viewRecommend0, viewRecommend1, viewRecommend2, viewRecommend3);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:type/entry
    // form, for example package:id/switchMsgSound when that switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object. The
    // message ends with the full resource name, such as "Missing required view with ID: " followed
    // by package:id/switchMsgSound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
