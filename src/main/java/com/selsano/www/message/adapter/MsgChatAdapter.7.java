package com.selsano.www.message.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgTalkBean;
import com.selsano.www.message.bean.TalkBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.LeftLoveLetterViewHolder;
import com.selsano.www.message.holder.UserTalkViewHolder;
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

    private final FragmentActivity mActivity;
    private final List<MsgChatBean> mDataList = new ArrayList<>();

    /**
     * A value of 1 turns on the multi-select checkboxes; any other value hides them.
     */
    private int mMsgListType = 0;
    private OnMsgItemListener mOnMsgItemListener;

    /**
     * 左侧 会员信息  头像挂件使用，展示聊天消息中的 用户头像
     */
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    /**
     * Stays empty until it is set, so the other side's avatar loads with an empty url.
     */
    private String otherHead = "";
    /*已选中的记录项*/
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    /**
     * Shared options: the bell placeholder is shown while loading and when the url is empty, and
     * both the source and the decoded images are cached on disk.
     */
    public static final RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Binds the shared question card: the title, the subject, up to three options and where each
     * side's avatar sits next to the chosen option.
     */
    private void setUserTalk(final UserTalkViewHolder viewHolder, final int position) {
        final MsgChatBean item = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, item, position);
        final MsgTalkBean talkBean = item.getTalkBean();

        TalkBean tacitSubjectUserRecordVO = null;
        if (null != talkBean) {
            viewHolder.mViewBinding.tvTitle.setText(talkBean.getTitle());
            tacitSubjectUserRecordVO = talkBean.getTacitSubjectUserRecordVO();
        }
        String[] subjectOption = null;
        if (null != tacitSubjectUserRecordVO) {
            viewHolder.mViewBinding.tvContent.setText(tacitSubjectUserRecordVO.getSubject());
            subjectOption = tacitSubjectUserRecordVO.getSubjectOption();
        }

        // Views are recycled, so every option, background, selected flag, head and tip is reset
        // here before the state of this item is applied.
        viewHolder.mViewBinding.tvSelect1.setVisibility(View.VISIBLE);
        viewHolder.mViewBinding.tvSelect2.setVisibility(View.VISIBLE);
        viewHolder.mViewBinding.tvSelect3.setVisibility(View.VISIBLE);

        //未选择时 选项样式
        viewHolder.mViewBinding.tvSelect1.setBackgroundResource(R.drawable.bg_talk_select1);
        viewHolder.mViewBinding.tvSelect2.setBackgroundResource(R.drawable.bg_talk_select2);
        viewHolder.mViewBinding.tvSelect3.setBackgroundResource(R.drawable.bg_talk_select3);

        viewHolder.mViewBinding.tvSelect1.setSelected(false);
        viewHolder.mViewBinding.tvSelect2.setSelected(false);
        viewHolder.mViewBinding.tvSelect3.setSelected(false);

        viewHolder.mViewBinding.ivMyHead.setVisibility(View.GONE);
        viewHolder.mViewBinding.ivOtherHead.setVisibility(View.GONE);

        viewHolder.mViewBinding.tvTips.setText("双方做出选择后，一起看结果");

        // A null array, or a length of 0 or more than 3, hides every option; 1 or 2 options hide
        // the unused slots.
        if (null == subjectOption) {
            viewHolder.mViewBinding.tvSelect1.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvSelect2.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvSelect3.setVisibility(View.GONE);

        } else if (subjectOption.length == 3) {
            viewHolder.mViewBinding.tvSelect1.setText(subjectOption[0]);
            viewHolder.mViewBinding.tvSelect2.setText(subjectOption[1]);
            viewHolder.mViewBinding.tvSelect3.setText(subjectOption[2]);
        } else if (subjectOption.length == 2) {
            viewHolder.mViewBinding.tvSelect1.setText(subjectOption[0]);
            viewHolder.mViewBinding.tvSelect2.setText(subjectOption[1]);
            viewHolder.mViewBinding.tvSelect3.setVisibility(View.GONE);
        } else if (subjectOption.length == 1) {
            viewHolder.mViewBinding.tvSelect1.setText(subjectOption[0]);
            viewHolder.mViewBinding.tvSelect2.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvSelect3.setVisibility(View.GONE);
        } else {
            viewHolder.mViewBinding.tvSelect1.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvSelect2.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvSelect3.setVisibility(View.GONE);
        }

        // All three options report through the same callback; the listener tells them apart by the
        // clicked view, and the extra argument is always null here.
        viewHolder.mViewBinding.tvSelect1.setOnClickListener(view -> {
            if (null != mOnMsgItemListener) {
                mOnMsgItemListener.onMsgItem(view, position, item, null);
            }
        });
        viewHolder.mViewBinding.tvSelect2.setOnClickListener(view -> {
            if (null != mOnMsgItemListener) {
                mOnMsgItemListener.onMsgItem(view, position, item, null);
            }
        });
        viewHolder.mViewBinding.tvSelect3.setOnClickListener(view -> {
            if (null != mOnMsgItemListener) {
                mOnMsgItemListener.onMsgItem(view, position, item, null);
            }
        });

        // -1 stands for "not answered" and is also used when the record is missing.
        int myIndex = tacitSubjectUserRecordVO != null ? tacitSubjectUserRecordVO.getMySelectIndex() : -1;
        int otherIndex = tacitSubjectUserRecordVO != null ? tacitSubjectUserRecordVO.getOtherSelectIndex() : -1;

        LogUtils.debug("Talk", " ==== myIndex ==>" + myIndex + "\t" + "otherIndex==>" + otherIndex);

        // Both sides picked the same option; -1 means no pick, so two missing answers do not count
        // as a match.
        if (myIndex == otherIndex && myIndex != -1) {//都选中了一样的
            final ConstraintLayout.LayoutParams mineLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mViewBinding.ivMyHead
                    .getLayoutParams();
            final ConstraintLayout.LayoutParams otherLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mViewBinding.ivOtherHead
                    .getLayoutParams();
            // An index outside 0..2 leaves the anchors as they were on the recycled view, while
            // both heads still become visible.
            if (myIndex == 0) {
                mineLayoutParams.topToTop = R.id.tvSelect1;
                mineLayoutParams.bottomToBottom = R.id.tvSelect1;
                otherLayoutParams.topToTop = R.id.tvSelect1;
                otherLayoutParams.bottomToBottom = R.id.tvSelect1;

                // The shared choice gets the bg_talk_select4 background, and the other two options
                // are flagged selected instead.
                viewHolder.mViewBinding.tvSelect1.setBackgroundResource(R.drawable.bg_talk_select4);
                viewHolder.mViewBinding.tvSelect2.setSelected(true);
                viewHolder.mViewBinding.tvSelect3.setSelected(true);
            } else if (myIndex == 1) {
                mineLayoutParams.topToTop = R.id.tvSelect2;
                mineLayoutParams.bottomToBottom = R.id.tvSelect2;
                otherLayoutParams.topToTop = R.id.tvSelect2;
                otherLayoutParams.bottomToBottom = R.id.tvSelect2;

                viewHolder.mViewBinding.tvSelect1.setSelected(true);
                viewHolder.mViewBinding.tvSelect2.setBackgroundResource(R.drawable.bg_talk_select4);
                viewHolder.mViewBinding.tvSelect3.setSelected(true);
            } else if (myIndex == 2) {
                mineLayoutParams.topToTop = R.id.tvSelect3;
                mineLayoutParams.bottomToBottom = R.id.tvSelect3;
                otherLayoutParams.topToTop = R.id.tvSelect3;
                otherLayoutParams.bottomToBottom = R.id.tvSelect3;

                viewHolder.mViewBinding.tvSelect1.setSelected(true);
                viewHolder.mViewBinding.tvSelect2.setSelected(true);
                viewHolder.mViewBinding.tvSelect3.setBackgroundResource(R.drawable.bg_talk_select4);
            }
            // Writing the params back makes the changed constraint anchors take effect on the next
            // layout.
            viewHolder.mViewBinding.ivMyHead.setLayoutParams(mineLayoutParams);
            viewHolder.mViewBinding.ivOtherHead.setLayoutParams(otherLayoutParams);
            //设置 头像
            viewHolder.mViewBinding.tvTips.setText("默契爆棚，你们的想法非常一致");
            GlideUtils.loadCircleBorderWhite(viewHolder.mViewBinding.ivMyHead, AppUserManager.getInstance().getHead());
            GlideUtils.loadCircleBorderWhite(viewHolder.mViewBinding.ivOtherHead, otherHead);
            viewHolder.mViewBinding.ivMyHead.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.ivOtherHead.setVisibility(View.VISIBLE);
        } else if (myIndex >= 0) {//自己选中了
            final ConstraintLayout.LayoutParams mineLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mViewBinding.ivMyHead
                    .getLayoutParams();

            if (myIndex == 0) {
                mineLayoutParams.topToTop = R.id.tvSelect1;
                mineLayoutParams.bottomToBottom = R.id.tvSelect1;
                viewHolder.mViewBinding.tvSelect1.setSelected(true);
            } else if (myIndex == 1) {
                mineLayoutParams.topToTop = R.id.tvSelect2;
                mineLayoutParams.bottomToBottom = R.id.tvSelect2;
                viewHolder.mViewBinding.tvSelect2.setSelected(true);
            } else if (myIndex == 2) {
                mineLayoutParams.topToTop = R.id.tvSelect3;
                mineLayoutParams.bottomToBottom = R.id.tvSelect3;
                viewHolder.mViewBinding.tvSelect3.setSelected(true);
            }

            viewHolder.mViewBinding.ivMyHead.setLayoutParams(mineLayoutParams);
            GlideUtils.loadCircleBorderWhite(viewHolder.mViewBinding.ivMyHead, AppUserManager.getInstance().getHead());
            viewHolder.mViewBinding.ivMyHead.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvTips.setText("等待对方的回答，一起看结果");
            // The other side also answered but chose differently, so this message replaces the
            // waiting text set above.
            if (otherIndex >= 0) {
                final ConstraintLayout.LayoutParams otherLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mViewBinding.ivOtherHead
                        .getLayoutParams();
                if (otherIndex == 0) {
                    otherLayoutParams.topToTop = R.id.tvSelect1;
                    otherLayoutParams.bottomToBottom = R.id.tvSelect1;
                    viewHolder.mViewBinding.tvSelect1.setSelected(true);
                } else if (otherIndex == 1) {
                    otherLayoutParams.topToTop = R.id.tvSelect2;
                    otherLayoutParams.bottomToBottom = R.id.tvSelect2;
                    viewHolder.mViewBinding.tvSelect2.setSelected(true);
                } else if (otherIndex == 2) {
                    otherLayoutParams.topToTop = R.id.tvSelect3;
                    otherLayoutParams.bottomToBottom = R.id.tvSelect3;
                    viewHolder.mViewBinding.tvSelect3.setSelected(true);
                }
                viewHolder.mViewBinding.ivOtherHead.setLayoutParams(otherLayoutParams);
                GlideUtils.loadCircleBorderWhite(viewHolder.mViewBinding.ivOtherHead, otherHead);
                viewHolder.mViewBinding.ivOtherHead.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.tvTips.setText("你们有不同的观点，一起聊聊原因吧");
            }
        } else {
            viewHolder.mViewBinding.ivMyHead.setVisibility(View.GONE);
            viewHolder.mViewBinding.ivOtherHead.setVisibility(View.GONE);
        }

        // The checkbox state comes from the item, not the recycled view, so a reused holder cannot
        // show a stale tick.
        viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
        // The checkbox is shown only when the list type is 1; in other modes it stays hidden, but
        // the item flag is still kept.
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!select) {
                    // The 30-item cap applies only when adding a selection; deselecting is always
                    // allowed, so a full map can still shrink.
                    if (mChatBeanMap.size() >= 30) {
                        ToastUtils.show(
                                String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }
                }
                // The view state is flipped first and then read back, so the item flag and the map
                // always follow what the checkbox actually shows.
                viewHolder.mViewBinding.itemChatSelect.setSelected(!select);//修改点击状态

                boolean newSelected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                item.setSelect(newSelected);
                LogUtils.debug("==select==", newSelected + "==" + position + "==" + item.getPayLoadType()
                        + "==" + item.getContent() + "==" + item.getMsgId() + "==" + item.getLocalMsgId());
                long localMsgId = item.getLocalMsgId();
                if (newSelected) {
                    // Keyed by local message id, so selecting the same message twice keeps a
                    // single entry, and a TreeMap returns the picks in ascending local id order.
                    mChatBeanMap.put(localMsgId, item);
                } else {
                    mChatBeanMap.remove(localMsgId);
                }
            }
        });
        //消息是否是未读状态
        showUnreadState(viewHolder.mViewBinding.tvUnread, item, position);
    }

    /**
     * Binds an incoming love letter card; a recalled message shows only the recall notice and
     * hides both the content and the tip rows.
     */
    private void setLeftLoveLetter(final LeftLoveLetterViewHolder viewHolder, final int position) {
        final MsgChatBean item = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, item, position);
        final MsgLoveLetterBean msgLoveLetterBean = item.getLoveLetterBean();

        if (item.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);

            // The count is always x1, whatever the bean holds.
            viewHolder.mViewBinding.tvGiftCount.setText("x1");
            // When the bean is null, the name, icon, title and head keep whatever the recycled
            // view last showed.
            if (null != msgLoveLetterBean) {
                viewHolder.mViewBinding.tvGiftName.setText(msgLoveLetterBean.getLoveLetterName());
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.ivGift, msgLoveLetterBean.getLoveLetterIconUrl(),
                        GlideUtils.optionNoPlaceholder);
                viewHolder.mViewBinding.tvTitle.setText(msgLoveLetterBean.getTitle());
                // Without a user bean, an empty url is passed.
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                        null == item.getUserBean() ? "" : item.getUserBean().getHead());
            }

            //左侧 头像挂件设置
            VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);
            //左侧 点击用户头像
            clickHead(viewHolder.mViewBinding.itemChatHead, item, position);

            viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            viewHolder.mViewBinding.itemChatSelect
                    .setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean select = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    if (!select) {
                        // Same 30-item cap as in the talk card: it blocks only new selections,
                        // never removals.
                        if (mChatBeanMap.size() >= 30) {
                            ToastUtils.show(
                                    String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                            return;
                        }
                    }
                    viewHolder.mViewBinding.itemChatSelect.setSelected(!select);//修改点击状态

                    boolean newSelected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    item.setSelect(newSelected);
                    LogUtils.debug("==select==", newSelected + "==" + position + "==" + item.getPayLoadType()
                            + "==" + item.getContent() + "==" + item.getMsgId() + "==" + item.getLocalMsgId());
                    long localMsgId = item.getLocalMsgId();
                    if (newSelected) {
                        // Shares the map with the talk card, so the cap counts selected messages
                        // of every type together.
                        mChatBeanMap.put(localMsgId, item);
                    } else {
                        mChatBeanMap.remove(localMsgId);
                    }
                }
            });
            viewHolder.mViewBinding.tvSendGift.setOnClickListener(view -> {
                if (null != mOnMsgItemListener) {
                    mOnMsgItemListener.onMsgItem(view, position, item, null);
                }
            });
            //提示提醒语 展示
            if (null != item.getRewardRecord() && !TextUtils.isEmpty(item.getRewardRecord().getContent())) {//存在数据含送出礼物
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, item.getRewardRecord().getIcon(),
                        optionChat);
                viewHolder.mViewBinding.itemChatTip
                        .setText(getClickableHtml(item.getRewardRecord().getContent(), item.getUid()));
                viewHolder.mViewBinding.itemChatTip
                        .setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                // Without LinkMovementMethod, the clickable spans from getClickableHtml would not
                // react to taps.
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!TextUtils.isEmpty(item.getTextTips())) {//单纯的提示语
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                // An empty url is passed so the icon falls back to the optionChat placeholder.
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                viewHolder.mViewBinding.itemChatTip
                        .setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }
}
