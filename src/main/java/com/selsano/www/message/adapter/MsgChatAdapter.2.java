package com.selsano.www.message.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.www.R;
import com.selsano.www.bean.LoveLetterListBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.handler.DynamicTipsHandler;
import com.selsano.www.message.handler.InviteSendDynamicHandler;
import com.selsano.www.message.handler.ShareDynamicHandler;
import com.selsano.www.message.holder.CardRemindViewHolder;
import com.selsano.www.message.holder.DynamicTipsViewHolder;
import com.selsano.www.message.holder.GuardViewHolder;
import com.selsano.www.message.holder.InviteCallViewHolder;
import com.selsano.www.message.holder.InviteSendDynamicViewHolder;
import com.selsano.www.message.holder.InviteSendGiftViewHolder;
import com.selsano.www.message.holder.LeftCallViewHolder;
import com.selsano.www.message.holder.LeftEvaluateViewHolder;
import com.selsano.www.message.holder.LeftGiftViewHolder;
import com.selsano.www.message.holder.LeftLoveLetterViewHolder;
import com.selsano.www.message.holder.LeftPictureViewHolder;
import com.selsano.www.message.holder.LeftStoryViewHolder;
import com.selsano.www.message.holder.LeftTextViewHolder;
import com.selsano.www.message.holder.LeftVoiceViewHolder;
import com.selsano.www.message.holder.LoveLetterTipViewHolder;
import com.selsano.www.message.holder.RightCallViewHolder;
import com.selsano.www.message.holder.RightEvaluateViewHolder;
import com.selsano.www.message.holder.RightGiftViewHolder;
import com.selsano.www.message.holder.RightLoveLetterViewHolder;
import com.selsano.www.message.holder.RightPictureViewHolder;
import com.selsano.www.message.holder.RightStoryViewHolder;
import com.selsano.www.message.holder.RightTextViewHolder;
import com.selsano.www.message.holder.RightVoiceViewHolder;
import com.selsano.www.message.holder.ShareDynamicLeftViewHolder;
import com.selsano.www.message.holder.ShareDynamicRightViewHolder;
import com.selsano.www.message.holder.UnknownViewHolder;
import com.selsano.www.message.holder.UserTalkViewHolder;
import com.selsano.www.message.holder.UserTipViewHolder;
import com.selsano.www.utils.VipUtils;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final RequestOptions optionChat = new RequestOptions()
        .placeholder(R.mipmap.mess_ic_lingdang)
        .diskCacheStrategy(DiskCacheStrategy.ALL);

    private final FragmentActivity mActivity;
    private OnItemLongClickListener onItemLongClickListener;
    private OnMsgItemListener mOnMsgItemListener;
    private final List<MsgChatBean> mDataList = new ArrayList<>();
    private int mMsgListType = 0;
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();
    private ShareDynamicHandler mShareDynamicHandler;
    private InviteSendDynamicHandler mInviteSendDynamicHandler;
    private DynamicTipsHandler mDynamicTipsHandler;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind; any payload means a partial refresh, where only
        // the love-letter tip content is touched and every other holder keeps its current views.
        if (payloads.isEmpty()) {
            if (holder instanceof LeftTextViewHolder) {
                setLeftTextData((LeftTextViewHolder) holder, position);
            } else if (holder instanceof LeftPictureViewHolder) {
                setLeftPictureData((LeftPictureViewHolder) holder, position);
            } else if (holder instanceof LeftVoiceViewHolder) {
                setLeftVoiceData((LeftVoiceViewHolder) holder, position);
            } else if (holder instanceof LeftCallViewHolder) {
                setLeftCallData((LeftCallViewHolder) holder, position);
            } else if (holder instanceof RightTextViewHolder) {
                setRightTextData((RightTextViewHolder) holder, position);
            } else if (holder instanceof RightPictureViewHolder) {
                setRightPictureData((RightPictureViewHolder) holder, position);
            } else if (holder instanceof RightVoiceViewHolder) {
                setRightVoiceData((RightVoiceViewHolder) holder, position);
            } else if (holder instanceof RightCallViewHolder) {
                setRightCallData((RightCallViewHolder) holder, position);
            } else if (holder instanceof LeftGiftViewHolder) {
                setLeftGiftData((LeftGiftViewHolder) holder, position);
            } else if (holder instanceof RightGiftViewHolder) {
                setRightGiftData((RightGiftViewHolder) holder, position);
            } else if (holder instanceof UserTipViewHolder) {
                setUserTipData((UserTipViewHolder) holder, position);
            } else if (holder instanceof GuardViewHolder) {
                setGuardData((GuardViewHolder) holder, position);
            } else if (holder instanceof LeftLoveLetterViewHolder) {
                setLeftLoveLetter((LeftLoveLetterViewHolder) holder, position);
            } else if (holder instanceof RightLoveLetterViewHolder) {
                setRightLoveLetter((RightLoveLetterViewHolder) holder, position);
            } else if (holder instanceof UserTalkViewHolder) {
                setUserTalk((UserTalkViewHolder) holder, position);
            } else if (holder instanceof LeftStoryViewHolder) {
                setLeftStory((LeftStoryViewHolder) holder, position);
            } else if (holder instanceof RightStoryViewHolder) {
                setRightStory((RightStoryViewHolder) holder, position);
            } else if (holder instanceof LeftEvaluateViewHolder) {
                setLeftEvaluate((LeftEvaluateViewHolder) holder, position);
            } else if (holder instanceof RightEvaluateViewHolder) {
                setRightEvaluate((RightEvaluateViewHolder) holder, position);
            } else if (holder instanceof InviteCallViewHolder) {
                setInviteCall((InviteCallViewHolder) holder, position);
            } else if (holder instanceof LoveLetterTipViewHolder) {
                setLoveLetterTips((LoveLetterTipViewHolder) holder, position);
            } else if (holder instanceof InviteSendGiftViewHolder) {
                setInviteSendGift((InviteSendGiftViewHolder) holder, position);
            } else if (holder instanceof CardRemindViewHolder) {
                setCardRemind((CardRemindViewHolder) holder, position);
            } else if (holder instanceof ShareDynamicLeftViewHolder) {
                ShareDynamicLeftViewHolder shareHolder = (ShareDynamicLeftViewHolder) holder;
                // Shared-dynamic, invite and dynamic-tip holders are filled by handlers that may
                // not have been set. Without a handler the holder is left as it was last bound.
                if (mShareDynamicHandler != null){
                    mShareDynamicHandler.setShareDynamicLeft(shareHolder, mDataList, position);
                }
            } else if (holder instanceof ShareDynamicRightViewHolder){
                ShareDynamicRightViewHolder shareHolder = (ShareDynamicRightViewHolder) holder;
                if (mShareDynamicHandler != null){
                    mShareDynamicHandler.setShareDynamicRight(shareHolder, mDataList, position);
                }
            } else if (holder instanceof InviteSendDynamicViewHolder){
                InviteSendDynamicViewHolder inviteSendHolder = (InviteSendDynamicViewHolder) holder;
                if (mInviteSendDynamicHandler != null){
                    mInviteSendDynamicHandler.setInviteSendDynamic(inviteSendHolder, mDataList, position);
                }
            } else if (holder instanceof DynamicTipsViewHolder){
                DynamicTipsViewHolder dynamicTipsHolder = (DynamicTipsViewHolder) holder;
                if (mDynamicTipsHandler != null){
                    mDynamicTipsHandler.setDynamicTips(dynamicTipsHolder, mDataList, position);
                }
            } else {
                setUnknown((UnknownViewHolder) holder, position);
            }
        } else {
            // Only the first payload is read, so when several updates are merged into one bind,
            // the later ones are ignored.
            Object payLoad = payloads.get(0);
            LogUtils.debug("==msgchat==", "payloads：" + payLoad + "==" + position + "==" + mDataList.get(position).getPayLoadType());
            if ("update_love_letter_content".equals(payLoad)) {
                if (holder instanceof LoveLetterTipViewHolder) {
                    LoveLetterTipViewHolder loveLetterTipViewHolder = (LoveLetterTipViewHolder) holder;
                    MsgLoveLetterTipsBean loveLetterTipsBean = mDataList.get(position).getLoveLetterTipsBean();
                    if (loveLetterTipsBean != null) {
                        loveLetterTipViewHolder.mViewBinding.itemChatLetterContent.setText(loveLetterTipsBean.getContent());
                        // Items whose isDefault() is true are given the new content, so reopening
                        // the letter list shows the text just set on the tip rather than the old
                        // default.
                        if (loveLetterTipsBean.getLoveLetters() != null && !loveLetterTipsBean.getLoveLetters().isEmpty()) {
                            for (LoveLetterListBean.LoveLettersBean loveLettersBean : loveLetterTipsBean.getLoveLetters()) {
                                if (loveLettersBean.isDefault()) {
                                    loveLettersBean.setContent(loveLetterTipsBean.getContent());
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Maps each message to a holder type. Types that have sides return one number for direction 1
     * and another otherwise, e.g. USER_TEXT gives 5 for direction 1 and 1 for any other value.
     * Types with no side return one fixed number, and any unlisted payload type falls back to 12.
     * These numbers have to match the ones the holder creation code uses for the same types.
     */
    private int getViewType(int position) {
        String payloadType = mDataList.get(position).getPayLoadType();
        int direction = mDataList.get(position).getDirection();
        // A switch on a String throws NullPointerException when getPayLoadType() is null, so every
        // item in the list needs a payload type.
        switch (payloadType) {
            case "USER_GIFT":
            case "USER_SEND_GIFT":
                return direction == 1 ? 17 : 16;
            case "USER_TEXT":
                return direction == 1 ? 5 : 1;
            case "USER_IMAGE":
                return direction == 1 ? 6 : 2;
            case "USER_AUDIO":
                return direction == 1 ? 7 : 3;
            case "USER_RING_RECORD":
                return direction == 1 ? 8 : 4;
            case "USER_TIPS":
                return 10;
            case "GUARD_INVITE":
                return 11;
            case "LOVE_LETTER":
                return direction == 1 ? 14 : 13;
            case "USER_TALK":
                return 15;
            case "LOVE_STORY":
                // LOVE_STORY reverses the usual pattern: here direction 1 maps to the smaller
                // number, 18.
                return direction == 1 ? 18 : 19;
            case "EVAL_MSG":
                return direction == 1 ? 21 : 20;
            case "USER_CHAT_INVITE":
                return 22; //邀请
            case "CARD_REMIND":
                return 25;
            case "LOVE_LETTER_TIPS":
                return 23;
            case "INVITE_SEND_GIFT":
                return 24;
            case "INVITE_SEND_DYNAMIC":
                return 28;
            case "SHARE_DYNAMIC":
                return direction == 1 ? 27 : 26;
            case "DYNAMIC_TIPS":
                return 29;
            default:
                break;
        }
        return 12;
    }

    /**
     * The listener captures the bind-time position and item, so these stay correct only while the
     * item is rebound after any insert or removal above it.
     */
    private void clickHead(AppCompatImageView view, MsgChatBean item, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            }
        });
    }

    private void clickPicture(AppCompatImageView view, MsgChatBean item, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            }
        });

        // Returning true consumes the long press even when no listener is set, so no plain click
        // fires after it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);

                }
                return true;
            }
        });
    }

    private void clickCall(LinearLayoutCompat view, MsgChatBean item, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            }
        });
    }

    private void setLeftTextData(LeftTextViewHolder viewHolder, int position) {
        MsgChatBean bean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);
        // A recalled message hides the bubble and the tip row and shows only the recall notice.
        // The else branch must restore all three, because holders are recycled.
        if (bean.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);


            // Left bubbles always take their background and head frame from leftVipInfo, the other
            // user's VIP info held by the adapter, not from the bean.
            VipUtils.setLeftChatBg(mActivity, viewHolder.mViewBinding.itemChatText, leftVipInfo);
            viewHolder.mViewBinding.itemChatText.setText(bean.getContent());
            // A missing user bean loads an empty URL, so the head falls back to whatever
            // GlideUtils shows for an empty source.
            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead, bean.getUserBean() == null ? "" : bean.getUserBean().getHead());

            VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);

            clickHead(viewHolder.mViewBinding.itemChatHead, bean, position);
            viewHolder.mViewBinding.itemChatSelect.setSelected(bean.isSelect());
            // Selection boxes appear only in list type 1. The long-press menu at 327 is turned off
            // in that same mode.
            viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    // Selection for a report is capped at 30 messages. Deselecting is always
                    // allowed, but a new pick once 30 are held only shows a toast.
                    if (!selected && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }
                    viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);
                    // This local copy is never read below.
                    OnMsgItemListener msgItemListener = mOnMsgItemListener;
                    // The new state is read back from the view, so the bean and the map follow
                    // what is shown on screen.
                    selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    bean.setSelect(selected);
                    LogUtils.debug("==select==", selected + "==" + position + "==" + bean.getPayLoadType() + "==" + bean.getContent() + "==" + bean.getMsgId() + "==" + bean.getLocalMsgId());
                    // Selected beans are keyed by local message id in a TreeMap, so they come out
                    // in id order and a repeated id replaces the earlier entry.
                    long localMsgId = bean.getLocalMsgId();
                    if (selected) {
                        mChatBeanMap.put(localMsgId, bean);
                    } else {
                        mChatBeanMap.remove(localMsgId);
                    }
                }
            });

            viewHolder.mViewBinding.itemChatText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null && mMsgListType != 1) {

                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });

            if (bean.getRewardTips() == null) {
                viewHolder.mViewBinding.itemChatReward.setVisibility(View.GONE);
            } else {
                viewHolder.mViewBinding.itemChatReward.setVisibility(View.VISIBLE);
                // Reward state 1 shows the bright icon until the expiry time in epoch
                // milliseconds, then the grey one. State 2 shows the received icon, and any other
                // state hides the reward view.
                if (bean.getRewardTips().getState() == 1) {
                    long rewardTime = bean.getRewardTips().getRewardExpirationTime();
                    if (System.currentTimeMillis() <= rewardTime) {
                        viewHolder.mViewBinding.itemChatReward.setImageResource(R.mipmap.img_huifu_liang);
                    } else {
                        viewHolder.mViewBinding.itemChatReward.setImageResource(R.mipmap.img_huifu_hui);
                    }
                } else if (bean.getRewardTips().getState() == 2) {
                    viewHolder.mViewBinding.itemChatReward.setImageResource(R.mipmap.img_huifu_yijingli);
                } else {
                    viewHolder.mViewBinding.itemChatReward.setVisibility(View.GONE);
                }
            }

            // A reward record with content wins over the plain text tip. When neither is present
            // the tip row is hidden again, overriding the VISIBLE set at 288.
            if ((bean.getRewardRecord() != null && !TextUtils.isEmpty(bean.getRewardRecord().getContent()))) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, bean.getRewardRecord().getIcon(), optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(bean.getRewardRecord().getContent(), bean.getUid()));
                // A transparent highlight stops the clickable span from flashing a color when
                // pressed. LinkMovementMethod is what makes those spans respond to taps.
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!TextUtils.isEmpty(bean.getTextTips())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(bean.getTextTips(), bean.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

}
