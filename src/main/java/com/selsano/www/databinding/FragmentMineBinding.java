/*
 * Gives typed references to the views of the fragment_mine layout, so callers need no findViewById
 * calls of their own. A caller has two routes: inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated root straight to bind. bind
 * looks up every required child id under the root in a fixed order. It stops at the first id it
 * cannot find and throws with that id's resource name; otherwise it passes everything it found to
 * the private constructor. The result is immutable: the root stays private behind getRoot, and
 * each child view, or the nested binding of the included layout, sits in a public final field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;
import com.fenlenia.comm.widget.BadgeView;
import com.fenlenia.comm.widget.FixRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot. The constructor
 * is private, so inflate and bind are the only ways to get an instance. Every field is final and
 * set once there, so a binding never changes which views it points at.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, narrowed to FixRefreshLayout. It stays private and is
   * exposed through getRoot; smartRefreshLayout holds the very same object.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  /**
   * Each public view field is filled from the child whose id matches its name, or the camel-case
   * form of an underscore id noted in bind. bind throws rather than build a binding with any of
   * them absent, so callers may use every field without a null check.
   */
  @NonNull
  public final BadgeView badgeCoupon;

  @NonNull
  public final BadgeView badgeInvite;

  @NonNull
  public final BadgeView badgeSign;

  @NonNull
  public final ConstraintLayout clActive;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clMoneyCard;

  @NonNull
  public final ConstraintLayout clSign;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, yet it carries an id in the
   * tree, so bind finds and requires it like any other child.
   */
  @NonNull
  public final Group groupVisit;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout, but they are held here like
   * visible views. Removing one from the layout therefore makes bind throw at its lookup.
   */
  @NonNull
  public final Guideline guidelineGuard1;

  @NonNull
  public final Guideline guidelineGuard2;

  @NonNull
  public final Guideline guidelineLikeMe1;

  @NonNull
  public final Guideline guidelineLikeMe2;

  @NonNull
  public final Guideline guidelineMyLike1;

  @NonNull
  public final Guideline guidelineMyLike2;

  @NonNull
  public final Guideline guidelineVisit1;

  @NonNull
  public final Guideline guidelineVisit2;

  @NonNull
  public final Guideline guidelineVisit3;

  /**
   * Despite the iv prefix this is a text view. The Active, Coupon, Invite and Sign Content and
   * Title fields are all AppCompatTextView, so go by the declared types, not the prefix, when
   * setting text or images.
   */
  @NonNull
  public final AppCompatTextView ivActiveContent;

  @NonNull
  public final AppCompatImageView ivActiveIcon;

  @NonNull
  public final AppCompatTextView ivActiveTitle;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView ivCouponContent;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatTextView ivCouponTitle;

  @NonNull
  public final AppCompatTextView ivInviteContent;

  @NonNull
  public final AppCompatImageView ivInviteIcon;

  @NonNull
  public final AppCompatTextView ivInviteTitle;

  @NonNull
  public final AppCompatImageView ivMoneyCardArrow;

  @NonNull
  public final AppCompatImageView ivMoneyCardIcon;

  /**
   * Unlike the Content and Title text pairs above, this Title field is an AppCompatImageView, as
   * are ivVipTitle and ivVipTitle2.
   */
  @NonNull
  public final AppCompatImageView ivMoneyCardTitle;

  @NonNull
  public final AppCompatTextView ivSignContent;

  @NonNull
  public final AppCompatImageView ivSignIcon;

  @NonNull
  public final AppCompatTextView ivSignTitle;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivVipArrow;

  @NonNull
  public final AppCompatImageView ivVipBtn;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final AppCompatImageView ivVipIcon2;

  @NonNull
  public final AppCompatImageView ivVipTitle;

  @NonNull
  public final AppCompatImageView ivVipTitle2;

  /**
   * A Material ShapeableImageView, the same type as mineUserHead. This class only stores the
   * reference and configures nothing on it.
   */
  @NonNull
  public final ShapeableImageView ivVisitHead;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final AppCompatImageView ivXuFei;

  /**
   * Named differently from the guideline fields, but of the same Guideline type and required in
   * the same way.
   */
  @NonNull
  public final Guideline lineAuth;

  /**
   * Only the RecyclerView reference is stored; nothing in this class attaches an adapter or a
   * layout manager to it.
   */
  @NonNull
  public final RecyclerView listRecyclerSetting;

  @NonNull
  public final LinearLayoutCompat llBubbleCoupon;

  /**
   * mineBanner, mineBannerTask, vipBanner and vipBanner2 are all BannerViewPager instances. The
   * binding holds the references and sets nothing on them.
   */
  @NonNull
  public final BannerViewPager mineBanner;

  @NonNull
  public final BannerViewPager mineBannerTask;

  @NonNull
  public final LinearLayoutCompat mineCreditLayout;

  @NonNull
  public final LinearLayoutCompat mineCustomerLayout;

  @NonNull
  public final LinearLayoutCompat mineEditUserButtonLayout;

  @NonNull
  public final ConstraintLayout mineGuardLayout;

  @NonNull
  public final LinearLayoutCompat mineIncomeLayout;

  /**
   * Not a view but the binding of an included layout. bind finds the include's root by id and
   * wraps it with IncludeMineRedEnvelopeBinding.bind, so the inner views are reached through this
   * field's own members.
   */
  @NonNull
  public final IncludeMineRedEnvelopeBinding mineIncomeRed;

  @NonNull
  public final LinearLayoutCompat mineLevelLayout;

  @NonNull
  public final LinearLayoutCompat mineLikeLayout;

  @NonNull
  public final ConstraintLayout mineLikeMeLayout;

  @NonNull
  public final ConstraintLayout mineMyLikeLayout;

  /**
   * The quick-entry containers are custom classes: two CustomLinearLayout and one
   * CustomConstraintLayout. Each lookup is cast to its custom class, so the layout must declare
   * those classes, or subclasses of them, under these ids.
   */
  @NonNull
  public final CustomLinearLayout mineQuickEntryLayout1;

  @NonNull
  public final CustomLinearLayout mineQuickEntryLayout2;

  @NonNull
  public final CustomConstraintLayout mineQuickEntryLayout3;

  /**
   * The mineRechargeCoin and mineRechargeGive sets each have content text, an icon, a container
   * and a title. The four members of a set are separate lookups, so each one must exist on its
   * own.
   */
  @NonNull
  public final AppCompatTextView mineRechargeCoinContent;

  @NonNull
  public final AppCompatImageView mineRechargeCoinIcon;

  @NonNull
  public final ConstraintLayout mineRechargeCoinLayout;

  @NonNull
  public final AppCompatTextView mineRechargeCoinTitle;

  @NonNull
  public final AppCompatTextView mineRechargeGiveContent;

  @NonNull
  public final AppCompatImageView mineRechargeGiveIcon;

  @NonNull
  public final ConstraintLayout mineRechargeGiveLayout;

  @NonNull
  public final AppCompatTextView mineRechargeGiveTitle;

  @NonNull
  public final ConstraintLayout mineRechargeLayout;

  /**
   * Found by searching below the root, so this NestedScrollView is a different object from the
   * refresh layout at the top.
   */
  @NonNull
  public final NestedScrollView mineScrollView;

  @NonNull
  public final AppCompatImageView mineTaskIcon;

  @NonNull
  public final ConstraintLayout mineTaskLayout;

  @NonNull
  public final AppCompatImageView mineTaskTips;

  @NonNull
  public final ShapeableImageView mineUserHead;

  @NonNull
  public final AppCompatTextView mineUserId;

  @NonNull
  public final ConstraintLayout mineUserInfoLayout;

  @NonNull
  public final AppCompatTextView mineUserName;

  @NonNull
  public final AppCompatImageView mineUserRedEnvelope;

  @NonNull
  public final LinearLayoutCompat mineVipAndMoneyLayout;

  /**
   * mineVipClick and mineVipClick2 are typed as plain View. A view of any class satisfies their
   * lookup, and only View methods, such as setting a click listener, are available without a cast.
   */
  @NonNull
  public final View mineVipClick;

  @NonNull
  public final View mineVipClick2;

  @NonNull
  public final ConstraintLayout mineVipLayout;

  @NonNull
  public final ConstraintLayout mineVipRechargeLayout;

  @NonNull
  public final ConstraintLayout mineVisitLayout;

  @NonNull
  public final LinearLayoutCompat mineWearLayout;

  /**
   * Also a plain View; bind only checks that something with this id exists.
   */
  @NonNull
  public final View rechargeLine;

  /**
   * The same object as rootView. bind fills it by casting the root itself, not by a child lookup,
   * so it is the refresh layout at the top of the tree.
   */
  @NonNull
  public final FixRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBubbleCoupon;

  @NonNull
  public final AppCompatTextView tvCreditPoint;

  @NonNull
  public final AppCompatTextView tvGuardCount;

  /**
   * Despite the tv prefix, tvLikeMeBadge and tvVisitBadge are BadgeView instances, the same type
   * as the three badge fields.
   */
  @NonNull
  public final BadgeView tvLikeMeBadge;

  @NonNull
  public final AppCompatTextView tvLikeMeCount;

  @NonNull
  public final AppCompatTextView tvMoneyCardBubble;

  @NonNull
  public final AppCompatTextView tvMoneyCardTime;

  @NonNull
  public final AppCompatTextView tvMyLikeCount;

  @NonNull
  public final AppCompatTextView tvVipTime;

  @NonNull
  public final AppCompatTextView tvVipTime2;

  @NonNull
  public final BadgeView tvVisitBadge;

  @NonNull
  public final AppCompatTextView tvVisitCount;

  @NonNull
  public final BannerViewPager vipBanner;

  @NonNull
  public final BannerViewPager vipBanner2;

  /**
   * Takes every view by position, and many neighbouring parameters share a type, such as nine
   * Guidelines in a row and long runs of AppCompatImageView. A reordered argument in bind's call
   * would still compile and quietly wire a field to the wrong view. Keep this parameter list, the
   * field list and the call in bind in one order.
   */
  private FragmentMineBinding(@NonNull FixRefreshLayout rootView, @NonNull BadgeView badgeCoupon,
      @NonNull BadgeView badgeInvite, @NonNull BadgeView badgeSign,
      @NonNull ConstraintLayout clActive, @NonNull ConstraintLayout clCoupon,
      @NonNull ConstraintLayout clInvite, @NonNull ConstraintLayout clMoneyCard,
      @NonNull ConstraintLayout clSign, @NonNull Group groupVisit,
      @NonNull Guideline guidelineGuard1, @NonNull Guideline guidelineGuard2,
      @NonNull Guideline guidelineLikeMe1, @NonNull Guideline guidelineLikeMe2,
      @NonNull Guideline guidelineMyLike1, @NonNull Guideline guidelineMyLike2,
      @NonNull Guideline guidelineVisit1, @NonNull Guideline guidelineVisit2,
      @NonNull Guideline guidelineVisit3, @NonNull AppCompatTextView ivActiveContent,
      @NonNull AppCompatImageView ivActiveIcon, @NonNull AppCompatTextView ivActiveTitle,
      @NonNull AppCompatImageView ivAuth, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatTextView ivCouponContent, @NonNull AppCompatImageView ivCouponIcon,
      @NonNull AppCompatTextView ivCouponTitle, @NonNull AppCompatTextView ivInviteContent,
      @NonNull AppCompatImageView ivInviteIcon, @NonNull AppCompatTextView ivInviteTitle,
      @NonNull AppCompatImageView ivMoneyCardArrow, @NonNull AppCompatImageView ivMoneyCardIcon,
      @NonNull AppCompatImageView ivMoneyCardTitle, @NonNull AppCompatTextView ivSignContent,
      @NonNull AppCompatImageView ivSignIcon, @NonNull AppCompatTextView ivSignTitle,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatImageView ivVipArrow,
      @NonNull AppCompatImageView ivVipBtn, @NonNull AppCompatImageView ivVipIcon,
      @NonNull AppCompatImageView ivVipIcon2, @NonNull AppCompatImageView ivVipTitle,
      @NonNull AppCompatImageView ivVipTitle2, @NonNull ShapeableImageView ivVisitHead,
      @NonNull AppCompatImageView ivWear, @NonNull AppCompatImageView ivXuFei,
      @NonNull Guideline lineAuth, @NonNull RecyclerView listRecyclerSetting,
      @NonNull LinearLayoutCompat llBubbleCoupon, @NonNull BannerViewPager mineBanner,
      @NonNull BannerViewPager mineBannerTask, @NonNull LinearLayoutCompat mineCreditLayout,
      @NonNull LinearLayoutCompat mineCustomerLayout,
      @NonNull LinearLayoutCompat mineEditUserButtonLayout,
      @NonNull ConstraintLayout mineGuardLayout, @NonNull LinearLayoutCompat mineIncomeLayout,
      @NonNull IncludeMineRedEnvelopeBinding mineIncomeRed,
      @NonNull LinearLayoutCompat mineLevelLayout, @NonNull LinearLayoutCompat mineLikeLayout,
      @NonNull ConstraintLayout mineLikeMeLayout, @NonNull ConstraintLayout mineMyLikeLayout,
      @NonNull CustomLinearLayout mineQuickEntryLayout1,
      @NonNull CustomLinearLayout mineQuickEntryLayout2,
      @NonNull CustomConstraintLayout mineQuickEntryLayout3,
      @NonNull AppCompatTextView mineRechargeCoinContent,
      @NonNull AppCompatImageView mineRechargeCoinIcon,
      @NonNull ConstraintLayout mineRechargeCoinLayout,
      @NonNull AppCompatTextView mineRechargeCoinTitle,
      @NonNull AppCompatTextView mineRechargeGiveContent,
      @NonNull AppCompatImageView mineRechargeGiveIcon,
      @NonNull ConstraintLayout mineRechargeGiveLayout,
      @NonNull AppCompatTextView mineRechargeGiveTitle,
      @NonNull ConstraintLayout mineRechargeLayout, @NonNull NestedScrollView mineScrollView,
      @NonNull AppCompatImageView mineTaskIcon, @NonNull ConstraintLayout mineTaskLayout,
      @NonNull AppCompatImageView mineTaskTips, @NonNull ShapeableImageView mineUserHead,
      @NonNull AppCompatTextView mineUserId, @NonNull ConstraintLayout mineUserInfoLayout,
      @NonNull AppCompatTextView mineUserName, @NonNull AppCompatImageView mineUserRedEnvelope,
      @NonNull LinearLayoutCompat mineVipAndMoneyLayout, @NonNull View mineVipClick,
      @NonNull View mineVipClick2, @NonNull ConstraintLayout mineVipLayout,
      @NonNull ConstraintLayout mineVipRechargeLayout, @NonNull ConstraintLayout mineVisitLayout,
      @NonNull LinearLayoutCompat mineWearLayout, @NonNull View rechargeLine,
      @NonNull FixRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvBubbleCoupon,
      @NonNull AppCompatTextView tvCreditPoint, @NonNull AppCompatTextView tvGuardCount,
      @NonNull BadgeView tvLikeMeBadge, @NonNull AppCompatTextView tvLikeMeCount,
      @NonNull AppCompatTextView tvMoneyCardBubble, @NonNull AppCompatTextView tvMoneyCardTime,
      @NonNull AppCompatTextView tvMyLikeCount, @NonNull AppCompatTextView tvVipTime,
      @NonNull AppCompatTextView tvVipTime2, @NonNull BadgeView tvVisitBadge,
      @NonNull AppCompatTextView tvVisitCount, @NonNull BannerViewPager vipBanner,
      @NonNull BannerViewPager vipBanner2) {
    // Stored apart from smartRefreshLayout, although bind passes the same root for both.
    this.rootView = rootView;
    this.badgeCoupon = badgeCoupon;
    this.badgeInvite = badgeInvite;
    this.badgeSign = badgeSign;
    this.clActive = clActive;
    this.clCoupon = clCoupon;
    this.clInvite = clInvite;
    this.clMoneyCard = clMoneyCard;
    this.clSign = clSign;
    this.groupVisit = groupVisit;
    this.guidelineGuard1 = guidelineGuard1;
    this.guidelineGuard2 = guidelineGuard2;
    this.guidelineLikeMe1 = guidelineLikeMe1;
    this.guidelineLikeMe2 = guidelineLikeMe2;
    this.guidelineMyLike1 = guidelineMyLike1;
    this.guidelineMyLike2 = guidelineMyLike2;
    this.guidelineVisit1 = guidelineVisit1;
    this.guidelineVisit2 = guidelineVisit2;
    this.guidelineVisit3 = guidelineVisit3;
    this.ivActiveContent = ivActiveContent;
    this.ivActiveIcon = ivActiveIcon;
    this.ivActiveTitle = ivActiveTitle;
    this.ivAuth = ivAuth;
    this.ivBg = ivBg;
    this.ivCouponContent = ivCouponContent;
    this.ivCouponIcon = ivCouponIcon;
    this.ivCouponTitle = ivCouponTitle;
    this.ivInviteContent = ivInviteContent;
    this.ivInviteIcon = ivInviteIcon;
    this.ivInviteTitle = ivInviteTitle;
    this.ivMoneyCardArrow = ivMoneyCardArrow;
    this.ivMoneyCardIcon = ivMoneyCardIcon;
    this.ivMoneyCardTitle = ivMoneyCardTitle;
    this.ivSignContent = ivSignContent;
    this.ivSignIcon = ivSignIcon;
    this.ivSignTitle = ivSignTitle;
    this.ivVip = ivVip;
    this.ivVipArrow = ivVipArrow;
    this.ivVipBtn = ivVipBtn;
    this.ivVipIcon = ivVipIcon;
    this.ivVipIcon2 = ivVipIcon2;
    this.ivVipTitle = ivVipTitle;
    this.ivVipTitle2 = ivVipTitle2;
    this.ivVisitHead = ivVisitHead;
    this.ivWear = ivWear;
    this.ivXuFei = ivXuFei;
    this.lineAuth = lineAuth;
    this.listRecyclerSetting = listRecyclerSetting;
    this.llBubbleCoupon = llBubbleCoupon;
    this.mineBanner = mineBanner;
    this.mineBannerTask = mineBannerTask;
    this.mineCreditLayout = mineCreditLayout;
    this.mineCustomerLayout = mineCustomerLayout;
    this.mineEditUserButtonLayout = mineEditUserButtonLayout;
    this.mineGuardLayout = mineGuardLayout;
    this.mineIncomeLayout = mineIncomeLayout;
    // Holds the nested binding built in bind, not the included view itself.
    this.mineIncomeRed = mineIncomeRed;
    this.mineLevelLayout = mineLevelLayout;
    this.mineLikeLayout = mineLikeLayout;
    this.mineLikeMeLayout = mineLikeMeLayout;
    this.mineMyLikeLayout = mineMyLikeLayout;
    this.mineQuickEntryLayout1 = mineQuickEntryLayout1;
    this.mineQuickEntryLayout2 = mineQuickEntryLayout2;
    this.mineQuickEntryLayout3 = mineQuickEntryLayout3;
    this.mineRechargeCoinContent = mineRechargeCoinContent;
    this.mineRechargeCoinIcon = mineRechargeCoinIcon;
    this.mineRechargeCoinLayout = mineRechargeCoinLayout;
    this.mineRechargeCoinTitle = mineRechargeCoinTitle;
    this.mineRechargeGiveContent = mineRechargeGiveContent;
    this.mineRechargeGiveIcon = mineRechargeGiveIcon;
    this.mineRechargeGiveLayout = mineRechargeGiveLayout;
    this.mineRechargeGiveTitle = mineRechargeGiveTitle;
    this.mineRechargeLayout = mineRechargeLayout;
    this.mineScrollView = mineScrollView;
    this.mineTaskIcon = mineTaskIcon;
    this.mineTaskLayout = mineTaskLayout;
    this.mineTaskTips = mineTaskTips;
    this.mineUserHead = mineUserHead;
    this.mineUserId = mineUserId;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.mineUserName = mineUserName;
    this.mineUserRedEnvelope = mineUserRedEnvelope;
    this.mineVipAndMoneyLayout = mineVipAndMoneyLayout;
    this.mineVipClick = mineVipClick;
    this.mineVipClick2 = mineVipClick2;
    this.mineVipLayout = mineVipLayout;
    this.mineVipRechargeLayout = mineVipRechargeLayout;
    this.mineVisitLayout = mineVisitLayout;
    this.mineWearLayout = mineWearLayout;
    this.rechargeLine = rechargeLine;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBubbleCoupon = tvBubbleCoupon;
    this.tvCreditPoint = tvCreditPoint;
    this.tvGuardCount = tvGuardCount;
    this.tvLikeMeBadge = tvLikeMeBadge;
    this.tvLikeMeCount = tvLikeMeCount;
    this.tvMoneyCardBubble = tvMoneyCardBubble;
    this.tvMoneyCardTime = tvMoneyCardTime;
    this.tvMyLikeCount = tvMyLikeCount;
    this.tvVipTime = tvVipTime;
    this.tvVipTime2 = tvVipTime2;
    this.tvVisitBadge = tvVisitBadge;
    this.tvVisitCount = tvVisitCount;
    this.vipBanner = vipBanner;
    this.vipBanner2 = vipBanner2;
  }

  /**
   * Returns the root stored at construction, which is the view that was passed to bind. The
   * narrower return type lets callers use FixRefreshLayout methods without a cast.
   */
  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then creates no layout parameters from a container for
   * the root, and the root is not attached anywhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the attachToParent
    // precondition below cannot be broken from here.
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, LayoutInflater uses the parent to create suitable layout parameters
   * for the root even when it does not attach. attachToParent then decides whether the root is
   * added as the parent's last child.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater.inflate returns the parent, not the
    // inflated root, when asked to attach. Inflating detached and adding by hand keeps root as the
    // layout's own top view, which bind has to cast to FixRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Precondition: if attachToParent is true, parent must be non-null. Otherwise addView is
    // called on null, and a NullPointerException follows after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. So when attachToParent is true and a view is missing, bind
    // throws with the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a FixRefreshLayout that contains every required
   * id, or this method throws. Each call searches the tree again and builds a new instance, so two
   * calls on one root give two bindings pointing at the same views.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    // The block is left either by a break or by the return at its end. Reaching the code after it
    // therefore always means a lookup failed, and id is assigned before each search so that code
    // knows which one.
    missingId: {
      id = R.id.badgeCoupon;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of being reported as missing.
      BadgeView badgeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (badgeCoupon == null) {
        break missingId;
      }

      id = R.id.badgeInvite;
      BadgeView badgeInvite = ViewBindings.findChildViewById(rootView, id);
      if (badgeInvite == null) {
        break missingId;
      }

      id = R.id.badgeSign;
      BadgeView badgeSign = ViewBindings.findChildViewById(rootView, id);
      if (badgeSign == null) {
        break missingId;
      }

      // The order of this sequence only decides which missing id gets reported. It does not change
      // what a successful bind returns.
      id = R.id.clActive;
      ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
      if (clActive == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.clMoneyCard;
      ConstraintLayout clMoneyCard = ViewBindings.findChildViewById(rootView, id);
      if (clMoneyCard == null) {
        break missingId;
      }

      id = R.id.clSign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      // When several ids are absent, only the earliest one in this sequence is named in the
      // exception. Restoring it may then expose the next missing one on the following run.
      id = R.id.groupVisit;
      Group groupVisit = ViewBindings.findChildViewById(rootView, id);
      if (groupVisit == null) {
        break missingId;
      }

      id = R.id.guidelineGuard1;
      Guideline guidelineGuard1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGuard1 == null) {
        break missingId;
      }

      // Example: the layout keeps guidelineGuard1 but drops guidelineGuard2. The lookup here
      // returns null, the break leaves id equal to R.id.guidelineGuard2, and the message ends in
      // the form package:id/guidelineGuard2.
      id = R.id.guidelineGuard2;
      Guideline guidelineGuard2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGuard2 == null) {
        break missingId;
      }

      id = R.id.guidelineLikeMe1;
      Guideline guidelineLikeMe1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLikeMe1 == null) {
        break missingId;
      }

      id = R.id.guidelineLikeMe2;
      Guideline guidelineLikeMe2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLikeMe2 == null) {
        break missingId;
      }

      id = R.id.guidelineMyLike1;
      Guideline guidelineMyLike1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyLike1 == null) {
        break missingId;
      }

      id = R.id.guidelineMyLike2;
      Guideline guidelineMyLike2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyLike2 == null) {
        break missingId;
      }

      id = R.id.guidelineVisit1;
      Guideline guidelineVisit1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVisit1 == null) {
        break missingId;
      }

      id = R.id.guidelineVisit2;
      Guideline guidelineVisit2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVisit2 == null) {
        break missingId;
      }

      id = R.id.guidelineVisit3;
      Guideline guidelineVisit3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVisit3 == null) {
        break missingId;
      }

      id = R.id.ivActiveContent;
      AppCompatTextView ivActiveContent = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveContent == null) {
        break missingId;
      }

      id = R.id.ivActiveIcon;
      AppCompatImageView ivActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      id = R.id.ivActiveTitle;
      AppCompatTextView ivActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveTitle == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      AppCompatImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCouponContent;
      AppCompatTextView ivCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponContent == null) {
        break missingId;
      }

      id = R.id.ivCouponIcon;
      AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.ivCouponTitle;
      AppCompatTextView ivCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTitle == null) {
        break missingId;
      }

      id = R.id.ivInviteContent;
      AppCompatTextView ivInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteContent == null) {
        break missingId;
      }

      id = R.id.ivInviteIcon;
      AppCompatImageView ivInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteIcon == null) {
        break missingId;
      }

      id = R.id.ivInviteTitle;
      AppCompatTextView ivInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTitle == null) {
        break missingId;
      }

      id = R.id.ivMoneyCardArrow;
      AppCompatImageView ivMoneyCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyCardArrow == null) {
        break missingId;
      }

      id = R.id.ivMoneyCardIcon;
      AppCompatImageView ivMoneyCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyCardIcon == null) {
        break missingId;
      }

      // Searched as an image view. If the layout declared a text view under this id, the cast at
      // this assignment would fail, even though the name matches the text-view titles above.
      id = R.id.ivMoneyCardTitle;
      AppCompatImageView ivMoneyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyCardTitle == null) {
        break missingId;
      }

      id = R.id.ivSignContent;
      AppCompatTextView ivSignContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSignContent == null) {
        break missingId;
      }

      id = R.id.ivSignIcon;
      AppCompatImageView ivSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.ivSignTitle;
      AppCompatTextView ivSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSignTitle == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipArrow;
      AppCompatImageView ivVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipArrow == null) {
        break missingId;
      }

      id = R.id.ivVipBtn;
      AppCompatImageView ivVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBtn == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIcon2;
      AppCompatImageView ivVipIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon2 == null) {
        break missingId;
      }

      id = R.id.ivVipTitle;
      AppCompatImageView ivVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitle == null) {
        break missingId;
      }

      id = R.id.ivVipTitle2;
      AppCompatImageView ivVipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitle2 == null) {
        break missingId;
      }

      id = R.id.ivVisitHead;
      ShapeableImageView ivVisitHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitHead == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.ivXuFei;
      AppCompatImageView ivXuFei = ViewBindings.findChildViewById(rootView, id);
      if (ivXuFei == null) {
        break missingId;
      }

      id = R.id.lineAuth;
      Guideline lineAuth = ViewBindings.findChildViewById(rootView, id);
      if (lineAuth == null) {
        break missingId;
      }

      id = R.id.listRecyclerSetting;
      RecyclerView listRecyclerSetting = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerSetting == null) {
        break missingId;
      }

      id = R.id.llBubbleCoupon;
      LinearLayoutCompat llBubbleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleCoupon == null) {
        break missingId;
      }

      id = R.id.mineBanner;
      BannerViewPager mineBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineBanner == null) {
        break missingId;
      }

      // Underscore resource ids map to camel-case fields: mine_banner_task becomes mineBannerTask.
      // The same applies to mine_customer_layout, mine_income_layout, mine_income_red,
      // mine_task_icon, mine_task_layout and mine_user_red_envelope below, so search the layout
      // for the underscore form.
      id = R.id.mine_banner_task;
      BannerViewPager mineBannerTask = ViewBindings.findChildViewById(rootView, id);
      if (mineBannerTask == null) {
        break missingId;
      }

      id = R.id.mineCreditLayout;
      LinearLayoutCompat mineCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineCreditLayout == null) {
        break missingId;
      }

      id = R.id.mine_customer_layout;
      LinearLayoutCompat mineCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineCustomerLayout == null) {
        break missingId;
      }

      id = R.id.mineEditUserButtonLayout;
      LinearLayoutCompat mineEditUserButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineEditUserButtonLayout == null) {
        break missingId;
      }

      id = R.id.mineGuardLayout;
      ConstraintLayout mineGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineGuardLayout == null) {
        break missingId;
      }

      id = R.id.mine_income_layout;
      LinearLayoutCompat mineIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineIncomeLayout == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, so a root of any class passes this check
      // before it is handed to the nested binding.
      id = R.id.mine_income_red;
      View mineIncomeRed = ViewBindings.findChildViewById(rootView, id);
      if (mineIncomeRed == null) {
        break missingId;
      }
      // This is the only lookup that builds a second binding. How
      // IncludeMineRedEnvelopeBinding.bind handles a missing inner view is decided there, not by
      // the missingId block of this method.
      IncludeMineRedEnvelopeBinding binding_mineIncomeRed = IncludeMineRedEnvelopeBinding.bind(mineIncomeRed);

      id = R.id.mineLevelLayout;
      LinearLayoutCompat mineLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLevelLayout == null) {
        break missingId;
      }

      id = R.id.mineLikeLayout;
      LinearLayoutCompat mineLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLikeLayout == null) {
        break missingId;
      }

      id = R.id.mineLikeMeLayout;
      ConstraintLayout mineLikeMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLikeMeLayout == null) {
        break missingId;
      }

      id = R.id.mineMyLikeLayout;
      ConstraintLayout mineMyLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMyLikeLayout == null) {
        break missingId;
      }

      id = R.id.mineQuickEntryLayout1;
      CustomLinearLayout mineQuickEntryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mineQuickEntryLayout1 == null) {
        break missingId;
      }

      id = R.id.mineQuickEntryLayout2;
      CustomLinearLayout mineQuickEntryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mineQuickEntryLayout2 == null) {
        break missingId;
      }

      id = R.id.mineQuickEntryLayout3;
      CustomConstraintLayout mineQuickEntryLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mineQuickEntryLayout3 == null) {
        break missingId;
      }

      id = R.id.mineRechargeCoinContent;
      AppCompatTextView mineRechargeCoinContent = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCoinContent == null) {
        break missingId;
      }

      id = R.id.mineRechargeCoinIcon;
      AppCompatImageView mineRechargeCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCoinIcon == null) {
        break missingId;
      }

      id = R.id.mineRechargeCoinLayout;
      ConstraintLayout mineRechargeCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCoinLayout == null) {
        break missingId;
      }

      id = R.id.mineRechargeCoinTitle;
      AppCompatTextView mineRechargeCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCoinTitle == null) {
        break missingId;
      }

      id = R.id.mineRechargeGiveContent;
      AppCompatTextView mineRechargeGiveContent = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeGiveContent == null) {
        break missingId;
      }

      id = R.id.mineRechargeGiveIcon;
      AppCompatImageView mineRechargeGiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeGiveIcon == null) {
        break missingId;
      }

      id = R.id.mineRechargeGiveLayout;
      ConstraintLayout mineRechargeGiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeGiveLayout == null) {
        break missingId;
      }

      id = R.id.mineRechargeGiveTitle;
      AppCompatTextView mineRechargeGiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeGiveTitle == null) {
        break missingId;
      }

      id = R.id.mineRechargeLayout;
      ConstraintLayout mineRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeLayout == null) {
        break missingId;
      }

      id = R.id.mineScrollView;
      NestedScrollView mineScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mineScrollView == null) {
        break missingId;
      }

      id = R.id.mine_task_icon;
      AppCompatImageView mineTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTaskIcon == null) {
        break missingId;
      }

      id = R.id.mine_task_layout;
      ConstraintLayout mineTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTaskLayout == null) {
        break missingId;
      }

      id = R.id.mineTaskTips;
      AppCompatImageView mineTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (mineTaskTips == null) {
        break missingId;
      }

      id = R.id.mineUserHead;
      ShapeableImageView mineUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mineUserHead == null) {
        break missingId;
      }

      id = R.id.mineUserId;
      AppCompatTextView mineUserId = ViewBindings.findChildViewById(rootView, id);
      if (mineUserId == null) {
        break missingId;
      }

      id = R.id.mineUserInfoLayout;
      ConstraintLayout mineUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.mineUserName;
      AppCompatTextView mineUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineUserName == null) {
        break missingId;
      }

      id = R.id.mine_user_red_envelope;
      AppCompatImageView mineUserRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (mineUserRedEnvelope == null) {
        break missingId;
      }

      id = R.id.mineVipAndMoneyLayout;
      LinearLayoutCompat mineVipAndMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAndMoneyLayout == null) {
        break missingId;
      }

      // Typed as View, so this search succeeds for a view of any class with this id; only absence
      // stops bind.
      id = R.id.mineVipClick;
      View mineVipClick = ViewBindings.findChildViewById(rootView, id);
      if (mineVipClick == null) {
        break missingId;
      }

      id = R.id.mineVipClick2;
      View mineVipClick2 = ViewBindings.findChildViewById(rootView, id);
      if (mineVipClick2 == null) {
        break missingId;
      }

      id = R.id.mineVipLayout;
      ConstraintLayout mineVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineVipLayout == null) {
        break missingId;
      }

      id = R.id.mineVipRechargeLayout;
      ConstraintLayout mineVipRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineVipRechargeLayout == null) {
        break missingId;
      }

      id = R.id.mineVisitLayout;
      ConstraintLayout mineVisitLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineVisitLayout == null) {
        break missingId;
      }

      id = R.id.mineWearLayout;
      LinearLayoutCompat mineWearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineWearLayout == null) {
        break missingId;
      }

      id = R.id.rechargeLine;
      View rechargeLine = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLine == null) {
        break missingId;
      }

      // The root itself is taken by cast instead of by lookup. If bind receives a root of another
      // class, this throws ClassCastException after all earlier lookups have succeeded, not a
      // missing-view error.
      FixRefreshLayout smartRefreshLayout = (FixRefreshLayout) rootView;

      id = R.id.tvBubbleCoupon;
      AppCompatTextView tvBubbleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleCoupon == null) {
        break missingId;
      }

      id = R.id.tvCreditPoint;
      AppCompatTextView tvCreditPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPoint == null) {
        break missingId;
      }

      id = R.id.tvGuardCount;
      AppCompatTextView tvGuardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardCount == null) {
        break missingId;
      }

      id = R.id.tvLikeMeBadge;
      BadgeView tvLikeMeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMeBadge == null) {
        break missingId;
      }

      id = R.id.tvLikeMeCount;
      AppCompatTextView tvLikeMeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMeCount == null) {
        break missingId;
      }

      id = R.id.tvMoneyCardBubble;
      AppCompatTextView tvMoneyCardBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCardBubble == null) {
        break missingId;
      }

      id = R.id.tvMoneyCardTime;
      AppCompatTextView tvMoneyCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCardTime == null) {
        break missingId;
      }

      id = R.id.tvMyLikeCount;
      AppCompatTextView tvMyLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLikeCount == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      AppCompatTextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tvVipTime2;
      AppCompatTextView tvVipTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime2 == null) {
        break missingId;
      }

      id = R.id.tvVisitBadge;
      BadgeView tvVisitBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitBadge == null) {
        break missingId;
      }

      id = R.id.tvVisitCount;
      AppCompatTextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      id = R.id.vipBanner;
      BannerViewPager vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // The last required view. Once this lookup succeeds, every local passed to the constructor
      // is non-null.
      id = R.id.vipBanner2;
      BannerViewPager vipBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner2 == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, and smartRefreshLayout carries the same
      // object, so getRoot() and smartRefreshLayout are the same reference. The arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentMineBinding((FixRefreshLayout) rootView, badgeCoupon, badgeInvite,
          badgeSign, clActive, clCoupon, clInvite, clMoneyCard, clSign, groupVisit, guidelineGuard1,
          guidelineGuard2, guidelineLikeMe1, guidelineLikeMe2, guidelineMyLike1, guidelineMyLike2,
          guidelineVisit1, guidelineVisit2, guidelineVisit3, ivActiveContent, ivActiveIcon,
          ivActiveTitle, ivAuth, ivBg, ivCouponContent, ivCouponIcon, ivCouponTitle, ivInviteContent,
          ivInviteIcon, ivInviteTitle, ivMoneyCardArrow, ivMoneyCardIcon, ivMoneyCardTitle,
          ivSignContent, ivSignIcon, ivSignTitle, ivVip, ivVipArrow, ivVipBtn, ivVipIcon, ivVipIcon2,
          ivVipTitle, ivVipTitle2, ivVisitHead, ivWear, ivXuFei, lineAuth, listRecyclerSetting,
          llBubbleCoupon, mineBanner, mineBannerTask, mineCreditLayout, mineCustomerLayout,
          mineEditUserButtonLayout, mineGuardLayout, mineIncomeLayout, binding_mineIncomeRed,
          mineLevelLayout, mineLikeLayout, mineLikeMeLayout, mineMyLikeLayout,
          mineQuickEntryLayout1, mineQuickEntryLayout2, mineQuickEntryLayout3,
          mineRechargeCoinContent, mineRechargeCoinIcon, mineRechargeCoinLayout,
          mineRechargeCoinTitle, mineRechargeGiveContent, mineRechargeGiveIcon,
          mineRechargeGiveLayout, mineRechargeGiveTitle, mineRechargeLayout, mineScrollView,
          mineTaskIcon, mineTaskLayout, mineTaskTips, mineUserHead, mineUserId, mineUserInfoLayout,
          mineUserName, mineUserRedEnvelope, mineVipAndMoneyLayout, mineVipClick, mineVipClick2,
          mineVipLayout, mineVipRechargeLayout, mineVisitLayout, mineWearLayout, rechargeLine,
          smartRefreshLayout, tvBubbleCoupon, tvCreditPoint, tvGuardCount, tvLikeMeBadge,
          tvLikeMeCount, tvMoneyCardBubble, tvMoneyCardTime, tvMyLikeCount, tvVipTime, tvVipTime2,
          tvVisitBadge, tvVisitCount, vipBanner, vipBanner2);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // search. getResourceName turns it into the package:type/entry form, for example
    // package:id/clActive when clActive was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes bind, and both inflate methods, fail at creation
    // rather than on the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
