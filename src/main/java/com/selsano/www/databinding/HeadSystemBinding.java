/*
 * Binds the head_system layout to typed references to twenty-two of its child views, so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each child by ID, casts the root to LinearLayoutCompat and passes
 * everything to the private constructor. Callers that already hold an inflated tree can call bind
 * directly. Every reference is final and points into the same tree that getRoot returns.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.VisitBannerView;
import com.selsano.www.widget.WallViewFlipper;
import com.fenlenia.comm.widget.BadgeView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances are created only inside bind, after every child lookup has succeeded, so an object of
 * this class never holds a partial set of views.
 */
public final class HeadSystemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayoutCompat before it gets
   * here, so a root of any other class fails with ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is set once by the constructor and is non-null, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ConstraintLayout headLookLayout;

  @NonNull
  public final ConstraintLayout headStarChallengeLayout;

  @NonNull
  public final VisitBannerView homeSmallBanner;

  @NonNull
  public final ShapeableImageView ivCustomerHead;

  @NonNull
  public final ShapeableImageView ivSystemHead;

  @NonNull
  public final BadgeView msgLookBadge;

  @NonNull
  public final AppCompatTextView msgLookContent;

  @NonNull
  public final RelativeLayout msgLookHead;

  @NonNull
  public final AppCompatTextView msgLookName;

  @NonNull
  public final AppCompatTextView msgLookTime;

  @NonNull
  public final BannerViewPager msgStarChallengeBanner;

  @NonNull
  public final AppCompatTextView tvCustomerContent;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerTop;

  @NonNull
  public final AppCompatTextView tvSystemContent;

  @NonNull
  public final AppCompatTextView tvSystemName;

  @NonNull
  public final AppCompatTextView tvSystemTime;

  @NonNull
  public final AppCompatTextView tvSystemTop;

  @NonNull
  public final BadgeView viewSystemBadge;

  @NonNull
  public final WallViewFlipper wallViewFlipper;

  /**
   * Private, so every argument has already passed bind's null checks. The parameter order matches
   * the call at the end of bind and must stay in step with it when a view is added or removed.
   */
  private HeadSystemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clCustomer,
      @NonNull ConstraintLayout clSystem, @NonNull ConstraintLayout headLookLayout,
      @NonNull ConstraintLayout headStarChallengeLayout, @NonNull VisitBannerView homeSmallBanner,
      @NonNull ShapeableImageView ivCustomerHead, @NonNull ShapeableImageView ivSystemHead,
      @NonNull BadgeView msgLookBadge, @NonNull AppCompatTextView msgLookContent,
      @NonNull RelativeLayout msgLookHead, @NonNull AppCompatTextView msgLookName,
      @NonNull AppCompatTextView msgLookTime, @NonNull BannerViewPager msgStarChallengeBanner,
      @NonNull AppCompatTextView tvCustomerContent, @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvCustomerTop, @NonNull AppCompatTextView tvSystemContent,
      @NonNull AppCompatTextView tvSystemName, @NonNull AppCompatTextView tvSystemTime,
      @NonNull AppCompatTextView tvSystemTop, @NonNull BadgeView viewSystemBadge,
      @NonNull WallViewFlipper wallViewFlipper) {
    this.rootView = rootView;
    this.clCustomer = clCustomer;
    this.clSystem = clSystem;
    this.headLookLayout = headLookLayout;
    this.headStarChallengeLayout = headStarChallengeLayout;
    this.homeSmallBanner = homeSmallBanner;
    this.ivCustomerHead = ivCustomerHead;
    this.ivSystemHead = ivSystemHead;
    this.msgLookBadge = msgLookBadge;
    this.msgLookContent = msgLookContent;
    this.msgLookHead = msgLookHead;
    this.msgLookName = msgLookName;
    this.msgLookTime = msgLookTime;
    this.msgStarChallengeBanner = msgStarChallengeBanner;
    this.tvCustomerContent = tvCustomerContent;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTop = tvCustomerTop;
    this.tvSystemContent = tvSystemContent;
    this.tvSystemName = tvSystemName;
    this.tvSystemTime = tvSystemTime;
    this.tvSystemTop = tvSystemTop;
    this.viewSystemBadge = viewSystemBadge;
    this.wallViewFlipper = wallViewFlipper;
  }

  /**
   * The covariant return type gives callers the LinearLayoutCompat directly, without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HeadSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs. A non-null parent still lets the inflater build
    // layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.head_system, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs, not only one from inflate. Each lookup is
   * typed by its assignment, so a child whose ID matches but whose class differs fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static HeadSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every break lands just after this block, with id still holding the ID that just failed.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is reassigned before each lookup so the error path reports exactly the child that was
      // not found. For example, if clCustomer is present but clSystem is absent, the second break
      // fires while id equals R.id.clSystem.
      id = R.id.clCustomer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.clSystem;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.head_look_layout;
      ConstraintLayout headLookLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLookLayout == null) {
        break missingId;
      }

      id = R.id.head_star_challenge_layout;
      ConstraintLayout headStarChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headStarChallengeLayout == null) {
        break missingId;
      }

      id = R.id.home_small_banner;
      VisitBannerView homeSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeSmallBanner == null) {
        break missingId;
      }

      id = R.id.ivCustomerHead;
      ShapeableImageView ivCustomerHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerHead == null) {
        break missingId;
      }

      id = R.id.ivSystemHead;
      ShapeableImageView ivSystemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemHead == null) {
        break missingId;
      }

      id = R.id.msg_look_badge;
      BadgeView msgLookBadge = ViewBindings.findChildViewById(rootView, id);
      if (msgLookBadge == null) {
        break missingId;
      }

      id = R.id.msg_look_content;
      AppCompatTextView msgLookContent = ViewBindings.findChildViewById(rootView, id);
      if (msgLookContent == null) {
        break missingId;
      }

      id = R.id.msg_look_head;
      RelativeLayout msgLookHead = ViewBindings.findChildViewById(rootView, id);
      if (msgLookHead == null) {
        break missingId;
      }

      id = R.id.msg_look_name;
      AppCompatTextView msgLookName = ViewBindings.findChildViewById(rootView, id);
      if (msgLookName == null) {
        break missingId;
      }

      id = R.id.msg_look_time;
      AppCompatTextView msgLookTime = ViewBindings.findChildViewById(rootView, id);
      if (msgLookTime == null) {
        break missingId;
      }

      id = R.id.msg_star_challenge_banner;
      BannerViewPager msgStarChallengeBanner = ViewBindings.findChildViewById(rootView, id);
      if (msgStarChallengeBanner == null) {
        break missingId;
      }

      id = R.id.tvCustomerContent;
      AppCompatTextView tvCustomerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerContent == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerTop;
      AppCompatTextView tvCustomerTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTop == null) {
        break missingId;
      }

      id = R.id.tvSystemContent;
      AppCompatTextView tvSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      id = R.id.tvSystemName;
      AppCompatTextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      id = R.id.tvSystemTime;
      AppCompatTextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.tvSystemTop;
      AppCompatTextView tvSystemTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTop == null) {
        break missingId;
      }

      id = R.id.viewSystemBadge;
      BadgeView viewSystemBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemBadge == null) {
        break missingId;
      }

      id = R.id.wallViewFlipper;
      WallViewFlipper wallViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (wallViewFlipper == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong class surfaces
      // after the child lookups succeed. The argument order mirrors the constructor parameters.
      return new HeadSystemBinding((LinearLayoutCompat) rootView, clCustomer, clSystem,
          headLookLayout, headStarChallengeLayout, homeSmallBanner, ivCustomerHead, ivSystemHead,
          msgLookBadge, msgLookContent, msgLookHead, msgLookName, msgLookTime,
          msgStarChallengeBanner, tvCustomerContent, tvCustomerName, tvCustomerTop, tvSystemContent,
          tvSystemName, tvSystemTime, tvSystemTop, viewSystemBadge, wallViewFlipper);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // This local shares the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. It reports a
    // layout whose children do not match the IDs and classes bound here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
