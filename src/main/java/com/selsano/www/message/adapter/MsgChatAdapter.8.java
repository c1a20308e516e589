package com.selsano.www.message.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dynamic.activity.StoryDetailsActivity;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.message.bean.MsgInviteCallBean;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgStoryBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.InviteCallViewHolder;
import com.selsano.www.message.holder.LeftEvaluateViewHolder;
import com.selsano.www.message.holder.LeftStoryViewHolder;
import com.selsano.www.message.holder.RightEvaluateViewHolder;
import com.selsano.www.message.holder.RightLoveLetterViewHolder;
import com.selsano.www.message.holder.RightStoryViewHolder;
import com.selsano.www.utils.VipUtils;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Binds chat rows for love letters, stories, evaluations and call invites. Each row type has its
 * own binder, and each binder takes a position into mDataList. Left binders use leftVipInfo and
 * right binders use rightVipInfo for head wear and bubble styling.
 */
public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MsgChatBean> mDataList = new ArrayList<>();

    private OnMsgItemListener mOnMsgItemListener;

    // 1 = selection mode (picking messages to report)
    private int mMsgListType = 0;

    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    private UserInfoBean.VipInfoBean rightVipInfo = new UserInfoBean.VipInfoBean();

    public final static RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    private final FragmentActivity mActivity;
    /**
     * Messages picked in selection mode, keyed by local message id. A TreeMap keeps them in
     * ascending id order, and a second put with the same id replaces the entry rather than adding
     * one. Its size is what the selection cap of 30 counts.
     */
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    
    /**
     * The gift count text is always "x1" for love letters, whatever the bean holds.
     */
    private void setRightLoveLetter(RightLoveLetterViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);
        MsgLoveLetterBean mMsgLoveLetterBean = item.getLoveLetterBean();
        // A recalled message hides both the content and the tip layouts and shows only the recall
        // text. The unread state and click listeners are not bound on this path, so listeners set
        // on this recycled holder by an earlier bind stay attached.
        if (item.isReBack()) {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);
        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);
            holder.mViewBinding.tvGiftCount.setText(""+"x1");
            if (mMsgLoveLetterBean != null) {
                holder.mViewBinding.tvGiftName.setText(mMsgLoveLetterBean.getLoveLetterName());
                GlideUtils.loadRoundImage(holder.mViewBinding.ivGift, mMsgLoveLetterBean.getLoveLetterIconUrl(), GlideUtils.optionNoPlaceholder);
                holder.mViewBinding.tvTitle.setText(mMsgLoveLetterBean.getTitle());
                // The head image is only loaded when a love-letter bean exists. With a null bean
                // the recycled holder keeps whatever head it showed before.
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
            }

            VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear,rightVipInfo);

            clickHead(holder.mViewBinding.itemChatHead, item, position);
            holder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();
                    if (!isSelect){
                        // The cap is only checked when selecting, never when deselecting, so a
                        // user at 30 can still drop items. Without this check the map could grow
                        // past the limit that the toast reports.
                        if (mChatBeanMap.size()>=30){
                            ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast),30));
                            return;
                        }
                    }
                    holder.mViewBinding.itemChatSelect.setSelected(!isSelect);
                    // The new state is read back from the view rather than computed, so the bean,
                    // the map and the checkbox all agree after the toggle.
                    boolean newIS =   holder.mViewBinding.itemChatSelect.isSelected();
                    item.setSelect(newIS);
                    LogUtils.debug("==select==",newIS+"=="+position+"=="+item.getPayLoadType()+"=="+item.getContent()+"=="+item.getMsgId()+"=="+item.getLocalMsgId());
                    // The map is keyed by the local id, not by the server message id. Two items
                    // sharing a local id would overwrite each other and count as one selection.
                    long key = item.getLocalMsgId();
                    if (newIS){
                        mChatBeanMap.put(key,item);
                    }else {
                        mChatBeanMap.remove(key);
                    }
                }
            });
            // Both the send-gift tap and the invite button report to the same listener with null
            // as the last argument; the listener tells them apart by the view passed in.
            holder.mViewBinding.tvSendGift.setOnClickListener(v -> {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            });
            // Tip priority is the reward record's content first, then the item's text tips, and
            // otherwise the tip row is hidden. A reward record with empty content falls through to
            // the text tips.
            if (item.getRewardRecord() != null && !TextUtils.isEmpty(item.getRewardRecord().getContent())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getRewardRecord().getIcon(), optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getRewardRecord().getContent(), item.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                        .getColor(2131099892));
                // LinkMovementMethod is needed for the clickable spans built by getClickableHtml
                // to receive taps.
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!TextUtils.isEmpty(item.getTextTips())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                // An empty url is passed so the placeholder from optionChat shows instead of an
                // icon left over from an earlier bind.
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                        .getColor(2131099892));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
            showUnreadState(holder.mViewBinding.tvUnread, item, position);
        }
    }

    private void setLeftStory(LeftStoryViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);
        MsgStoryBean storyBean = item.getStoryBean();
        if (storyBean != null) {
            // Only these four status strings set an image. Any other status leaves ivState with
            // the image from the previous bind of this holder. A null status would throw, because
            // switch on a String calls hashCode on it.
            switch (storyBean.getLoveStatus()) {
                case "\u5954\u73b0":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_benxian);
                    break;
                case "\u604b\u7231":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_lianai);
                    break;
                case "\u7ed3\u5a5a":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_jiehun);
                    break;
                case "\u8ba2\u5a5a":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_dinghun);
                    break;
            }
            holder.mViewBinding.tvContent.setText(storyBean.getTextInList());
            // The listener is only set when storyBean is non-null. A recycled holder whose new
            // item has no story keeps the old listener and the old story id.
            holder.mViewBinding.tvGoDetails.setOnClickListener(v -> {
                // Opening the story is suppressed in selection mode, so a tap there is only used
                // for picking messages.
                if (1 == mMsgListType) {
                    return;
                }
                StoryDetailsActivity.Companion.openActivity(mActivity, storyBean.getLoveStoryId());
            });
        }
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());

        VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear,leftVipInfo);

        clickHead(holder.mViewBinding.itemChatHead, item, position);
        // Same tip priority as the love-letter row: reward content, then text tips, otherwise
        // hidden.
        if (item.getRewardRecord() != null && !TextUtils.isEmpty(item.getRewardRecord().getContent())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getRewardRecord().getIcon(), optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getRewardRecord().getContent(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

    private void setRightStory(RightStoryViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);
        MsgStoryBean storyBean = item.getStoryBean();
        if (storyBean != null) {
            switch (storyBean.getLoveStatus()) {
                case "\u5954\u73b0":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_benxian);
                    break;
                case "\u604b\u7231":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_lianai);
                    break;
                case "\u7ed3\u5a5a":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_jiehun);
                    break;
                case "\u8ba2\u5a5a":
                    holder.mViewBinding.ivState.setImageResource(R.mipmap.icon_chat_story_dinghun);
                    break;
            }
            holder.mViewBinding.tvContent.setText(storyBean.getTextInList());
            holder.mViewBinding.tvGoDetails.setOnClickListener(v -> {
                if (1 == mMsgListType) {
                    return;
                }
                StoryDetailsActivity.Companion.openActivity(mActivity, storyBean.getLoveStoryId());
            });
        }
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());

        VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear,rightVipInfo);

        clickHead(holder.mViewBinding.itemChatHead, item, position);
        if (item.getRewardRecord() != null && !TextUtils.isEmpty(item.getRewardRecord().getContent())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getRewardRecord().getIcon(), optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getRewardRecord().getContent(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
        // Only right-side rows show the unread state, since the left rows are messages from the
        // other user.
        showUnreadState(holder.mViewBinding.tvUnread, item, position);
    }

    private void setLeftEvaluate(LeftEvaluateViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);
        MsgEvaluateBean evaluateBean = item.getEvaluateBean();
        if (evaluateBean != null) {
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatLeftHead, evaluateBean.getLeftAva());
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatRightHead, evaluateBean.getRightAva());
            holder.mViewBinding.itemChatTitle.setText(evaluateBean.getContent1());
            holder.mViewBinding.itemChatContent.setText(evaluateBean.getContent2());
        }

        // Bubble styling depends on leftVipInfo at bind time. Rows already on screen only restyle
        // when they are bound again.
        VipUtils.setLeftChatBg(mActivity,holder.mViewBinding.itemChatContentLayout,leftVipInfo);
        VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear,leftVipInfo);
        // The first argument is 0 for the left row and 1 for the right row, and it is paired with
        // that side's VIP info.
        VipUtils.setEvaluateTextColor(0,leftVipInfo,holder.mViewBinding.itemChatLeftHead,holder.mViewBinding.itemChatRightHead,holder.mViewBinding.itemChatTitle,holder.mViewBinding.itemChatContent);

        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
        clickHead(holder.mViewBinding.itemChatHead, item, position);
        // Evaluate rows have no reward-record branch; only text tips can show here.
        if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

    private void setRightEvaluate(RightEvaluateViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);
        MsgEvaluateBean evaluateBean = item.getEvaluateBean();
        if (evaluateBean != null) {
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatLeftHead, evaluateBean.getLeftAva());
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatRightHead, evaluateBean.getRightAva());
            holder.mViewBinding.itemChatTitle.setText(evaluateBean.getContent1());
            holder.mViewBinding.itemChatContent.setText(evaluateBean.getContent2());
        }


        VipUtils.setRightChatBg(mActivity,holder.mViewBinding.itemChatContentLayout,rightVipInfo);
        VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear,rightVipInfo);
        VipUtils.setEvaluateTextColor(1,rightVipInfo,holder.mViewBinding.itemChatLeftHead,holder.mViewBinding.itemChatRightHead,holder.mViewBinding.itemChatTitle,holder.mViewBinding.itemChatContent);

        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
        clickHead(holder.mViewBinding.itemChatHead, item, position);
        if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
        showUnreadState(holder.mViewBinding.tvUnread, item, position);
    }

    private void setInviteCall(InviteCallViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);

        MsgInviteCallBean msgInviteCall = item.getMsgInviteCall();
        // When there is no invite bean, the texts and button listener from an earlier bind of this
        // holder are left as they were.
        if (!(msgInviteCall ==null)){
            holder.mViewBinding.tvSubTitle.setText(msgInviteCall.getSubTitle());
            holder.mViewBinding.tvTitle.setText(msgInviteCall.getTitle());
            holder.mViewBinding.tvInviteBtn.setText(msgInviteCall.getButtonText());
            holder.mViewBinding.tvContent.setText(msgInviteCall.getContent());
            holder.mViewBinding.tvInviteBtn.setOnClickListener(v -> {
                if (mOnMsgItemListener != null) {
                    // The position passed here is the one captured at bind time. If items are
                    // inserted without a rebind, it may no longer point to this item.
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            });
        }
        // Invite rows always use the left wear, so they are drawn as coming from the other user.
        VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear,leftVipInfo);
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
        clickHead(holder.mViewBinding.itemChatHead, item, position);
        if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(2131099892));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

}
