/*
 * Binds the activity_live_audience layout to typed fields for twenty-nine child views under a
 * ConstraintLayout root. Creation follows one path: inflate builds the tree detached, optionally
 * adds it to a parent, and calls bind. bind resolves each id in the order the fields are declared
 * and aborts at the first one it cannot find. The exception it throws names that id's resource. If
 * every lookup succeeds, the views go to the private constructor, so callers can use each field
 * without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.ClearScreenLayout;
import com.selsano.www.widget.LiveWishView;
import com.selsano.www.widget.SmallBannerView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fenlenia.live.chat.widget.LiveChatView;
import com.fenlenia.live.gift.widget.LiveGiftView;
import com.fenlenia.live.gift.widget.LiveGiftViewTest;

/**
 * Holds only final references filled once by bind, so each field keeps pointing at the view found
 * during that call for the life of the binding.
 */
public final class ActivityLiveAudienceBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout. bind casts the view it receives to this type when building the
   * binding.
   */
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
   * Declared as plain View, so this lookup accepts any view class with that id and cannot fail on
   * type.
   */
  @NonNull
  public final View liveBottomView;

  @NonNull
  public final LiveChatView liveChatView;

  @NonNull
  public final AppCompatImageView liveClose;

  @NonNull
  public final AppCompatImageView liveCloseBefore;

  @NonNull
  public final AppCompatImageView liveCover;

  @NonNull
  public final LiveGiftViewTest liveGiftTest;

  @NonNull
  public final FrameLayout liveGiftVideoLayout;

  /**
   * Three separate gift views, each looked up under its own id and each required. Removing one
   * from the layout makes bind throw even if the other two are present.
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
  public final LinearLayoutCompat liveTopLayout;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though it has the same
   * class.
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
  public final TXCloudVideoView liveVideoView;

  @NonNull
  public final LiveWishView liveWishView;

  /**
   * Assigns fields in the same order as the parameters. Because bind passes its locals
   * positionally, adding or reordering a view means changing the constructor signature and that
   * call together.
   */
  private ActivityLiveAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearScreenLayout clearScreenLayout, @NonNull SmallBannerView liveBannerView,
      @NonNull AppCompatImageView liveBottomGift, @NonNull AppCompatTextView liveBottomInputHint,
      @NonNull LinearLayoutCompat liveBottomInputLayout,
      @NonNull LinearLayoutCompat liveBottomLayout, @NonNull AppCompatImageView liveBottomMore,
      @NonNull AppCompatImageView liveBottomShare, @NonNull View liveBottomView,
      @NonNull LiveChatView liveChatView, @NonNull AppCompatImageView liveClose,
      @NonNull AppCompatImageView liveCloseBefore, @NonNull AppCompatImageView liveCover,
      @NonNull LiveGiftViewTest liveGiftTest, @NonNull FrameLayout liveGiftVideoLayout,
      @NonNull LiveGiftView liveGiftView1, @NonNull LiveGiftView liveGiftView2,
      @NonNull LiveGiftView liveGiftView3, @NonNull AppCompatTextView liveIdTv,
      @NonNull LinearLayoutCompat liveTopLayout, @NonNull ConstraintLayout liveTopUser,
      @NonNull ShapeableImageView liveTopUserHead, @NonNull AppCompatTextView liveTopUserId,
      @NonNull AppCompatTextView liveTopUserName, @NonNull AppCompatTextView liveUserAttention,
      @NonNull AppCompatTextView liveUserOnline, @NonNull RecyclerView liveUserOnlineList,
      @NonNull TXCloudVideoView liveVideoView, @NonNull LiveWishView liveWishView) {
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
    this.liveCloseBefore = liveCloseBefore;
    this.liveCover = liveCover;
    this.liveGiftTest = liveGiftTest;
    this.liveGiftVideoLayout = liveGiftVideoLayout;
    this.liveGiftView1 = liveGiftView1;
    this.liveGiftView2 = liveGiftView2;
    this.liveGiftView3 = liveGiftView3;
    this.liveIdTv = liveIdTv;
    this.liveTopLayout = liveTopLayout;
    this.liveTopUser = liveTopUser;
    this.liveTopUserHead = liveTopUserHead;
    this.liveTopUserId = liveTopUserId;
    this.liveTopUserName = liveTopUserName;
    this.liveUserAttention = liveUserAttention;
    this.liveUserOnline = liveUserOnline;
    this.liveUserOnlineList = liveUserOnlineList;
    this.liveVideoView = liveVideoView;
    this.liveWishView = liveWishView;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller becomes responsible for placing the
   * returned root.
   */
  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since it is used directly for
   * addView.
   */
  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so root is always the layout's own top
    // view. parent is only used for its layout params at this step.
    View root = inflater.inflate(R.layout.activity_live_audience, parent, false);
    // Attaching after inflation gives the same tree as letting the inflater attach, while keeping
    // the return value the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws only once root may already be
    // in parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. Because the generic result is assigned to a concrete
   * class, a view with the right id but a different class raises ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static ActivityLiveAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break from this block leaves id set to the lookup that failed and falls through to the
    // exception after the block.
    missingId: {
      // Every lookup writes id before searching, which lets the shared exception path report
      // exactly one name.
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

      // For example, if the first eight views are found and this one is not, the break leaves id
      // equal to R.id.liveBottomView and later views are never searched.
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

      id = R.id.liveCloseBefore;
      AppCompatImageView liveCloseBefore = ViewBindings.findChildViewById(rootView, id);
      if (liveCloseBefore == null) {
        break missingId;
      }

      id = R.id.liveCover;
      AppCompatImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      // The class here is a separate view type from the three gift views below, so a layout that
      // swaps one for the other fails at this assignment.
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

      // This view's class comes from an external video library, so the layout must declare that
      // exact class for the cast on this assignment to succeed.
      id = R.id.liveVideoView;
      TXCloudVideoView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      // Last of the twenty-nine checks. Passing it means every local handed to the constructor
      // below is non-null.
      id = R.id.liveWishView;
      LiveWishView liveWishView = ViewBindings.findChildViewById(rootView, id);
      if (liveWishView == null) {
        break missingId;
      }

      // The cast is unchecked until runtime. A root of any class other than ConstraintLayout
      // throws here after all lookups have already succeeded.
      return new ActivityLiveAudienceBinding((ConstraintLayout) rootView, clearScreenLayout,
          liveBannerView, liveBottomGift, liveBottomInputHint, liveBottomInputLayout,
          liveBottomLayout, liveBottomMore, liveBottomShare, liveBottomView, liveChatView,
          liveClose, liveCloseBefore, liveCover, liveGiftTest, liveGiftVideoLayout, liveGiftView1,
          liveGiftView2, liveGiftView3, liveIdTv, liveTopLayout, liveTopUser, liveTopUserHead,
          liveTopUserId, liveTopUserName, liveUserAttention, liveUserOnline, liveUserOnlineList,
          liveVideoView, liveWishView);
    }
    // Reached only through a break, so id always holds a real R.id value that getResourceName can
    // turn into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource error, so callers catching binding failures
    // must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
