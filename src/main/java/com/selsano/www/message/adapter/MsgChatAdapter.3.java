package com.selsano.www.message.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.LeftCallViewHolder;
import com.selsano.www.message.holder.LeftPictureViewHolder;
import com.selsano.www.message.holder.LeftVoiceViewHolder;
import com.selsano.www.utils.VipUtils;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnMsgItemListener mOnMsgItemListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final FragmentActivity mActivity;
    private final List<MsgChatBean> mDataList = new ArrayList<>();

    //对方头像框
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();

    /**
     * Selects which row controls are shown; the report check box is visible only when this is 1.
     */
    private int mMsgListType = 0;//0-消息列表，1-历史消息

    /**
     * Messages currently ticked for a report, keyed by local message id and limited to 30 by the
     * select click handlers.
     */
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    /**
     * Binds an incoming picture message. A recalled message hides the content and tip areas and
     * shows only the recall notice; otherwise the avatar, pendant, picture, report check box and
     * tip text are bound.
     */
    private void setLeftPictureData(LeftPictureViewHolder viewHolder, final int position) {
        MsgChatBean item = mDataList.get(position);
        //显示时间
        showTime(viewHolder.mViewBinding.itemChatTime, item, position);

        //撤回
        if (item.isReBack()) {
            // In the recalled state both the content and the tip layout are hidden, so a recycled
            // holder never shows stale content beside the notice.
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);

            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                    item.getUserBean() == null ? "" : item.getUserBean().getHead());

            //头像挂件
            VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);

            //点击头像
            clickHead(viewHolder.mViewBinding.itemChatHead, item, position);

            //点击图片
            clickPicture(viewHolder.mViewBinding.itemChatPicture, item, position);

            // The tag must be written before the Glide request starts, because the callback reads
            // it back to decide whether the holder still belongs to this position.
            viewHolder.mViewBinding.itemChatPicture.setTag(R.id.item_chat_picture, position);
            // The load is skipped when the activity is destroyed or the message has no image data,
            // leaving the picture view as it was.
            if (!AppUtils.isDestroy(mActivity) && item.getImageBean() != null) {
                Glide.with(mActivity)
                        .load(item.getImageBean().getImageUrl())
                        .override(SizeUtils.dp2px(220))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                LogUtils.debug("==bitmap==", width + "==" + height);

                                // the holder may have been rebound to another position meanwhile
                                if (position != (Integer) viewHolder.mViewBinding.itemChatPicture.getTag(R.id.item_chat_picture)) {
                                    return;
                                }

                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                                        viewHolder.mViewBinding.itemChatPicture.getLayoutParams();
                                // The longer side is held at 220dp and the shorter side scaled by
                                // the aspect ratio. For example, a 1000x500 image gives 220dp by
                                // 110dp, and a 500x1000 image gives 110dp by 220dp. Integer
                                // division truncates toward zero.
                                if (width > height) {
                                    layoutParams.width = SizeUtils.dp2px(220);
                                    layoutParams.height = (SizeUtils.dp2px(220) * height / width);
                                } else if (width < height) {
                                    layoutParams.width = (SizeUtils.dp2px(220) * width / height);
                                    layoutParams.height = SizeUtils.dp2px(220);
                                } else {
                                    layoutParams.width = SizeUtils.dp2px(220);
                                    layoutParams.height = SizeUtils.dp2px(220);
                                }
                                viewHolder.mViewBinding.itemChatPicture.setLayoutParams(layoutParams);
                                viewHolder.mViewBinding.itemChatPicture.setImageDrawable(resource);

                                // The listener is notified only after the image's size and
                                // drawable are applied, so its handler sees the new row height.
                                if (mOnMsgItemListener != null) {
                                    mOnMsgItemListener.onLoadLeftImage();
                                }
                            }
                        });
            }

            //举报记录
            viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            // The check box is shown only in the history list type. Its selected state is still
            // restored from the bean for every bind, so recycled holders do not carry over another
            // row's tick.
            viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    // Selection is capped at 30 entries in mChatBeanMap. Only adding a new
                    // selection is refused at the cap; deselecting always goes through, so the
                    // count can shrink again.
                    if (!isSelect && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    // The view's selected state is flipped first and then read back, so the bean
                    // flag and the map both follow what the view now shows.
                    viewHolder.mViewBinding.itemChatSelect.setSelected(!isSelect);
                    OnMsgItemListener mOnMsgItemListener = MsgChatAdapter.this.mOnMsgItemListener;
                    boolean nowSelected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    item.setSelect(nowSelected);
                    LogUtils.debug("==select==",
                            nowSelected + "==" + position + "==" + item.getPayLoadType() + "==" + item.getContent() + "=="
                                    + item.getMsgId() + "==" + item.getLocalMsgId());
                    // Selected messages are keyed by local id in a TreeMap, so a repeated select
                    // of the same message overwrites rather than adds, and iteration runs in
                    // ascending id order.
                    long localMsgId = item.getLocalMsgId();
                    if (nowSelected) {
                        mChatBeanMap.put(localMsgId, item);
                    } else {
                        mChatBeanMap.remove(localMsgId);
                    }
                }
            });

            //btn文本
            if (!TextUtils.isEmpty(item.getTextTips())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance()
                        .getResources().getColor(2131099892));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds an incoming voice message: duration label, unplayed red dot, play or progress icon,
     * click to play, long click, report check box and tip text.
     */
    private void setLeftVoiceData(LeftVoiceViewHolder viewHolder, final int position) {
        MsgChatBean item = mDataList.get(position);
        //显示时间
        showTime(viewHolder.mViewBinding.itemChatTime, item, position);

        //撤回
        if (item.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);

            //背景图
            VipUtils.setLeftChatBg(mActivity, viewHolder.mViewBinding.itemChatAudioLayout, leftVipInfo);

            //时间文本
            VipUtils.setLeftChatTextColor(viewHolder.mViewBinding.itemChatAudioTime, leftVipInfo);

            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                    item.getUserBean() == null ? "" : item.getUserBean().getHead());

            //头像挂件
            VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);

            // A missing audio bean is shown as a zero duration with the same two-quote suffix, for
            // example "0''".
            String audioTime = item.getAudioBean() != null ?
                    String.format("%1$d''", item.getAudioBean().getAudioTime()) : String.format("%1$d''", 0);
            viewHolder.mViewBinding.itemChatAudioTime.setText(audioTime);
            //是否显示红点
            viewHolder.mViewBinding.itemChatRedDot.setVisibility(item.getAudioBean() != null &&
                    !item.getAudioBean().isAudioPlayState() ? View.VISIBLE : View.GONE);

            //点击头像
            clickHead(viewHolder.mViewBinding.itemChatHead, item, position);

            Drawable drawable = null;
            // The VIP-styled animation and icon are used only when the peer info exists, is VIP
            // and has wearing in messages enabled; every other case uses the plain drawables.
            boolean isVip = leftVipInfo != null && leftVipInfo.isVip() && leftVipInfo.isWearLeftMsg();
            if (isVip) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_left_voice_animation_vip);
                viewHolder.mViewBinding.itemChatAudioIcon.setImageResource(R.mipmap.icon_left_voice_vip_3);
            } else {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_left_voice_animation);
                viewHolder.mViewBinding.itemChatAudioIcon.setImageResource(com.fenlenia.comm.R.mipmap.icon_left_voice_3);
            }

            // The same drawable is set as both the indeterminate and the progress drawable, so the
            // animation looks the same in either mode.
            viewHolder.mViewBinding.itemChatAudioProgress.setIndeterminateDrawable(drawable);
            viewHolder.mViewBinding.itemChatAudioProgress.setProgressDrawable(drawable);

            // audio state 1: show the progress animation instead of the icon
            if (item.getAudioBean() != null && 1 == item.getAudioBean().getAudioState()) {
                viewHolder.mViewBinding.itemChatAudioIcon.setVisibility(View.GONE);
                viewHolder.mViewBinding.itemChatAudioProgress.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewBinding.itemChatAudioIcon.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemChatAudioProgress.setVisibility(View.GONE);
            }

            //语音消息
            viewHolder.mViewBinding.itemChatAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debug("itemChatAudioLayout", "onClick");
                    // A click reaches the listener only when the message has a non-empty audio
                    // URL.
                    if (item.getAudioBean() != null && !TextUtils.isEmpty(item.getAudioBean().getAudioUrl())) {
                        if (mOnMsgItemListener != null) {
                            mOnMsgItemListener.onMsgItem(v, position, item, null);
                        }
                    }
                }
            });
            viewHolder.mViewBinding.itemChatAudioLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtils.debug("itemChatAudioLayout", "onLongClick");
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press even without a listener, so no click
                    // fires after it.
                    return true;
                }
            });

            //举报记录
            viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    if (!isSelect && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    viewHolder.mViewBinding.itemChatSelect.setSelected(!isSelect);
                    OnMsgItemListener mOnMsgItemListener = MsgChatAdapter.this.mOnMsgItemListener;
                    boolean nowSelected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    item.setSelect(nowSelected);
                    LogUtils.debug("==select==",
                            nowSelected + "==" + position + "==" + item.getPayLoadType() + "==" + item.getContent() + "=="
                                    + item.getMsgId() + "==" + item.getLocalMsgId());
                    long localMsgId = item.getLocalMsgId();
                    if (nowSelected) {
                        mChatBeanMap.put(localMsgId, item);
                    } else {
                        mChatBeanMap.remove(localMsgId);
                    }
                }
            });

            //btn文本
            if (!TextUtils.isEmpty(item.getTextTips())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance()
                        .getResources().getColor(2131099892));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds an incoming call record. It has no recall branch: the avatar, bubble style, call icon
     * and text are always shown.
     */
    private void setLeftCallData(LeftCallViewHolder viewHolder, final int position) {
        MsgChatBean item = mDataList.get(position);
        //显示时间
        showTime(viewHolder.mViewBinding.itemChatTime, item, position);

        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                item.getUserBean() == null ? "" : item.getUserBean().getHead());

        //头像挂件
        VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);

        //背景图
        VipUtils.setLeftChatBg(mActivity, viewHolder.mViewBinding.itemChatCallLayout, leftVipInfo);

        //时间文本
        VipUtils.setLeftChatTextColor(viewHolder.mViewBinding.itemChatCallTime, leftVipInfo);

        //点击头像
        clickHead(viewHolder.mViewBinding.itemChatHead, item, position);

        clickCall(viewHolder.mViewBinding.itemChatCallLayout, item, position);

        // Only the call types "VOICE" and "VIDEO" set an icon; any other value leaves whatever
        // icon the recycled holder last had.
        if ("VOICE".equals(item.getCallType())) {
            viewHolder.mViewBinding.itemChatCallIcon.setImageResource(
                    leftVipInfo != null && leftVipInfo.isVip() && leftVipInfo.isWearLeftMsg() ?
                            R.mipmap.ic_dianhua_jinse : R.mipmap.icon_bubble_voice_24);
        } else if ("VIDEO".equals(item.getCallType())) {
            viewHolder.mViewBinding.itemChatCallIcon.setImageResource(
                    leftVipInfo != null && leftVipInfo.isVip() && leftVipInfo.isWearLeftMsg() ?
                            R.mipmap.ic_ship_jinse : R.mipmap.icon_bubble_video_24);
        }

        // The call bubble shows the message content as its time or description text.
        viewHolder.mViewBinding.itemChatCallTime.setText(item.getContent());
        //举报记录
        viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!isSelect && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                viewHolder.mViewBinding.itemChatSelect.setSelected(!isSelect);
                OnMsgItemListener mOnMsgItemListener = MsgChatAdapter.this.mOnMsgItemListener;
                boolean nowSelected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                item.setSelect(nowSelected);
                LogUtils.debug("==select==",
                        nowSelected + "==" + position + "==" + item.getPayLoadType() + "==" + item.getContent() + "=="
                                + item.getMsgId() + "==" + item.getLocalMsgId());
                long localMsgId = item.getLocalMsgId();
                if (nowSelected) {
                    mChatBeanMap.put(localMsgId, item);
                } else {
                    mChatBeanMap.remove(localMsgId);
                }
            }
        });

        //btn文本
        if (!TextUtils.isEmpty(item.getTextTips())) {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance()
                    .getResources().getColor(2131099892));
            viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }
}
