/*
 * Holds typed references to the root and 49 child views of the layout resource activity_msg_chat,
 * so calling code reads fields instead of looking views up itself. Both inflate overloads build
 * the view tree from that layout and hand its root to bind. bind looks up each id beneath the root
 * in a fixed order and stops at the first id it cannot find, throwing with that id's resource
 * name. Only when every lookup succeeds does it pass all views to the private constructor, which
 * stores them in final fields that never change afterwards.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.ChatGiftGuideView;
import com.selsano.www.widget.ChatGreetView;
import com.selsano.www.widget.ChatUserInfoCardView;
import com.selsano.www.widget.RecordAudioView;
import com.selsano.www.widget.RecordAudioViewTip;
import com.selsano.www.widget.SmallBannerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlenia.comm.emoji.EmojiView;

/**
 * An instance exists only after bind has found every listed view, so code holding one may use any
 * public field without a null check. The fields point into a single view tree, and getRoot returns
 * the top of that tree.
 */
public final class ActivityMsgChatBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReport;

  /**
   * Field names are the camel-case forms of the layout ids, here chat_gift_anima_fl. bind looks
   * the view up by R.id.chat_gift_anima_fl, not by this name, so renaming the id in the layout
   * also means changing that lookup.
   */
  @NonNull
  public final FrameLayout chatGiftAnimaFl;

  @NonNull
  public final ChatGiftGuideView chatGiftGuideView;

  @NonNull
  public final ChatGreetView chatGreetView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivBannerClose;

  @NonNull
  public final AppCompatImageView ivBannerOpen;

  @NonNull
  public final AppCompatImageView ivBubbleReport;

  @NonNull
  public final SVGAImageView ivGiftTag;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * A Guideline positions other views in a ConstraintLayout and draws nothing, but bind still
   * requires it: removing lineGift or lineVideo from the layout makes bind throw even though
   * nothing visible changes.
   */
  @NonNull
  public final Guideline lineGift;

  @NonNull
  public final Guideline lineVideo;

  /**
   * listRecycler and rvMore are both RecyclerViews; each has its own id, so each needs its own
   * adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayoutCompat llRechargeVip;

  @NonNull
  public final RecordAudioView msgChatAudioBtn;

  @NonNull
  public final RecordAudioViewTip msgChatAudioTip;

  @NonNull
  public final AppCompatImageView msgChatBg;

  @NonNull
  public final LinearLayoutCompat msgChatBottomInputLayout;

  @NonNull
  public final ConstraintLayout msgChatBottomQuickLayout;

  @NonNull
  public final AppCompatEditText msgChatEdit;

  @NonNull
  public final ConstraintLayout msgChatEditLayout;

  @NonNull
  public final LinearLayoutCompat msgChatEditRootLayout;

  @NonNull
  public final AppCompatImageView msgChatEmojiIcon;

  @NonNull
  public final EmojiView msgChatEmojiView;

  @NonNull
  public final AppCompatImageView msgChatGiftIcon;

  @NonNull
  public final ConstraintLayout msgChatGiftLayout;

  @NonNull
  public final AppCompatTextView msgChatGiftText;

  @NonNull
  public final AppCompatImageView msgChatGreetQuickReply;

  @NonNull
  public final AppCompatTextView msgChatIntimacyTip;

  @NonNull
  public final LinearLayoutCompat msgChatPhotoLayout;

  @NonNull
  public final AppCompatTextView msgChatSend;

  @NonNull
  public final AppCompatTextView msgChatTitleIntimacy;

  @NonNull
  public final ShapeableImageView msgChatTitleLeftHead;

  @NonNull
  public final AppCompatImageView msgChatTitleLove;

  @NonNull
  public final ShapeableImageView msgChatTitleRightHead;

  @NonNull
  public final SVGAImageView msgChatVideoFree;

  @NonNull
  public final LinearLayoutCompat msgChatVideoLayout;

  @NonNull
  public final AppCompatImageView msgChatVoiceIcon;

  @NonNull
  public final LinearLayoutCompat msgChatVoiceLayout;

  @NonNull
  public final AppCompatImageView msgGiftBadge;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final SmallBannerView smallBanner;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup in bind,
   * unlike the other fields, which need a matching class.
   */
  @NonNull
  public final View testView;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleRightIcon;

  @NonNull
  public final ChatUserInfoCardView userInfoCardView;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a view. The parameter order matches the argument list in bind. Many
   * neighbouring parameters share a type, for example several AppCompatImageView ones, so swapping
   * two of them would still compile but would store the wrong views.
   */
  private ActivityMsgChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReport, @NonNull FrameLayout chatGiftAnimaFl,
      @NonNull ChatGiftGuideView chatGiftGuideView, @NonNull ChatGreetView chatGreetView,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clBottom,
      @NonNull AppCompatImageView ivBannerClose, @NonNull AppCompatImageView ivBannerOpen,
      @NonNull AppCompatImageView ivBubbleReport, @NonNull SVGAImageView ivGiftTag,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivNext,
      @NonNull Guideline lineGift, @NonNull Guideline lineVideo,
      @NonNull RecyclerView listRecycler, @NonNull LinearLayoutCompat llRechargeVip,
      @NonNull RecordAudioView msgChatAudioBtn, @NonNull RecordAudioViewTip msgChatAudioTip,
      @NonNull AppCompatImageView msgChatBg,
      @NonNull LinearLayoutCompat msgChatBottomInputLayout,
      @NonNull ConstraintLayout msgChatBottomQuickLayout, @NonNull AppCompatEditText msgChatEdit,
      @NonNull ConstraintLayout msgChatEditLayout,
      @NonNull LinearLayoutCompat msgChatEditRootLayout,
      @NonNull AppCompatImageView msgChatEmojiIcon, @NonNull EmojiView msgChatEmojiView,
      @NonNull AppCompatImageView msgChatGiftIcon, @NonNull ConstraintLayout msgChatGiftLayout,
      @NonNull AppCompatTextView msgChatGiftText,
      @NonNull AppCompatImageView msgChatGreetQuickReply,
      @NonNull AppCompatTextView msgChatIntimacyTip,
      @NonNull LinearLayoutCompat msgChatPhotoLayout, @NonNull AppCompatTextView msgChatSend,
      @NonNull AppCompatTextView msgChatTitleIntimacy,
      @NonNull ShapeableImageView msgChatTitleLeftHead,
      @NonNull AppCompatImageView msgChatTitleLove,
      @NonNull ShapeableImageView msgChatTitleRightHead,
      @NonNull SVGAImageView msgChatVideoFree, @NonNull LinearLayoutCompat msgChatVideoLayout,
      @NonNull AppCompatImageView msgChatVoiceIcon,
      @NonNull LinearLayoutCompat msgChatVoiceLayout, @NonNull AppCompatImageView msgGiftBadge,
      @NonNull RecyclerView rvMore, @NonNull SmallBannerView smallBanner,
      @NonNull View testView, @NonNull AppCompatImageView titleBack,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatImageView titleRightIcon,
      @NonNull ChatUserInfoCardView userInfoCardView) {
    // The assignments do no checking of their own; the non-null guarantee of every field comes
    // from the checks in bind.
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.chatGiftAnimaFl = chatGiftAnimaFl;
    this.chatGiftGuideView = chatGiftGuideView;
    this.chatGreetView = chatGreetView;
    this.clBanner = clBanner;
    this.clBottom = clBottom;
    this.ivBannerClose = ivBannerClose;
    this.ivBannerOpen = ivBannerOpen;
    this.ivBubbleReport = ivBubbleReport;
    this.ivGiftTag = ivGiftTag;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.lineGift = lineGift;
    this.lineVideo = lineVideo;
    this.listRecycler = listRecycler;
    this.llRechargeVip = llRechargeVip;
    this.msgChatAudioBtn = msgChatAudioBtn;
    this.msgChatAudioTip = msgChatAudioTip;
    this.msgChatBg = msgChatBg;
    this.msgChatBottomInputLayout = msgChatBottomInputLayout;
    this.msgChatBottomQuickLayout = msgChatBottomQuickLayout;
    this.msgChatEdit = msgChatEdit;
    this.msgChatEditLayout = msgChatEditLayout;
    this.msgChatEditRootLayout = msgChatEditRootLayout;
    this.msgChatEmojiIcon = msgChatEmojiIcon;
    this.msgChatEmojiView = msgChatEmojiView;
    this.msgChatGiftIcon = msgChatGiftIcon;
    this.msgChatGiftLayout = msgChatGiftLayout;
    this.msgChatGiftText = msgChatGiftText;
    this.msgChatGreetQuickReply = msgChatGreetQuickReply;
    this.msgChatIntimacyTip = msgChatIntimacyTip;
    this.msgChatPhotoLayout = msgChatPhotoLayout;
    this.msgChatSend = msgChatSend;
    this.msgChatTitleIntimacy = msgChatTitleIntimacy;
    this.msgChatTitleLeftHead = msgChatTitleLeftHead;
    this.msgChatTitleLove = msgChatTitleLove;
    this.msgChatTitleRightHead = msgChatTitleRightHead;
    this.msgChatVideoFree = msgChatVideoFree;
    this.msgChatVideoLayout = msgChatVideoLayout;
    this.msgChatVoiceIcon = msgChatVoiceIcon;
    this.msgChatVoiceLayout = msgChatVoiceLayout;
    this.msgGiftBadge = msgGiftBadge;
    this.rvMore = rvMore;
    this.smallBanner = smallBanner;
    this.testView = testView;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleRightIcon = titleRightIcon;
    this.userInfoCardView = userInfoCardView;
  }

  /**
   * Implements the ViewBinding contract. The result is the same ConstraintLayout instance that
   * bind received, so attaching it, for example as an activity's content view, shows exactly the
   * views these fields refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no layout params
   * derived from one; the caller must attach it somewhere before it can be displayed.
   */
  @NonNull
  public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even though it
   * does not attach the root. The caller decides whether to attach by passing attachToParent.
   */
  @NonNull
  public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent; bind then receives the layout's own root, which must be the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_msg_chat, parent, false);
    // A precondition holds here: when attachToParent is true, parent must be non-null, or the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws because a view is missing, the root
      // has already been added to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so view lookup and failure reporting behave the same
    // whatever the caller passed for parent and attachToParent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, but it must be a ConstraintLayout that
   * contains every id looked up below; otherwise it throws instead of returning a partially filled
   * binding.
   */
  @NonNull
  public static ActivityMsgChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The label and the String variable declared after the block share the name missingId without
    // conflict, because Java keeps statement labels and local variables in separate namespaces.
    missingId: {
      id = R.id.btnReport;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view of another class under this id fails
      // with a ClassCastException rather than the missing-view error.
      AppCompatTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        // Leaving the labelled block skips every later lookup and the constructor call, and jumps
        // straight to building the error message with the id just stored.
        break missingId;
      }

      id = R.id.chat_gift_anima_fl;
      FrameLayout chatGiftAnimaFl = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftAnimaFl == null) {
        break missingId;
      }

      id = R.id.chatGiftGuideView;
      ChatGiftGuideView chatGiftGuideView = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftGuideView == null) {
        break missingId;
      }

      id = R.id.chatGreetView;
      ChatGreetView chatGreetView = ViewBindings.findChildViewById(rootView, id);
      if (chatGreetView == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBannerClose;
      AppCompatImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.ivBannerOpen;
      AppCompatImageView ivBannerOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerOpen == null) {
        break missingId;
      }

      id = R.id.ivBubbleReport;
      AppCompatImageView ivBubbleReport = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleReport == null) {
        break missingId;
      }

      id = R.id.ivGiftTag;
      SVGAImageView ivGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.lineGift;
      Guideline lineGift = ViewBindings.findChildViewById(rootView, id);
      if (lineGift == null) {
        break missingId;
      }

      id = R.id.lineVideo;
      Guideline lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      // Ids in this layout mix snake case and camel case; each lookup must use the exact R.id
      // name, while the local variable and field always use camel case.
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.llRechargeVip;
      LinearLayoutCompat llRechargeVip = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeVip == null) {
        break missingId;
      }

      id = R.id.msg_chat_audio_btn;
      RecordAudioView msgChatAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgChatAudioBtn == null) {
        break missingId;
      }

      id = R.id.msg_chat_audio_tip;
      RecordAudioViewTip msgChatAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (msgChatAudioTip == null) {
        break missingId;
      }

      id = R.id.msgChatBg;
      AppCompatImageView msgChatBg = ViewBindings.findChildViewById(rootView, id);
      if (msgChatBg == null) {
        break missingId;
      }

      id = R.id.msg_chat_bottom_input_layout;
      LinearLayoutCompat msgChatBottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatBottomInputLayout == null) {
        break missingId;
      }

      id = R.id.msg_chat_bottom_quick_layout;
      ConstraintLayout msgChatBottomQuickLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatBottomQuickLayout == null) {
        break missingId;
      }

      id = R.id.msgChatEdit;
      AppCompatEditText msgChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (msgChatEdit == null) {
        break missingId;
      }

      id = R.id.msg_chat_edit_layout;
      ConstraintLayout msgChatEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatEditLayout == null) {
        break missingId;
      }

      id = R.id.msg_chat_edit_root_layout;
      LinearLayoutCompat msgChatEditRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatEditRootLayout == null) {
        break missingId;
      }

      id = R.id.msgChatEmojiIcon;
      AppCompatImageView msgChatEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgChatEmojiIcon == null) {
        break missingId;
      }

      id = R.id.msgChatEmojiView;
      EmojiView msgChatEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (msgChatEmojiView == null) {
        break missingId;
      }

      id = R.id.msgChatGiftIcon;
      AppCompatImageView msgChatGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgChatGiftIcon == null) {
        break missingId;
      }

      id = R.id.msgChatGiftLayout;
      ConstraintLayout msgChatGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatGiftLayout == null) {
        break missingId;
      }

      id = R.id.msgChatGiftText;
      AppCompatTextView msgChatGiftText = ViewBindings.findChildViewById(rootView, id);
      if (msgChatGiftText == null) {
        break missingId;
      }

      id = R.id.msgChatGreetQuickReply;
      AppCompatImageView msgChatGreetQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (msgChatGreetQuickReply == null) {
        break missingId;
      }

      id = R.id.msgChatIntimacyTip;
      AppCompatTextView msgChatIntimacyTip = ViewBindings.findChildViewById(rootView, id);
      if (msgChatIntimacyTip == null) {
        break missingId;
      }

      id = R.id.msgChatPhotoLayout;
      LinearLayoutCompat msgChatPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatPhotoLayout == null) {
        break missingId;
      }

      id = R.id.msgChatSend;
      AppCompatTextView msgChatSend = ViewBindings.findChildViewById(rootView, id);
      if (msgChatSend == null) {
        break missingId;
      }

      id = R.id.msg_chat_title_intimacy;
      AppCompatTextView msgChatTitleIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (msgChatTitleIntimacy == null) {
        break missingId;
      }

      id = R.id.msg_chat_title_left_head;
      ShapeableImageView msgChatTitleLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (msgChatTitleLeftHead == null) {
        break missingId;
      }

      id = R.id.msgChatTitleLove;
      AppCompatImageView msgChatTitleLove = ViewBindings.findChildViewById(rootView, id);
      if (msgChatTitleLove == null) {
        break missingId;
      }

      id = R.id.msg_chat_title_right_head;
      ShapeableImageView msgChatTitleRightHead = ViewBindings.findChildViewById(rootView, id);
      if (msgChatTitleRightHead == null) {
        break missingId;
      }

      id = R.id.msgChatVideoFree;
      SVGAImageView msgChatVideoFree = ViewBindings.findChildViewById(rootView, id);
      if (msgChatVideoFree == null) {
        break missingId;
      }

      id = R.id.msgChatVideoLayout;
      LinearLayoutCompat msgChatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatVideoLayout == null) {
        break missingId;
      }

      id = R.id.msg_chat_voice_icon;
      AppCompatImageView msgChatVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgChatVoiceIcon == null) {
        break missingId;
      }

      id = R.id.msgChatVoiceLayout;
      LinearLayoutCompat msgChatVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgChatVoiceLayout == null) {
        break missingId;
      }

      id = R.id.msgGiftBadge;
      AppCompatImageView msgGiftBadge = ViewBindings.findChildViewById(rootView, id);
      if (msgGiftBadge == null) {
        break missingId;
      }

      id = R.id.rvMore;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.smallBanner;
      SmallBannerView smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }

      // Any view class matches here because the declared type is View, so this lookup can only
      // fail when the id is absent, not because of a class mismatch.
      id = R.id.testView;
      View testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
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

      id = R.id.title_right_icon;
      AppCompatImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 49 ids resolved. If, say,
      // chat_gift_anima_fl were absent, the search would have stopped at the second lookup with id
      // equal to R.id.chat_gift_anima_fl.
      id = R.id.userInfoCardView;
      ChatUserInfoCardView userInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCardView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // but holds every id fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ActivityMsgChatBinding((ConstraintLayout) rootView, btnReport, chatGiftAnimaFl,
          chatGiftGuideView, chatGreetView, clBanner, clBottom, ivBannerClose, ivBannerOpen,
          ivBubbleReport, ivGiftTag, ivMore, ivNext, lineGift, lineVideo, listRecycler,
          llRechargeVip, msgChatAudioBtn, msgChatAudioTip, msgChatBg, msgChatBottomInputLayout,
          msgChatBottomQuickLayout, msgChatEdit, msgChatEditLayout, msgChatEditRootLayout,
          msgChatEmojiIcon, msgChatEmojiView, msgChatGiftIcon, msgChatGiftLayout, msgChatGiftText,
          msgChatGreetQuickReply, msgChatIntimacyTip, msgChatPhotoLayout, msgChatSend,
          msgChatTitleIntimacy, msgChatTitleLeftHead, msgChatTitleLove, msgChatTitleRightHead,
          msgChatVideoFree, msgChatVideoLayout, msgChatVoiceIcon, msgChatVoiceLayout, msgGiftBadge,
          rvMore, smallBanner, testView, titleBack, titleLayout, titleRightIcon, userInfoCardView);
    }
    // Reached only through a break, so id always holds the first id that could not be found.
    // getResourceName yields the full name, for example "com.selsano.www:id/btnReport", which
    // makes the failing view identifiable from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of bind and through either inflate
    // overload to their callers. For the example in the comment above, the message reads "Missing
    // required view with ID: com.selsano.www:id/chat_gift_anima_fl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
