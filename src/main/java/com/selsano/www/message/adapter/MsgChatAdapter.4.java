package com.selsano.www.message.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.RightPictureViewHolder;
import com.selsano.www.message.holder.RightTextViewHolder;
import com.selsano.www.utils.VipUtils;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is shared by all receipt icons. It shows the placeholder while an icon loads and caches
     * both the source and the resized images on disk.
     */
    public static final RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    private final FragmentActivity mActivity;
    private final List<MsgChatBean> mDataList = new ArrayList<>();
    private int mMsgListType = 0;
    private OnMsgItemListener mOnMsgItemListener;
    private OnItemLongClickListener onItemLongClickListener;
    private UserInfoBean.VipInfoBean rightVipInfo = new UserInfoBean.VipInfoBean();
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    /**
     * 设置右边的信息，文字消息
     */
    private void setRightTextData(@NonNull RightTextViewHolder holder, int position) {
        // The position passed in indexes mDataList directly. Callers must bind only positions
        // within the current list size.
        MsgChatBean item = mDataList.get(position);

        showTime(holder.mViewBinding.itemChatTime, item, position);

        // A recalled message hides the bubble and the tip row and shows only the recall notice.
        // Every visibility toggled here is reset in the else branch, because holders are recycled.
        if(item.isReBack()) {//已撤回
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);
        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            // The tip layout is made visible here, but each message state below sets it again. A
            // state value outside 0 to 3 leaves it visible.
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);
            VipUtils.setRightChatBg(mActivity, holder.mViewBinding.itemChatText, rightVipInfo);

            //内容
            holder.mViewBinding.itemChatText.setText(item.getContent());

            // A missing user bean loads an empty string, so the loader shows its default instead
            // of throwing.
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
            VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);
            clickHead(holder.mViewBinding.itemChatHead, item, position);

            // The listener is set on every bind even though the icon is visible only in state 2.
            // It captures this binding's position and item, so a recycled holder always gets a
            // fresh one.
            holder.mViewBinding.itemChatFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, item, null);
                    }
                }
            });

            // State 0 shows the spinner and state 2 shows the retry icon. States 1 and 3 show
            // neither. Only states 2 and 3 can show a receipt tip, and only when the receipt has
            // non-empty content.
            if (item.getMsgState() == 0) {//发送中
                holder.mViewBinding.itemChatProgress.setVisibility(View.VISIBLE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (item.getMsgState() == 1) {//发送成功
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (item.getMsgState() == 3) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                // The tip is shown only when receipt content is present. Otherwise the layout is
                // hidden, so an empty tip row never takes up space.
                if (item.getReceiptBean() != null && !TextUtils.isEmpty(item.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getReceiptBean().getContent(), item.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                    // LinkMovementMethod is needed for the clickable spans from getClickableHtml
                    // to receive touches.
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            } else if (item.getMsgState() == 2) {//发送失败
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.VISIBLE);
                if (item.getReceiptBean() != null && !TextUtils.isEmpty(item.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getReceiptBean().getContent(), item.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }

            }


            //处理勾选数据
            holder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            // The selection checkbox is shown only in list type 1, which acts as the multi-select
            // mode. The long-click menu below is suppressed in that same mode.
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);

            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = holder.mViewBinding.itemChatSelect.isSelected();

                    // Caps the selection at 30 messages. The check applies only when selecting;
                    // deselecting is always allowed even at the cap. The map size, not the list,
                    // is the count, so items selected in other rows are included.
                    if (!selected && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    // The view's selected state is flipped first, and the item's flag is then read
                    // back from the view, so the view and the bean stay in step.
                    holder.mViewBinding.itemChatSelect.setSelected(!selected);

                    item.setSelect(holder.mViewBinding.itemChatSelect.isSelected());
                    LogUtils.debug("==select==", item.isSelect() + "==" + position + "==" + item.getPayLoadType() + "==" + item.getContent() + "==" + item.getMsgId() + "==" + item.getLocalMsgId());


                    // The map is keyed by local message id, so selecting an item with an id that
                    // is already present replaces the entry instead of adding a second one. A
                    // TreeMap keeps the selected items ordered by that id.
                    if (item.isSelect()) {
                        long key = item.getLocalMsgId();
                        mChatBeanMap.put(key, item);
                    } else {
                        long key = item.getLocalMsgId();
                        mChatBeanMap.remove(key);
                    }
                }
            });

            holder.mViewBinding.itemChatText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The method returns true even when nothing is dispatched, so the long press
                    // is always consumed and never falls through to a click.
                    if (onItemLongClickListener != null && mMsgListType != 1) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });
            showUnreadState(holder.mViewBinding.tvUnread, item, position);
        }
    }

    /**
     * 设置右边的信息，图片消息
     */
    private void setRightPictureData(@NonNull RightPictureViewHolder holder, int position) {
        // Picture messages follow the same recall, state and selection rules as text messages. In
        // addition, each bind starts an async image load whose result resizes the picture view.
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);

        if(item.isReBack()) {//已撤回
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);
        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
            VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);
            clickHead(holder.mViewBinding.itemChatHead, item, position);
            clickPicture(holder.mViewBinding.itemChatPicture, item, position);

            // The tag records which position this holder was last bound to, so the image callback
            // below can detect a stale result. It must be set before the load starts.
            holder.mViewBinding.itemChatPicture.setTag(R.id.item_chat_picture, position);

            // With no image bean, no load runs and the picture view keeps whatever size and
            // drawable it had from its last bind.
            if (item.getImageBean() != null) {
                Glide.with(mActivity)
                        .load(item.getImageBean().getImageUrl())
                        .override(SizeUtils.dp2px(220))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                // the holder may have been rebound to another position meanwhile
                                if (position != (int) holder.mViewBinding.itemChatPicture.getTag(R.id.item_chat_picture)) {
                                    return;
                                }
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mViewBinding.itemChatPicture.getLayoutParams();
                                // Scales the longer side to 180dp and keeps the aspect ratio with
                                // integer math. For example, 1000x500 gives 180dp wide and
                                // 180dp*500/1000 = 90dp high. Multiplying before dividing keeps
                                // precision.
                                if (width > height) {
                                    layoutParams.width = SizeUtils.dp2px(180);
                                    layoutParams.height = SizeUtils.dp2px(180) * height / width;
                                } else if (width < height) {
                                    layoutParams.width = SizeUtils.dp2px(180) * width / height;
                                    layoutParams.height = SizeUtils.dp2px(180);
                                } else {
                                    // A square image, or a drawable that reports equal intrinsic
                                    // sizes (for example both -1), falls through to a fixed 180dp
                                    // square. This branch never divides.
                                    layoutParams.width = SizeUtils.dp2px(180);
                                    layoutParams.height = SizeUtils.dp2px(180);
                                }
                                holder.mViewBinding.itemChatPicture.setLayoutParams(layoutParams);
                                holder.mViewBinding.itemChatPicture.setImageDrawable(resource);
                                // This fires only after the view's size has changed, so the
                                // listener can react to the new row height.
                                if (mOnMsgItemListener != null) {
                                    mOnMsgItemListener.onLoadRightImage();
                                }
                            }
                        });

            }

            holder.mViewBinding.itemChatFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, item, null);
                    }
                }
            });

            if (item.getMsgState() == 0) {//发送中
                holder.mViewBinding.itemChatProgress.setVisibility(View.VISIBLE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (item.getMsgState() == 1) {//发送成功
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (item.getMsgState() == 3) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                if (item.getReceiptBean() != null && !TextUtils.isEmpty(item.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getReceiptBean().getContent(), item.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            } else if (item.getMsgState() == 2) {//发送失败
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.VISIBLE);
                if (item.getReceiptBean() != null && !TextUtils.isEmpty(item.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getReceiptBean().getContent(), item.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            }

            //处理勾选数据
            holder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);

            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = holder.mViewBinding.itemChatSelect.isSelected();

                    if (!selected && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    holder.mViewBinding.itemChatSelect.setSelected(!selected);
                    item.setSelect(holder.mViewBinding.itemChatSelect.isSelected());
                    LogUtils.debug("==select==", item.isSelect() + "==" + position + "==" + item.getPayLoadType() + "==" + item.getContent() + "==" + item.getMsgId() + "==" + item.getLocalMsgId());

                    if (item.isSelect()) {
                        long key = item.getLocalMsgId();
                        mChatBeanMap.put(key, item);
                    } else {
                        long key = item.getLocalMsgId();
                        mChatBeanMap.remove(key);
                    }
                }
            });

            showUnreadState(holder.mViewBinding.tvUnread, item, position);
        }

    }


}
