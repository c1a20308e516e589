/*
 * Holds typed references to the views of the include_call_video_bottom layout, so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. Otherwise it passes the root
 * and all 46 children to the private constructor, which stores them in final fields, and the root
 * is exposed through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CircleProgressView;
import com.selsano.www.R;
import com.selsano.www.widget.ChatGiftGuideView;
import com.selsano.www.widget.SmallBannerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance belongs to one inflated tree and keeps the views it found there.
 */
public final class IncludeCallVideoBottomBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is cast from the view given to bind and returned by getRoot, and
   * it stays private so callers reach it through the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAnswer;

  @NonNull
  public final ChatGiftGuideView chatGiftGuideView;

  @NonNull
  public final ConstraintLayout clAnswerPrice;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final LinearLayoutCompat clCoin;

  @NonNull
  public final ConstraintLayout clDialPrice;

  /**
   * dialLine and line are typed as plain View, so bind accepts any view class carrying those ids.
   * Every other field requires its specific class.
   */
  @NonNull
  public final View dialLine;

  /**
   * Guideline is a ConstraintLayout helper used only for positioning and draws nothing, but bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline giftLine;

  @NonNull
  public final AppCompatImageView ivAnswerBubbleIcon;

  @NonNull
  public final AppCompatImageView ivAnswerCoinIcon;

  @NonNull
  public final AppCompatImageView ivAnswerIcon;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDialBubbleIcon;

  @NonNull
  public final AppCompatImageView ivDialCoinIcon;

  @NonNull
  public final AppCompatImageView ivDialIcon;

  @NonNull
  public final SVGAImageView ivGiftTag;

  @NonNull
  public final AppCompatImageView ivMicrophone;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llAnswer;

  @NonNull
  public final LinearLayoutCompat llAnswerBubble;

  @NonNull
  public final LinearLayoutCompat llBeauty;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCamera;

  @NonNull
  public final LinearLayoutCompat llDial;

  @NonNull
  public final LinearLayoutCompat llDialBubble;

  @NonNull
  public final LinearLayoutCompat llFlip;

  @NonNull
  public final ConstraintLayout llGift;

  @NonNull
  public final LinearLayoutCompat llIgnoreCallInvite;

  @NonNull
  public final LinearLayoutCompat llMicrophone;

  @NonNull
  public final LinearLayoutCompat llRecharge;

  @NonNull
  public final CircleProgressView progressRecharge;

  @NonNull
  public final AppCompatTextView tvAnswerBubblePrice;

  @NonNull
  public final AppCompatTextView tvAnswerContent;

  @NonNull
  public final AppCompatTextView tvAnswerPrice;

  @NonNull
  public final AppCompatTextView tvAnswerPriceOriginal;

  @NonNull
  public final AppCompatTextView tvAnswerPriceUnit;

  @NonNull
  public final AppCompatTextView tvAnswerTips;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvDialBubblePrice;

  @NonNull
  public final AppCompatTextView tvDialContent;

  @NonNull
  public final AppCompatTextView tvDialPrice;

  @NonNull
  public final AppCompatTextView tvDialPriceOriginal;

  @NonNull
  public final AppCompatTextView tvDialPriceUnit;

  @NonNull
  public final AppCompatTextView tvDialTips;

  @NonNull
  public final SmallBannerView viewBanner;

  @NonNull
  public final AppCompatImageView wishInvite;

  /**
   * Parameter order must match the argument list in bind. Many neighbouring parameters share a
   * type, so a swapped pair such as tvAnswerPrice and tvAnswerPriceOriginal would still compile
   * and would silently bind each field to the other view.
   */
  private IncludeCallVideoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAnswer, @NonNull ChatGiftGuideView chatGiftGuideView,
      @NonNull ConstraintLayout clAnswerPrice, @NonNull ConstraintLayout clBanner,
      @NonNull LinearLayoutCompat clCoin, @NonNull ConstraintLayout clDialPrice,
      @NonNull View dialLine, @NonNull Guideline giftLine,
      @NonNull AppCompatImageView ivAnswerBubbleIcon, @NonNull AppCompatImageView ivAnswerCoinIcon,
      @NonNull AppCompatImageView ivAnswerIcon, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivDialBubbleIcon, @NonNull AppCompatImageView ivDialCoinIcon,
      @NonNull AppCompatImageView ivDialIcon, @NonNull SVGAImageView ivGiftTag,
      @NonNull AppCompatImageView ivMicrophone, @NonNull View line,
      @NonNull LinearLayoutCompat llAnswer, @NonNull LinearLayoutCompat llAnswerBubble,
      @NonNull LinearLayoutCompat llBeauty, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llCamera, @NonNull LinearLayoutCompat llDial,
      @NonNull LinearLayoutCompat llDialBubble, @NonNull LinearLayoutCompat llFlip,
      @NonNull ConstraintLayout llGift, @NonNull LinearLayoutCompat llIgnoreCallInvite,
      @NonNull LinearLayoutCompat llMicrophone, @NonNull LinearLayoutCompat llRecharge,
      @NonNull CircleProgressView progressRecharge,
      @NonNull AppCompatTextView tvAnswerBubblePrice, @NonNull AppCompatTextView tvAnswerContent,
      @NonNull AppCompatTextView tvAnswerPrice, @NonNull AppCompatTextView tvAnswerPriceOriginal,
      @NonNull AppCompatTextView tvAnswerPriceUnit, @NonNull AppCompatTextView tvAnswerTips,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvDialBubblePrice,
      @NonNull AppCompatTextView tvDialContent, @NonNull AppCompatTextView tvDialPrice,
      @NonNull AppCompatTextView tvDialPriceOriginal, @NonNull AppCompatTextView tvDialPriceUnit,
      @NonNull AppCompatTextView tvDialTips, @NonNull SmallBannerView viewBanner,
      @NonNull AppCompatImageView wishInvite) {
    // Stores the references as given; no view is created or changed here.
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.chatGiftGuideView = chatGiftGuideView;
    this.clAnswerPrice = clAnswerPrice;
    this.clBanner = clBanner;
    this.clCoin = clCoin;
    this.clDialPrice = clDialPrice;
    this.dialLine = dialLine;
    this.giftLine = giftLine;
    this.ivAnswerBubbleIcon = ivAnswerBubbleIcon;
    this.ivAnswerCoinIcon = ivAnswerCoinIcon;
    this.ivAnswerIcon = ivAnswerIcon;
    this.ivCamera = ivCamera;
    this.ivDialBubbleIcon = ivDialBubbleIcon;
    this.ivDialCoinIcon = ivDialCoinIcon;
    this.ivDialIcon = ivDialIcon;
    this.ivGiftTag = ivGiftTag;
    this.ivMicrophone = ivMicrophone;
    this.line = line;
    this.llAnswer = llAnswer;
    this.llAnswerBubble = llAnswerBubble;
    this.llBeauty = llBeauty;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llDial = llDial;
    this.llDialBubble = llDialBubble;
    this.llFlip = llFlip;
    this.llGift = llGift;
    this.llIgnoreCallInvite = llIgnoreCallInvite;
    this.llMicrophone = llMicrophone;
    this.llRecharge = llRecharge;
    this.progressRecharge = progressRecharge;
    this.tvAnswerBubblePrice = tvAnswerBubblePrice;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerPrice = tvAnswerPrice;
    this.tvAnswerPriceOriginal = tvAnswerPriceOriginal;
    this.tvAnswerPriceUnit = tvAnswerPriceUnit;
    this.tvAnswerTips = tvAnswerTips;
    this.tvCoin = tvCoin;
    this.tvDialBubblePrice = tvDialBubblePrice;
    this.tvDialContent = tvDialContent;
    this.tvDialPrice = tvDialPrice;
    this.tvDialPriceOriginal = tvDialPriceOriginal;
    this.tvDialPriceUnit = tvDialPriceUnit;
    this.tvDialTips = tvDialTips;
    this.viewBanner = viewBanner;
    this.wishInvite = wishInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. It is the view that was passed to bind, not any parent
    // it may have been added to.
    return rootView;
  }

  @NonNull
  public static IncludeCallVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates the root without layout params from a container and
    // attaches nothing, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // Attachment is off so the call returns the layout root itself; with attachment on it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.include_call_video_bottom, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a missing id makes it throw, the inflated root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeCallVideoBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the final return to the error code
    // below. Code after the block runs only after a break, since getting through every check ends
    // in a return.
    missingId: {
      // id is set before each search so that after a break it names the view that was not found.
      // If rootView is not a ViewGroup, the first search already fails and the error names
      // btnAnswer.
      id = R.id.btnAnswer;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none has the id. The result is cast to the declared type on assignment, so a
      // view with the right id but another class throws ClassCastException here instead of
      // breaking.
      AppCompatTextView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        // Once one view is missing, later views are not searched, so only the earliest absent id
        // in this order is reported. For example, if ivCamera and tvCoin were both absent, the
        // message would name ivCamera alone.
        break missingId;
      }

      id = R.id.chatGiftGuideView;
      ChatGiftGuideView chatGiftGuideView = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftGuideView == null) {
        break missingId;
      }

      id = R.id.clAnswerPrice;
      ConstraintLayout clAnswerPrice = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerPrice == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.clCoin;
      LinearLayoutCompat clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.clDialPrice;
      ConstraintLayout clDialPrice = ViewBindings.findChildViewById(rootView, id);
      if (clDialPrice == null) {
        break missingId;
      }

      id = R.id.dialLine;
      View dialLine = ViewBindings.findChildViewById(rootView, id);
      if (dialLine == null) {
        break missingId;
      }

      id = R.id.giftLine;
      Guideline giftLine = ViewBindings.findChildViewById(rootView, id);
      if (giftLine == null) {
        break missingId;
      }

      id = R.id.ivAnswerBubbleIcon;
      AppCompatImageView ivAnswerBubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerBubbleIcon == null) {
        break missingId;
      }

      id = R.id.ivAnswerCoinIcon;
      AppCompatImageView ivAnswerCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivAnswerIcon;
      AppCompatImageView ivAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDialBubbleIcon;
      AppCompatImageView ivDialBubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialBubbleIcon == null) {
        break missingId;
      }

      id = R.id.ivDialCoinIcon;
      AppCompatImageView ivDialCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivDialIcon;
      AppCompatImageView ivDialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftTag;
      SVGAImageView ivGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.ivMicrophone;
      AppCompatImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayoutCompat llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llAnswerBubble;
      LinearLayoutCompat llAnswerBubble = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerBubble == null) {
        break missingId;
      }

      id = R.id.llBeauty;
      LinearLayoutCompat llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayoutCompat llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llDial;
      LinearLayoutCompat llDial = ViewBindings.findChildViewById(rootView, id);
      if (llDial == null) {
        break missingId;
      }

      id = R.id.llDialBubble;
      LinearLayoutCompat llDialBubble = ViewBindings.findChildViewById(rootView, id);
      if (llDialBubble == null) {
        break missingId;
      }

      id = R.id.llFlip;
      LinearLayoutCompat llFlip = ViewBindings.findChildViewById(rootView, id);
      if (llFlip == null) {
        break missingId;
      }

      id = R.id.llGift;
      // This id must resolve to a ConstraintLayout, and clCoin above to a LinearLayoutCompat. The
      // declared type decides the cast, whatever the field name.
      ConstraintLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llIgnoreCallInvite;
      LinearLayoutCompat llIgnoreCallInvite = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreCallInvite == null) {
        break missingId;
      }

      id = R.id.llMicrophone;
      LinearLayoutCompat llMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.llRecharge;
      LinearLayoutCompat llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.progressRecharge;
      CircleProgressView progressRecharge = ViewBindings.findChildViewById(rootView, id);
      if (progressRecharge == null) {
        break missingId;
      }

      id = R.id.tvAnswerBubblePrice;
      AppCompatTextView tvAnswerBubblePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerBubblePrice == null) {
        break missingId;
      }

      id = R.id.tvAnswerContent;
      AppCompatTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvAnswerPrice;
      AppCompatTextView tvAnswerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPrice == null) {
        break missingId;
      }

      id = R.id.tvAnswerPriceOriginal;
      AppCompatTextView tvAnswerPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvAnswerPriceUnit;
      AppCompatTextView tvAnswerPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvAnswerTips;
      AppCompatTextView tvAnswerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTips == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDialBubblePrice;
      AppCompatTextView tvDialBubblePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialBubblePrice == null) {
        break missingId;
      }

      id = R.id.tvDialContent;
      AppCompatTextView tvDialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialContent == null) {
        break missingId;
      }

      id = R.id.tvDialPrice;
      AppCompatTextView tvDialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPrice == null) {
        break missingId;
      }

      id = R.id.tvDialPriceOriginal;
      AppCompatTextView tvDialPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvDialPriceUnit;
      AppCompatTextView tvDialPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvDialTips;
      AppCompatTextView tvDialTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTips == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      SmallBannerView viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.wishInvite;
      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call, so all 46 references passed there are non-null.
      AppCompatImageView wishInvite = ViewBindings.findChildViewById(rootView, id);
      if (wishInvite == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so a root of any other class throws
      // ClassCastException here even after every child was found.
      return new IncludeCallVideoBottomBinding((ConstraintLayout) rootView, btnAnswer,
          chatGiftGuideView, clAnswerPrice, clBanner, clCoin, clDialPrice, dialLine, giftLine,
          ivAnswerBubbleIcon, ivAnswerCoinIcon, ivAnswerIcon, ivCamera, ivDialBubbleIcon,
          ivDialCoinIcon, ivDialIcon, ivGiftTag, ivMicrophone, line, llAnswer, llAnswerBubble,
          llBeauty, llBottom, llCamera, llDial, llDialBubble, llFlip, llGift, llIgnoreCallInvite,
          llMicrophone, llRecharge, progressRecharge, tvAnswerBubblePrice, tvAnswerContent,
          tvAnswerPrice, tvAnswerPriceOriginal, tvAnswerPriceUnit, tvAnswerTips, tvCoin,
          tvDialBubblePrice, tvDialContent, tvDialPrice, tvDialPriceOriginal, tvDialPriceUnit,
          tvDialTips, viewBanner, wishInvite);
    }
    // getResourceName turns the saved id into its full resource name in the form
    // package:type/entry. For example, it ends in id/tvDialTips when that view was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so a binding returned from
    // bind or inflate always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
