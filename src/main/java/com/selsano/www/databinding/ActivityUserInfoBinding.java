/*
 * Binds the views of the activity_user_info layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind looks up each required view under the root in a
 * fixed order and builds the binding only once all 35 are found. The first view that is missing
 * ends the lookup with a NullPointerException naming its resource. The resulting object is
 * immutable: each reference is set once in the private constructor and exposed as a final field
 * or, for the root, through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;
import com.selsano.www.widget.UserGuardView;
import com.selsano.www.widget.UserInfoAuthView;
import com.selsano.www.widget.UserInfoBannerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlenia.comm.widget.FixRefreshLayout;
import com.fenlenia.comm.widget.MarqueeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Final and created only through bind, so each instance holds one complete set of non-null view
 * references for a single inflated hierarchy; nothing here queries the hierarchy again after
 * construction.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final FixRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, even though bind
   * still requires it to be present.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabPager;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatImageView titleRightIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvGreetBubble;

  @NonNull
  public final AppCompatTextView tvIpAddress;

  @NonNull
  public final TextViewTypeface tvSex;

  @NonNull
  public final AppCompatImageView userAttention;

  @NonNull
  public final SVGAImageView userAttentionSvga;

  @NonNull
  public final UserGuardView userGuard;

  @NonNull
  public final AppBarLayout userInfoAppbar;

  /**
   * Despite the button naming, this one is a LinearLayoutCompat container while buttons 2 to 4 are
   * MaterialButton instances, so code that treats all four alike has to work through their common
   * View type.
   */
  @NonNull
  public final LinearLayoutCompat userInfoBottomButton1;

  @NonNull
  public final SVGAImageView userInfoBottomButton1Svga;

  @NonNull
  public final MaterialButton userInfoBottomButton2;

  @NonNull
  public final MaterialButton userInfoBottomButton3;

  @NonNull
  public final MaterialButton userInfoBottomButton4;

  @NonNull
  public final ConstraintLayout userInfoBottomLayout;

  @NonNull
  public final CollapsingToolbarLayout userInfoCollapsing;

  @NonNull
  public final CustomConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatImageView userInfoRedPocket;

  @NonNull
  public final View userInfoTopBgView;

  @NonNull
  public final View userLine;

  @NonNull
  public final MarqueeTextView userName;

  @NonNull
  public final LinearLayoutCompat userNameLayout;

  @NonNull
  public final UserInfoBannerView userPhotoBanner;

  @NonNull
  public final LinearLayoutCompat userSexLayout;

  @NonNull
  public final UserInfoAuthView viewUserInfoAuth;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivVip, @NonNull RecyclerView rvLabel,
      @NonNull FixRefreshLayout smartRefreshLayout, @NonNull View statusBarView,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabPager,
      @NonNull AppCompatImageView titleBack, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatImageView titleRightIcon,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvGreetBubble,
      @NonNull AppCompatTextView tvIpAddress, @NonNull TextViewTypeface tvSex,
      @NonNull AppCompatImageView userAttention, @NonNull SVGAImageView userAttentionSvga,
      @NonNull UserGuardView userGuard, @NonNull AppBarLayout userInfoAppbar,
      @NonNull LinearLayoutCompat userInfoBottomButton1,
      @NonNull SVGAImageView userInfoBottomButton1Svga,
      @NonNull MaterialButton userInfoBottomButton2, @NonNull MaterialButton userInfoBottomButton3,
      @NonNull MaterialButton userInfoBottomButton4, @NonNull ConstraintLayout userInfoBottomLayout,
      @NonNull CollapsingToolbarLayout userInfoCollapsing,
      @NonNull CustomConstraintLayout userInfoLayout,
      @NonNull AppCompatImageView userInfoRedPocket, @NonNull View userInfoTopBgView,
      @NonNull View userLine, @NonNull MarqueeTextView userName,
      @NonNull LinearLayoutCompat userNameLayout, @NonNull UserInfoBannerView userPhotoBanner,
      @NonNull LinearLayoutCompat userSexLayout, @NonNull UserInfoAuthView viewUserInfoAuth) {
    // Plain assignments with no checks. The argument order in bind must match this parameter list
    // exactly, because several parameters share a type, such as the six AppCompatImageView ones,
    // and a swapped pair would still compile.
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivVip = ivVip;
    this.rvLabel = rvLabel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBarView = statusBarView;
    this.tabIndicator = tabIndicator;
    this.tabPager = tabPager;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleRightIcon = titleRightIcon;
    this.toolbar = toolbar;
    this.tvGreetBubble = tvGreetBubble;
    this.tvIpAddress = tvIpAddress;
    this.tvSex = tvSex;
    this.userAttention = userAttention;
    this.userAttentionSvga = userAttentionSvga;
    this.userGuard = userGuard;
    this.userInfoAppbar = userInfoAppbar;
    this.userInfoBottomButton1 = userInfoBottomButton1;
    this.userInfoBottomButton1Svga = userInfoBottomButton1Svga;
    this.userInfoBottomButton2 = userInfoBottomButton2;
    this.userInfoBottomButton3 = userInfoBottomButton3;
    this.userInfoBottomButton4 = userInfoBottomButton4;
    this.userInfoBottomLayout = userInfoBottomLayout;
    this.userInfoCollapsing = userInfoCollapsing;
    this.userInfoLayout = userInfoLayout;
    this.userInfoRedPocket = userInfoRedPocket;
    this.userInfoTopBgView = userInfoTopBgView;
    this.userLine = userLine;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userPhotoBanner = userPhotoBanner;
    this.userSexLayout = userSexLayout;
    this.viewUserInfoAuth = viewUserInfoAuth;
  }

  /**
   * Returns the same root instance bind received, already narrowed to ConstraintLayout, so callers
   * get the concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout attributes are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent; the parent is passed only so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the value handed to bind the layout root and not
      // the parent container.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent when attachToParent was
    // true, and no binding is returned for it.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding, or throws
   * NullPointerException for the first id not found. rootView must itself be a ConstraintLayout,
   * otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit for all failures: any failed lookup breaks out of it,
    // skipping the return and landing on the throw below while id still holds the constant that
    // failed.
    missingId: {
      // id is set before each lookup, never after, so that when a break happens it names exactly
      // the view that was not found.
      id = R.id.ivNext;
      // findChildViewById yields null when no view with this id exists below rootView. The result
      // is assigned to the declared type through a generic return, so a view of some other class
      // under this id would fail with ClassCastException here rather than at the null check.
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase; this one is R.id.smart_refresh_layout while its
      // field is smartRefreshLayout, so search the layout by the id rather than the field name.
      id = R.id.smart_refresh_layout;
      FixRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported; with both tab_pager and toolbar absent, the message names tab_pager.
      id = R.id.tab_pager;
      ViewPager tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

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

      id = R.id.title_right_icon;
      AppCompatImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGreetBubble;
      AppCompatTextView tvGreetBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetBubble == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      AppCompatTextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextViewTypeface tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.userAttention;
      AppCompatImageView userAttention = ViewBindings.findChildViewById(rootView, id);
      if (userAttention == null) {
        break missingId;
      }

      id = R.id.userAttentionSvga;
      SVGAImageView userAttentionSvga = ViewBindings.findChildViewById(rootView, id);
      if (userAttentionSvga == null) {
        break missingId;
      }

      id = R.id.userGuard;
      UserGuardView userGuard = ViewBindings.findChildViewById(rootView, id);
      if (userGuard == null) {
        break missingId;
      }

      id = R.id.user_info_appbar;
      AppBarLayout userInfoAppbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbar == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_button1;
      LinearLayoutCompat userInfoBottomButton1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomButton1 == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_button1_svga;
      SVGAImageView userInfoBottomButton1Svga = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomButton1Svga == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_button2;
      MaterialButton userInfoBottomButton2 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomButton2 == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_button3;
      MaterialButton userInfoBottomButton3 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomButton3 == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_button4;
      MaterialButton userInfoBottomButton4 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomButton4 == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_layout;
      ConstraintLayout userInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.user_info_collapsing;
      CollapsingToolbarLayout userInfoCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollapsing == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CustomConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_info_red_pocket;
      AppCompatImageView userInfoRedPocket = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRedPocket == null) {
        break missingId;
      }

      id = R.id.user_info_top_bg_view;
      View userInfoTopBgView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTopBgView == null) {
        break missingId;
      }

      id = R.id.userLine;
      View userLine = ViewBindings.findChildViewById(rootView, id);
      if (userLine == null) {
        break missingId;
      }

      id = R.id.userName;
      MarqueeTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayoutCompat userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userPhotoBanner;
      UserInfoBannerView userPhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoBanner == null) {
        break missingId;
      }

      id = R.id.userSexLayout;
      LinearLayoutCompat userSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSexLayout == null) {
        break missingId;
      }

      id = R.id.viewUserInfoAuth;
      UserInfoAuthView viewUserInfoAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfoAuth == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the arguments must line up one for
      // one with the constructor's parameter order.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, ivNext, ivVip, rvLabel,
          smartRefreshLayout, statusBarView, tabIndicator, tabPager, titleBack, titleLayout,
          titleName, titleRightIcon, toolbar, tvGreetBubble, tvIpAddress, tvSex, userAttention,
          userAttentionSvga, userGuard, userInfoAppbar, userInfoBottomButton1, userInfoBottomButton1Svga,
          userInfoBottomButton2, userInfoBottomButton3, userInfoBottomButton4, userInfoBottomLayout,
          userInfoCollapsing, userInfoLayout, userInfoRedPocket, userInfoTopBgView, userLine, userName,
          userNameLayout, userPhotoBanner, userSexLayout, viewUserInfoAuth);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full package, type
    // and entry name, which is easier to trace than the integer. The local String can reuse the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if R.id.tab_pager is absent, id still equals R.id.tab_pager when the block is
    // left, so the message ends with the resource name whose entry is tab_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
