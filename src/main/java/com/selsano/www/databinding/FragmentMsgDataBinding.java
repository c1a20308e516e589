/*
 * Binds the fragment_msg_data layout to typed, final fields so callers can reach its views without
 * their own lookups. The inflate overloads create the layout root and hand it to bind, or a caller
 * can pass an already inflated root straight to bind. bind looks up nine required views beneath
 * the root in a fixed order and wraps the included layout in its own binding. It builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first absent ID.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.selsano.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMsgDataBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot. bind casts the passed view to
   * CoordinatorLayout only after all lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnRecommendOpen;

  @NonNull
  public final AppBarLayout homeBoyAppbar;

  @NonNull
  public final LinearLayoutCompat homeBoyAppbarContent;

  @NonNull
  public final AppCompatImageView ivOnlineReward;

  @NonNull
  public final LinearLayoutCompat llPrivacyRecommend;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's views are reached
   * through that binding.
   */
  @NonNull
  public final IncludeFloatMsgNoticeAppBinding msgNoticeSwitchLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentMsgDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnRecommendOpen, @NonNull AppBarLayout homeBoyAppbar,
      @NonNull LinearLayoutCompat homeBoyAppbarContent,
      @NonNull AppCompatImageView ivOnlineReward,
      @NonNull LinearLayoutCompat llPrivacyRecommend,
      @NonNull IncludeFloatMsgNoticeAppBinding msgNoticeSwitchLayout,
      @NonNull RecyclerView rvList, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.btnRecommendOpen = btnRecommendOpen;
    this.homeBoyAppbar = homeBoyAppbar;
    this.homeBoyAppbarContent = homeBoyAppbarContent;
    this.ivOnlineReward = ivOnlineReward;
    this.llPrivacyRecommend = llPrivacyRecommend;
    this.msgNoticeSwitchLayout = msgNoticeSwitchLayout;
    this.rvList = rvList;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, because inflate with attach set to true would return the parent instead
    // of the new root that bind needs. The parent is still passed so that the root's layout params
    // are built for it. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_msg_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding the failing ID, which skips the constructor
    // and reaches the throw. Because the lookups run in field order, only the first missing view
    // is reported.
    missingId: {
      id = R.id.btnRecommendOpen;
      MaterialButton btnRecommendOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendOpen == null) {
        break missingId;
      }

      id = R.id.home_boy_appbar;
      AppBarLayout homeBoyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyAppbar == null) {
        break missingId;
      }

      id = R.id.home_boy_appbar_content;
      LinearLayoutCompat homeBoyAppbarContent = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyAppbarContent == null) {
        break missingId;
      }

      id = R.id.ivOnlineReward;
      AppCompatImageView ivOnlineReward = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineReward == null) {
        break missingId;
      }

      id = R.id.llPrivacyRecommend;
      LinearLayoutCompat llPrivacyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyRecommend == null) {
        break missingId;
      }

      id = R.id.msg_notice_switch_layout;
      View msgNoticeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeSwitchLayout == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and passed to the nested binding's
      // bind. Any exception from there propagates before rvList and the later views are checked.
      IncludeFloatMsgNoticeAppBinding binding_msgNoticeSwitchLayout = IncludeFloatMsgNoticeAppBinding.bind(msgNoticeSwitchLayout);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      return new FragmentMsgDataBinding((CoordinatorLayout) rootView, btnRecommendOpen,
          homeBoyAppbar, homeBoyAppbarContent, ivOnlineReward, llPrivacyRecommend,
          binding_msgNoticeSwitchLayout, rvList, tabIndicator, tabViewPager);
    }
    // getResourceName turns the numeric ID into package:type/entry text. For example, if rvList is
    // absent, the message ends with ":id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
