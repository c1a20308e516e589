/*
 * Looks up every view of the activity_live_anchor layout that the code needs, by resource id, and
 * holds each one in a final field, so callers reach the views without their own findViewById
 * calls. Callers either inflate the layout through one of the two inflate methods, which end in
 * bind, or pass an already inflated root straight to bind. bind runs all 31 child lookups in a
 * fixed order and only then calls the private constructor, so an instance exists only when every
 * field is non-null. The first id that cannot be found stops binding with a NullPointerException
 * naming that id.
 */
package com.selsano.www.databinding;

import android.opengl.GLSurfaceView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;
import com.selsano.www.widget.ClearScreenLayout;
import com.selsano.www.widget.LiveWishView;
import com.selsano.www.widget.SmallBannerView;
import com.fenlenia.live.chat.widget.LiveChatView;
import com.fenlenia.live.gift.widget.LiveGiftView;
import com.fenlenia.live.gift.widget.LiveGiftViewTest;

/**
 * Each field is assigned once in the constructor and never changed, so a binding stays tied to the
 * one view tree it was built from; inflating again yields a new instance.
 */
public final class ActivityLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearScreenLayout clearScreenLayout;

  @NonNull
  public final SmallBannerView liveBannerView;

  @NonNull
  public final AppCompatImageView liveBottomGift;

  @NonNull
  public final AppCompatTextView liveBottomInputHint;

  @NonNull
  public final LinearLayoutCompat liveBottomInputLayout;

  @NonNull
  public final LinearLayoutCompat liveBottomLayout;

  @NonNull
  public final AppCompatImageView liveBottomMore;

  @NonNull
  public final AppCompatImageView liveBottomShare;

  /**
   * Typed as plain View, as is liveNetwork, so only the base View API is reachable through it
   * without a cast.
   */
  @NonNull
  public final View liveBottomView;

  @NonNull
  public final LiveChatView liveChatView;

  @NonNull
  public final AppCompatImageView liveClose;

  @NonNull
  public final GLSurfaceView liveGLSurfaceView;

  @NonNull
  public final LiveGiftViewTest liveGiftTest;

  @NonNull
  public final FrameLayout liveGiftVideoLayout;

  /**
   * liveGiftView1 to liveGiftView3 share one type but are separate views with separate ids, and
   * bind checks each one on its own.
   */
  @NonNull
  public final LiveGiftView liveGiftView1;

  @NonNull
  public final LiveGiftView liveGiftView2;

  @NonNull
  public final LiveGiftView liveGiftView3;

  @NonNull
  public final AppCompatTextView liveIdTv;

  @NonNull
  public final View liveNetwork;

  @NonNull
  public final FrameLayout livePreContainer;

  @NonNull
  public final AppCompatTextView liveTime;

  @NonNull
  public final CustomLinearLayout liveTimeLayout;

  @NonNull
  public final LinearLayoutCompat liveTopLayout;

  /**
   * A ConstraintLayout nested inside the tree, distinct from rootView; its own children such as
   * liveTopUserHead are still found from rootView, because each lookup searches the whole subtree
   * below each child of the root.
   */
  @NonNull
  public final ConstraintLayout liveTopUser;

  @NonNull
  public final ShapeableImageView liveTopUserHead;

  @NonNull
  public final AppCompatTextView liveTopUserId;

  @NonNull
  public final AppCompatTextView liveTopUserName;

  @NonNull
  public final AppCompatTextView liveUserAttention;

  @NonNull
  public final AppCompatTextView liveUserOnline;

  @NonNull
  public final RecyclerView liveUserOnlineList;

  @NonNull
  public final LiveWishView liveWishView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument was found and is non-null.
   */
  private ActivityLiveAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearScreenLayout clearScreenLayout, @NonNull SmallBannerView liveBannerView,
      @NonNull AppCompatImageView liveBottomGift,
      @NonNull AppCompatTextView liveBottomInputHint,
      @NonNull LinearLayoutCompat liveBottomInputLayout,
      @NonNull LinearLayoutCompat liveBottomLayout, @NonNull AppCompatImageView liveBottomMore,
      @NonNull AppCompatImageView liveBottomShare, @NonNull View liveBottomView,
      @NonNull LiveChatView liveChatView, @NonNull AppCompatImageView liveClose,
      @NonNull GLSurfaceView liveGLSurfaceView, @NonNull LiveGiftViewTest liveGiftTest,
      @NonNull FrameLayout liveGiftVideoLayout, @NonNull LiveGiftView liveGiftView1,
      @NonNull LiveGiftView liveGiftView2, @NonNull LiveGiftView liveGiftView3,
      @NonNull AppCompatTextView liveIdTv, @NonNull View liveNetwork,
      @NonNull FrameLayout livePreContainer, @NonNull AppCompatTextView liveTime,
      @NonNull CustomLinearLayout liveTimeLayout, @NonNull LinearLayoutCompat liveTopLayout,
      @NonNull ConstraintLayout liveTopUser, @NonNull ShapeableImageView liveTopUserHead,
      @NonNull AppCompatTextView liveTopUserId, @NonNull AppCompatTextView liveTopUserName,
      @NonNull AppCompatTextView liveUserAttention, @NonNull AppCompatTextView liveUserOnline,
      @NonNull RecyclerView liveUserOnlineList, @NonNull LiveWishView liveWishView) {
    // Plain field copies in declaration order; no view is touched or configured here.
    this.rootView = rootView;
    this.clearScreenLayout = clearScreenLayout;
    this.liveBannerView = liveBannerView;
    this.liveBottomGift = liveBottomGift;
    this.liveBottomInputHint = liveBottomInputHint;
    this.liveBottomInputLayout = liveBottomInputLayout;
    this.liveBottomLayout = liveBottomLayout;
    this.liveBottomMore = liveBottomMore;
    this.liveBottomShare = liveBottomShare;
    this.liveBottomView = liveBottomView;
    this.liveChatView = liveChatView;
    this.liveClose = liveClose;
    this.liveGLSurfaceView = liveGLSurfaceView;
    this.liveGiftTest = liveGiftTest;
    this.liveGiftVideoLayout = liveGiftVideoLayout;
    this.liveGiftView1 = liveGiftView1;
    this.liveGiftView2 = liveGiftView2;
    this.liveGiftView3 = liveGiftView3;
    this.liveIdTv = liveIdTv;
    this.liveNetwork = liveNetwork;
    this.livePreContainer = livePreContainer;
    this.liveTime = liveTime;
    this.liveTimeLayout = liveTimeLayout;
    this.liveTopLayout = liveTopLayout;
    this.liveTopUser = liveTopUser;
    this.liveTopUserHead = liveTopUserHead;
    this.liveTopUserId = liveTopUserId;
    this.liveTopUserName = liveTopUserName;
    this.liveUserAttention = liveUserAttention;
    this.liveUserOnline = liveUserOnline;
    this.liveUserOnlineList = liveUserOnlineList;
    this.liveWishView = liveWishView;
  }

  /**
   * Returns the same root that bind received, as the ViewBinding contract requires; callers attach
   * or display this view rather than the individual fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the inflater builds no parent
   * layout params for the root.
   */
  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // stops it from attaching the view itself; attaching is done in the next step only if asked,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup throws while the root may already be a
    // child of parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView for the id; a view that is found but has a
   * different class throws ClassCastException at the assignment instead of breaking out of the
   * block.
   */
  @NonNull
  public static ActivityLiveAnchorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is written before each lookup so that, after any
    // break, it names exactly the view that was missing.
    int id;
    // Labeled block used as an early exit: any break skips the return and falls through to the
    // error code after the block, which is reached only when a lookup failed.
    missingId: {
      // Lookups run in the same order as the fields, and the first missing one decides the error;
      // for example, if liveChatView is absent, the nine lookups before it succeed, id is left at
      // R.id.liveChatView, and the message names that id.
      id = R.id.clearScreenLayout;
      ClearScreenLayout clearScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearScreenLayout == null) {
        break missingId;
      }

      id = R.id.liveBannerView;
      SmallBannerView liveBannerView = ViewBindings.findChildViewById(rootView, id);
      if (liveBannerView == null) {
        break missingId;
      }

      id = R.id.liveBottomGift;
      AppCompatImageView liveBottomGift = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomGift == null) {
        break missingId;
      }

      id = R.id.liveBottomInputHint;
      AppCompatTextView liveBottomInputHint = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomInputHint == null) {
        break missingId;
      }

      id = R.id.liveBottomInputLayout;
      LinearLayoutCompat liveBottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomInputLayout == null) {
        break missingId;
      }

      id = R.id.liveBottomLayout;
      LinearLayoutCompat liveBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomLayout == null) {
        break missingId;
      }

      id = R.id.liveBottomMore;
      AppCompatImageView liveBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomMore == null) {
        break missingId;
      }

      id = R.id.liveBottomShare;
      AppCompatImageView liveBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomShare == null) {
        break missingId;
      }

      id = R.id.liveBottomView;
      View liveBottomView = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomView == null) {
        break missingId;
      }

      id = R.id.liveChatView;
      LiveChatView liveChatView = ViewBindings.findChildViewById(rootView, id);
      if (liveChatView == null) {
        break missingId;
      }

      id = R.id.liveClose;
      AppCompatImageView liveClose = ViewBindings.findChildViewById(rootView, id);
      if (liveClose == null) {
        break missingId;
      }

      id = R.id.liveGLSurfaceView;
      GLSurfaceView liveGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (liveGLSurfaceView == null) {
        break missingId;
      }

      id = R.id.liveGiftTest;
      LiveGiftViewTest liveGiftTest = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftTest == null) {
        break missingId;
      }

      id = R.id.liveGiftVideoLayout;
      FrameLayout liveGiftVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftVideoLayout == null) {
        break missingId;
      }

      id = R.id.liveGiftView1;
      LiveGiftView liveGiftView1 = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftView1 == null) {
        break missingId;
      }

      id = R.id.liveGiftView2;
      LiveGiftView liveGiftView2 = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftView2 == null) {
        break missingId;
      }

      id = R.id.liveGiftView3;
      LiveGiftView liveGiftView3 = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftView3 == null) {
        break missingId;
      }

      id = R.id.liveIdTv;
      AppCompatTextView liveIdTv = ViewBindings.findChildViewById(rootView, id);
      if (liveIdTv == null) {
        break missingId;
      }

      id = R.id.liveNetwork;
      View liveNetwork = ViewBindings.findChildViewById(rootView, id);
      if (liveNetwork == null) {
        break missingId;
      }

      id = R.id.livePreContainer;
      FrameLayout livePreContainer = ViewBindings.findChildViewById(rootView, id);
      if (livePreContainer == null) {
        break missingId;
      }

      id = R.id.liveTime;
      AppCompatTextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveTimeLayout;
      CustomLinearLayout liveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeLayout == null) {
        break missingId;
      }

      id = R.id.liveTopLayout;
      LinearLayoutCompat liveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTopLayout == null) {
        break missingId;
      }

      id = R.id.liveTopUser;
      ConstraintLayout liveTopUser = ViewBindings.findChildViewById(rootView, id);
      if (liveTopUser == null) {
        break missingId;
      }

      id = R.id.liveTopUserHead;
      ShapeableImageView liveTopUserHead = ViewBindings.findChildViewById(rootView, id);
      if (liveTopUserHead == null) {
        break missingId;
      }

      id = R.id.liveTopUserId;
      AppCompatTextView liveTopUserId = ViewBindings.findChildViewById(rootView, id);
      if (liveTopUserId == null) {
        break missingId;
      }

      id = R.id.liveTopUserName;
      AppCompatTextView liveTopUserName = ViewBindings.findChildViewById(rootView, id);
      if (liveTopUserName == null) {
        break missingId;
      }

      id = R.id.liveUserAttention;
      AppCompatTextView liveUserAttention = ViewBindings.findChildViewById(rootView, id);
      if (liveUserAttention == null) {
        break missingId;
      }

      id = R.id.liveUserOnline;
      AppCompatTextView liveUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (liveUserOnline == null) {
        break missingId;
      }

      id = R.id.liveUserOnlineList;
      RecyclerView liveUserOnlineList = ViewBindings.findChildViewById(rootView, id);
      if (liveUserOnlineList == null) {
        break missingId;
      }

      id = R.id.liveWishView;
      LiveWishView liveWishView = ViewBindings.findChildViewById(rootView, id);
      if (liveWishView == null) {
        break missingId;
      }

      // Reached only after all 31 lookups passed; the cast requires the root of the layout to be a
      // ConstraintLayout.
      return new ActivityLiveAnchorBinding((ConstraintLayout) rootView, clearScreenLayout,
          liveBannerView, liveBottomGift, liveBottomInputHint, liveBottomInputLayout,
          liveBottomLayout, liveBottomMore, liveBottomShare, liveBottomView, liveChatView,
          liveClose, liveGLSurfaceView, liveGiftTest, liveGiftVideoLayout, liveGiftView1,
          liveGiftView2, liveGiftView3, liveIdTv, liveNetwork, livePreContainer, liveTime,
          liveTimeLayout, liveTopLayout, liveTopUser, liveTopUserHead, liveTopUserId,
          liveTopUserName, liveUserAttention, liveUserOnline, liveUserOnlineList, liveWishView);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with NullPointerException rather than returning a partly filled binding, which
    // keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
