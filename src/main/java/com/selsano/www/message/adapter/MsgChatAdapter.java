/*
 * Renders a chat conversation in a RecyclerView. getViewType turns each MsgChatBean's payload type
 * and direction into an integer view type, and onCreateViewHolder inflates the matching binding
 * and holder. The payload-aware onBindViewHolder then dispatches on the holder's class, either to
 * a set* binder here or to one of three handlers that take the whole list. Binders read the bean
 * at the bound position, send taps to OnMsgItemListener or OnItemLongClickListener, and share
 * helpers for time headers, recall notices, read labels and HTML tips with clickable links. Rows
 * chosen for a report go into mChatBeanMap, keyed by local message id and capped at 30, and can be
 * toggled only while mMsgListType is 1.
 */
package com.selsano.www.message.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.ClickSpanUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.SpannableUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.antishake.AntiShake;
import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.LoveLetterListBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ItemChatCardRemindBinding;
import com.selsano.www.databinding.ItemChatDynamicTipsBinding;
import com.selsano.www.databinding.ItemChatGuardBinding;
import com.selsano.www.databinding.ItemChatInviteCallBinding;
import com.selsano.www.databinding.ItemChatInviteSendDynamicBinding;
import com.selsano.www.databinding.ItemChatInviteSendGiftBinding;
import com.selsano.www.databinding.ItemChatLeftCallBinding;
import com.selsano.www.databinding.ItemChatLeftEvaluateBinding;
import com.selsano.www.databinding.ItemChatLeftPictureBinding;
import com.selsano.www.databinding.ItemChatLeftTextBinding;
import com.selsano.www.databinding.ItemChatLeftVoiceBinding;
import com.selsano.www.databinding.ItemChatLoveLetterBinding;
import com.selsano.www.databinding.ItemChatLoveLetterLeftBinding;
import com.selsano.www.databinding.ItemChatLoveLetterRightBinding;
import com.selsano.www.databinding.ItemChatRightCallBinding;
import com.selsano.www.databinding.ItemChatRightEvaluateBinding;
import com.selsano.www.databinding.ItemChatRightPictureBinding;
import com.selsano.www.databinding.ItemChatRightTextBinding;
import com.selsano.www.databinding.ItemChatRightVoiceBinding;
import com.selsano.www.databinding.ItemChatShareDynamicLeftBinding;
import com.selsano.www.databinding.ItemChatShareDynamicRightBinding;
import com.selsano.www.databinding.ItemChatStoryLeftBinding;
import com.selsano.www.databinding.ItemChatStoryRightBinding;
import com.selsano.www.databinding.ItemChatUnknownBinding;
import com.selsano.www.databinding.ItemChatUserTalkBinding;
import com.selsano.www.databinding.ItemChatUserTipBinding;
import com.selsano.www.dynamic.activity.StoryDetailsActivity;
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgHtmlClickListener;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.GuardBean;
import com.selsano.www.message.bean.MsgCardRemindBean;
import com.selsano.www.message.bean.MsgCommInfoBean;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.message.bean.MsgInviteCallBean;
import com.selsano.www.message.bean.MsgInviteSendGiftBean;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.bean.MsgStoryBean;
import com.selsano.www.message.bean.MsgTalkBean;
import com.selsano.www.message.bean.TalkBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.handler.DynamicTipsHandler;
import com.selsano.www.message.handler.InviteSendDynamicHandler;
import com.selsano.www.message.handler.ShareDynamicHandler;
import com.selsano.www.message.holder.CardRemindViewHolder;
import com.selsano.www.message.holder.DynamicTipsViewHolder;
import com.selsano.www.message.holder.GiftViewHolder;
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
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.utils.VipUtils;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.MyClickSpan;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import org.apache.commons.lang3.StringUtils;

/**
 * Adapter for the chat message list; builds the row view holders from a view type.
 *
 * Binds chat rows for love letters, stories, evaluations and call invites. Each row type has its
 * own binder, and each binder takes a position into mDataList. Left binders use leftVipInfo and
 * right binders use rightVipInfo for head wear and bubble styling.
 */
@SuppressLint("NotifyDataSetChanged")
public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 消息列表
    private final List<MsgChatBean> mDataList = new ArrayList<>();
    // 提示图标的加载选项
    public static final RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Cap on how many rows can be selected at once. It is handed to the three handlers, while the
     * binders in this class check the same limit with the literal 30. Once mChatBeanMap holds 30
     * entries, tapping an unselected box only shows a toast whose format receives 30. Deselecting
     * still works at any count.
     */
    private static final int MAX_SELECT_MSG_NUM = 30;

    /**
     * Payload token for a partial rebind of a love letter tips row. onBindViewHolder compares the
     * first payload with the same text, so notifyItemChanged(position, UPDATE_LOVE_LETTER_CONTENT)
     * refreshes only the content line and the default letter's content instead of running
     * setLoveLetterTips again.
     */
    public static final String UPDATE_LOVE_LETTER_CONTENT = "update_love_letter_content";
    /**
     * Host activity used for layout inflation, Glide loads, string and drawable resources, and
     * PageRouter jumps from links and story rows.
     */
    private final FragmentActivity mActivity;
    /**
     * Receives most taps: head, picture, call bubble, voice bubble, failure icon, option and
     * action buttons, recall notices and read-state prompts. It gets the tapped view, the bound
     * position, the bean and an optional extra object, so the receiver tells taps apart by view.
     * While it is null those taps do nothing.
     */
    private OnMsgItemListener mOnMsgItemListener;
    private OnMsgHtmlClickListener mOnMsgHtmlClickListener;
    /**
     * Long-press callback for text, picture and voice bubbles; it receives only the view and the
     * bound position. Text rows and the unknown row skip it when mMsgListType is 1, while picture
     * and voice rows call it in either mode.
     */
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Set once by the constructor. When it is 1, select boxes are shown and toggle mChatBeanMap,
     * and text long presses, HTML link taps and story detail taps are ignored. Any other value
     * hides the boxes.
     */
    private int mMsgListType = 0;   // 1是编辑，0是查看
    //对方头像框
    /**
     * 左侧 会员信息  头像挂件使用，展示聊天消息中的 用户头像
     */
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    /**
     * Styling for right-hand rows, read by the right binders and pushed to the handlers by
     * setRightVipInfo. Like leftVipInfo it starts as an empty non-null instance, so the equals
     * check in its setter can run before any value has been supplied.
     */
    private UserInfoBean.VipInfoBean rightVipInfo = new UserInfoBean.VipInfoBean();
    /**
     * Avatar URL of the other participant. Only setUserTalk reads it, to show their pick next to
     * an answer option, and setting it does not refresh rows already on screen.
     */
    private String otherHead = "";

    /*已选中的记录项*/
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    /**
     * Binders for the share-dynamic, invite-send-dynamic and dynamic-tips rows (types 26 to 29).
     * They are built in the constructor and receive VIP info and the item listener through the
     * setters here. destroy sets them to null, after which their rows are no longer bound.
     */
    private ShareDynamicHandler mShareDynamicHandler;
    private InviteSendDynamicHandler mInviteSendDynamicHandler;
    private DynamicTipsHandler mDynamicTipsHandler;
    /**
     * Inner adapter of the love letter tips row bound most recently. setLoveLetterTips overwrites
     * it on every bind, so with several such rows it refers only to the last one bound.
     */
    private LoveLetterOneAdapter mLoveLetterAdapter;

    /**
     * 创建一个MsgChatAdapter实例
     */
    public MsgChatAdapter(FragmentActivity activity, int type) {
        mActivity = activity;
        this.mMsgListType = type;
        // Each handler is given the list type, the cap and mChatBeanMap itself. They are created
        // only here, so the later setters update these instances rather than replacing them.
        mShareDynamicHandler = new ShareDynamicHandler(activity,type,MAX_SELECT_MSG_NUM,mChatBeanMap);
        mInviteSendDynamicHandler = new InviteSendDynamicHandler(activity,type,MAX_SELECT_MSG_NUM,mChatBeanMap);
        mDynamicTipsHandler = new DynamicTipsHandler(activity,type,MAX_SELECT_MSG_NUM,mChatBeanMap);

    }
    /**
     * Only stores the URL, with no notify. Call it before talk rows are bound, or refresh the list
     * afterwards, for them to pick up the new avatar.
     */
    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    /**
     * An equal value returns early and avoids a full refresh. Otherwise the value is stored and
     * forwarded to each handler that destroy has not cleared, and notifyDataSetChanged follows
     * because left binders read leftVipInfo only while binding.
     */
    public void setLeftVipInfo(UserInfoBean.VipInfoBean leftVipInfo) {
        if (this.leftVipInfo.equals(leftVipInfo)){
            return;
        }
        this.leftVipInfo = leftVipInfo;
        if (mShareDynamicHandler != null){
            mShareDynamicHandler.setLeftVipInfo(leftVipInfo);
        }
        if (mInviteSendDynamicHandler != null){
            mInviteSendDynamicHandler.setLeftVipInfo(leftVipInfo);
        }
        if (mDynamicTipsHandler != null){
            mDynamicTipsHandler.setLeftVipInfo(leftVipInfo);
        }

        notifyDataSetChanged();
    }

    /**
     * Mirror of setLeftVipInfo for the right side. An equal value returns early; a new one is
     * stored, forwarded to the live handlers and followed by a full refresh so bubbles, text
     * colors and head wear are redrawn.
     */
    public void setRightVipInfo(UserInfoBean.VipInfoBean rightVipInfo) {
        if (this.rightVipInfo.equals(rightVipInfo)){
            return;
        }
        this.rightVipInfo = rightVipInfo;
        if (mShareDynamicHandler != null){
            mShareDynamicHandler.setRightVipInfo(rightVipInfo);
        }
        if (mInviteSendDynamicHandler != null){
            mInviteSendDynamicHandler.setRightVipInfo(rightVipInfo);
        }
        if (mDynamicTipsHandler != null){
            mDynamicTipsHandler.setRightVipInfo(rightVipInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the listener and forwards it to the handlers still alive. Rows already bound by this
     * class read mOnMsgItemListener when tapped, not when bound, so a replacement takes effect for
     * them without a rebind.
     */
    public void setOnMsgItemListener(OnMsgItemListener onMsgItemListener) {
        this.mOnMsgItemListener = onMsgItemListener;
        if (mShareDynamicHandler != null){
            mShareDynamicHandler.setOnMsgItemListener(onMsgItemListener);
        }
        if (mInviteSendDynamicHandler != null){
            mInviteSendDynamicHandler.setOnMsgItemListener(onMsgItemListener);
        }
        if (mDynamicTipsHandler != null){
            mDynamicTipsHandler.setOnMsgItemListener(onMsgItemListener);
        }
    }

    public void setOnMsgHtmlClickListener(OnMsgHtmlClickListener onMsgHtmlClickListener) {
        mOnMsgHtmlClickListener = onMsgHtmlClickListener;
    }

    /**
     * Stored without a refresh. Bound long-press handlers read this field when pressed, so a new
     * listener applies at once.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Returns the live map, not a copy. It is a TreeMap, so iteration runs in ascending local
     * message id order, and entries the caller removes free room under the 30-entry cap checked by
     * every select box.
     */
    public Map<Long, MsgChatBean> getChatBeanMap() {
        return mChatBeanMap;
    }

    /**
     * 在尾部插入数据
     *
     * @param data 插入的数据
     */
    public void addData(MsgChatBean data) {
        // A null bean is ignored. Otherwise the bean is appended and the whole list is redrawn
        // rather than announcing a single insert.
        if (data == null) return;
        mDataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入数据
     *
     * @param index 插入的位置数，操作时该项下标将从0开始执行
     * @param data  插入的数据
     */
    public void addData(int index, MsgChatBean data) {
        // A negative index or a null bean is ignored, and an index larger than the list size makes
        // ArrayList.add throw IndexOutOfBoundsException. The insert is announced at adapter
        // position 0, the slot that an index of 0 fills.
        if (index < 0 || data == null) {
            return;
        }
        mDataList.add(index, data);
        notifyItemInserted(0);
    }

    /**
     * 在指定位置插入数据列表
     *
     * @param index 插入的位置数，操作时该项下标将从0开始执行
     * @param data  插入的数据列表数组
     */
    public void addData(int index, List<MsgChatBean> data) {
        // Null or empty lists and negative indexes are ignored. The range is announced from
        // position 0 with data.size() items; for example, prepending 20 older messages at index 0
        // announces positions 0 to 19 and shifts the existing rows down by 20.
        if (index < 0 || data == null || data.isEmpty()) return;
        mDataList.addAll(index, data);
        notifyItemRangeInserted(0, data.size());
    }

    /**
     * Empties the message list only; mChatBeanMap and the beans it holds are kept. Passing false
     * lets the caller refill the list and notify once.
     */
    public void clear(boolean notify) {
        mDataList.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so a caller that changes it must send its own notify call.
     */
    public List<MsgChatBean> getData() {
        return mDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each integer from getViewType maps to one layout and holder. Types 16 and 13 inflate the
        // same love letter left layout, and 17 and 14 the same right layout, but they are wrapped
        // in different holder classes, so onBindViewHolder sends gifts and love letters to
        // different binders.
        if (viewType == 1) {
            ItemChatLeftTextBinding binding = ItemChatLeftTextBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftTextViewHolder(binding);
        } else if (viewType == 2) {
            ItemChatLeftPictureBinding binding = ItemChatLeftPictureBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftPictureViewHolder(binding);
        } else if (viewType == 3) {
            ItemChatLeftVoiceBinding binding = ItemChatLeftVoiceBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftVoiceViewHolder(binding);
        } else if (viewType == 4) {
            ItemChatLeftCallBinding binding = ItemChatLeftCallBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftCallViewHolder(binding);
        } else if (viewType == 5) {
            ItemChatRightTextBinding binding = ItemChatRightTextBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightTextViewHolder(binding);
        } else if (viewType == 6) {
            ItemChatRightPictureBinding binding = ItemChatRightPictureBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightPictureViewHolder(binding);
        } else if (viewType == 7) {
            ItemChatRightVoiceBinding binding = ItemChatRightVoiceBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightVoiceViewHolder(binding);
        } else if (viewType == 8) {
            ItemChatRightCallBinding binding = ItemChatRightCallBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightCallViewHolder(binding);
        } else if (viewType == 16) {
            ItemChatLoveLetterLeftBinding binding = ItemChatLoveLetterLeftBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftGiftViewHolder(binding);
        } else if (viewType == 17) {
            ItemChatLoveLetterRightBinding binding = ItemChatLoveLetterRightBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightGiftViewHolder(binding);
        }  else if (viewType == 10) {
            ItemChatUserTipBinding binding = ItemChatUserTipBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new UserTipViewHolder(binding);
        }  else if (viewType == 11) {
            ItemChatGuardBinding binding = ItemChatGuardBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new GuardViewHolder(binding);
        } else if (viewType == 13) {
            ItemChatLoveLetterLeftBinding binding = ItemChatLoveLetterLeftBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftLoveLetterViewHolder(binding);
        } else if (viewType == 14) {
            ItemChatLoveLetterRightBinding binding = ItemChatLoveLetterRightBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightLoveLetterViewHolder(binding);
        }else if (viewType == 15) {
            ItemChatUserTalkBinding binding = ItemChatUserTalkBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new UserTalkViewHolder(binding);
        }else if (viewType == 18) {
            ItemChatStoryRightBinding binding = ItemChatStoryRightBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightStoryViewHolder(binding);
        }else if (viewType == 19) {
            ItemChatStoryLeftBinding binding = ItemChatStoryLeftBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftStoryViewHolder(binding);
        }else if (viewType == 20) {
            ItemChatLeftEvaluateBinding binding = ItemChatLeftEvaluateBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LeftEvaluateViewHolder(binding);
        }else if (viewType == 21) {
            ItemChatRightEvaluateBinding binding = ItemChatRightEvaluateBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new RightEvaluateViewHolder(binding);
        }else if (viewType == 22) {
            ItemChatInviteCallBinding binding = ItemChatInviteCallBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new InviteCallViewHolder(binding);
        }else if (viewType == 23) {
            ItemChatLoveLetterBinding binding = ItemChatLoveLetterBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new LoveLetterTipViewHolder(binding);
        }else if (viewType == 24) {
            ItemChatInviteSendGiftBinding binding = ItemChatInviteSendGiftBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new InviteSendGiftViewHolder(binding);
        }else if (viewType == 25){
            ItemChatCardRemindBinding binding = ItemChatCardRemindBinding.inflate(LayoutInflater.from(mActivity),parent,false);
            return new CardRemindViewHolder(binding);
        }else if (viewType == 26){
            ItemChatShareDynamicLeftBinding binding = ItemChatShareDynamicLeftBinding.inflate(LayoutInflater.from(mActivity),parent,false);
            return new ShareDynamicLeftViewHolder(binding);
        }else if (viewType == 27){
            ItemChatShareDynamicRightBinding binding = ItemChatShareDynamicRightBinding.inflate(LayoutInflater.from(mActivity),parent,false);
            return new ShareDynamicRightViewHolder(binding);
        }else if (viewType == 28){
            ItemChatInviteSendDynamicBinding binding = ItemChatInviteSendDynamicBinding.inflate(LayoutInflater.from(mActivity),parent,false);
            return new InviteSendDynamicViewHolder(binding);
        }else if (viewType == 29){
            ItemChatDynamicTipsBinding binding = ItemChatDynamicTipsBinding.inflate(LayoutInflater.from(mActivity),parent,false);
            return new DynamicTipsViewHolder(binding);
        } else {
            ItemChatUnknownBinding binding = ItemChatUnknownBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new UnknownViewHolder(binding);
        }

    }

    /**
     * RecyclerView calls this payload-aware version. The super call forwards to the two-argument
     * onBindViewHolder, which is empty here, so every row is drawn inside this method.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind. The holder class alone picks the binder, so
        // each holder class created in onCreateViewHolder needs a branch here.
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
                // Handler rows receive the whole list plus the position rather than a single bean.
                // The null checks apply after destroy: the row is then left showing whatever the
                // reused view last held.
                ShareDynamicLeftViewHolder shareHolder = (ShareDynamicLeftViewHolder) holder;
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
                // Any holder not matched above is cast to UnknownViewHolder, so a holder class
                // created in onCreateViewHolder without its own branch here throws
                // ClassCastException.
                setUnknown((UnknownViewHolder) holder, position);
            }
        } else {
            // Partial bind: only the first payload is read, and any other payloads in the list are
            // not looked at. The log line reads mDataList at this position, so the position must
            // still be valid.
            Object payLoad = payloads.get(0);
            LogUtils.debug("==msgchat==", "payloads：" + payLoad + "==" + position + "==" + mDataList.get(position).getPayLoadType());
            // The literal matches UPDATE_LOVE_LETTER_CONTENT. Any other payload leaves the row
            // untouched, since no full bind happens on this path.
            if ("update_love_letter_content".equals(payLoad)) {
                if (holder instanceof LoveLetterTipViewHolder) {
                    LoveLetterTipViewHolder loveLetterTipViewHolder = (LoveLetterTipViewHolder) holder;
                    // Writes the current tips content into the text view and into every letter
                    // marked default, so the content line and the default letter agree. The inner
                    // adapter is not notified here.
                    MsgLoveLetterTipsBean loveLetterTipsBean = mDataList.get(position).getLoveLetterTipsBean();
                    if (loveLetterTipsBean != null) {
                        loveLetterTipViewHolder.mViewBinding.itemChatLetterContent.setText(loveLetterTipsBean.getContent());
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

    /**
     * Delegates to getViewType; onCreateViewHolder's branches use the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Both fields come from the bean at this position. A direction of 1 selects the right-hand
     * layout and any other value the left one: USER_TEXT gives 5 with direction 1 and 1 otherwise,
     * while USER_TIPS gives 10 either way. A null payload type makes the String switch throw
     * NullPointerException, so every bean needs a non-null type.
     */
    private int getViewType(int position) {
        String payloadType = mDataList.get(position).getPayLoadType();
        int direction = mDataList.get(position).getDirection();
        switch (payloadType) {
            // Both gift payload types use the love letter layouts through gift holders: 17 on the
            // right and 16 on the left.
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
            // The numbering is reversed here compared with the other pairs: direction 1 gives 18,
            // the right story holder, and anything else gives 19.
            case "LOVE_STORY":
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
            // Share rows pick 27 for direction 1 and 26 otherwise. These and types 28 and 29 are
            // bound by the handlers, not by a binder in this class.
            case "SHARE_DYNAMIC":
                return direction == 1 ? 27 : 26;
            case "DYNAMIC_TIPS":
                return 29;
            default:
                break;
        }
        // Unmatched payload types return 12. onCreateViewHolder has no branch for 12, so it
        // becomes the unknown row.
        return 12;
    }

    /**
     * The listener captures the bean and the position at bind time. Binders call this on every
     * bind, so a reused head view reports its current row. The extra argument is null.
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

    /**
     * A click goes to the item listener and a long press to the long-press listener. The long
     * press returns true to consume the event so the click does not fire as well, and it is not
     * blocked in selection mode.
     */
    private void clickPicture(AppCompatImageView view, MsgChatBean item, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            }
        });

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

    /**
     * Makes the whole call bubble a tap target that reports the bean and the bound position to the
     * item listener with a null extra.
     */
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

    /**
     * Draws the time header first, then either the recall notice or the full bubble: background,
     * text, head, head wear, select box, long press, reward badge and tip line, in that order.
     */
    private void setLeftTextData(LeftTextViewHolder viewHolder, int position) {
        MsgChatBean bean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);
        // A recalled message hides both the bubble and the tip line and shows the notice. The else
        // branch is skipped, so none of the remaining views are rebound for it.
        if (bean.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
        } else {
            // The tip layout is made visible here and decided again at the end of the method, once
            // the reward record and the text tips are known.
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);


            // The bubble background depends on leftVipInfo, which is why setLeftVipInfo refreshes
            // every row.
            VipUtils.setLeftChatBg(mActivity, viewHolder.mViewBinding.itemChatText, leftVipInfo);
            viewHolder.mViewBinding.itemChatText.setText(bean.getContent());
            // A missing user bean passes an empty URL to the loader rather than skipping the load,
            // so a reused head view is still overwritten.
            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead, bean.getUserBean() == null ? "" : bean.getUserBean().getHead());

            VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);

            clickHead(viewHolder.mViewBinding.itemChatHead, bean, position);
            viewHolder.mViewBinding.itemChatSelect.setSelected(bean.isSelect());
            // The select box is visible only in selection mode, but its state is restored from the
            // bean on every bind, so checks stay in place while scrolling.
            viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the box state before toggling. Adding is refused once mChatBeanMap
                    // holds 30 entries; removing is never refused. Example: with 30 selected,
                    // tapping a clear box only shows the toast, while tapping a checked one clears
                    // it and leaves 29.
                    boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    if (!selected && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }
                    viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);
                    OnMsgItemListener msgItemListener = mOnMsgItemListener;
                    selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                    // The new state is written back to the bean so setSelected(bean.isSelect())
                    // restores it when the row is rebound.
                    bean.setSelect(selected);
                    LogUtils.debug("==select==", selected + "==" + position + "==" + bean.getPayLoadType() + "==" + bean.getContent() + "==" + bean.getMsgId() + "==" + bean.getLocalMsgId());
                    // The map key is the local message id. Two beans sharing an id occupy one
                    // entry, and the later put replaces the earlier bean.
                    long localMsgId = bean.getLocalMsgId();
                    if (selected) {
                        mChatBeanMap.put(localMsgId, bean);
                    } else {
                        mChatBeanMap.remove(localMsgId);
                    }
                }
            });

            // A long press reaches the listener only outside selection mode. It returns true in
            // both cases, so the press is consumed either way.
            viewHolder.mViewBinding.itemChatText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null && mMsgListType != 1) {

                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });

            // Reward badge: without reward tips it is hidden. State 1 shows the lit image while
            // the current time in milliseconds is at or before the expiration and the grey one
            // after it; state 2 has its own image; other states hide it. Example: an expiration
            // 60000 ms ahead shows lit now and grey only if the row is bound again after that
            // minute.
            if (bean.getRewardTips() == null) {
                viewHolder.mViewBinding.itemChatReward.setVisibility(View.GONE);
            } else {
                viewHolder.mViewBinding.itemChatReward.setVisibility(View.VISIBLE);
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

            // Tip line precedence: a reward record with non-empty content wins and loads its icon.
            // Otherwise non-empty text tips are shown with an empty icon URL, so optionChat's
            // placeholder appears. Otherwise the line is hidden.
            if ((bean.getRewardRecord() != null && !TextUtils.isEmpty(bean.getRewardRecord().getContent()))) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, bean.getRewardRecord().getIcon(), optionChat);
                // getClickableHtml turns links into click spans. LinkMovementMethod is what
                // delivers taps to those spans, and the transparent highlight stops a pressed link
                // from being tinted.
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(bean.getRewardRecord().getContent(), bean.getUid()));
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

    /**
     * Same recall handling as the text binder. The image loads asynchronously and sizes its view
     * once it arrives.
     */
    private void setLeftPictureData(LeftPictureViewHolder viewHolder, final int position) {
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

            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                    item.getUserBean() == null ? "" : item.getUserBean().getHead());

            //头像挂件
            VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);

            //点击头像
            clickHead(viewHolder.mViewBinding.itemChatHead, item, position);

            //点击图片
            clickPicture(viewHolder.mViewBinding.itemChatPicture, item, position);

            // Stores the bound position on the view so the Glide callback can tell whether the
            // holder was rebound before the image arrived.
            viewHolder.mViewBinding.itemChatPicture.setTag(R.id.item_chat_picture, position);
            // A load starts only while the activity is not destroyed, since Glide rejects loads
            // for a destroyed activity, and only when an image bean exists.
            if (!AppUtils.isDestroy(mActivity) && item.getImageBean() != null) {
                // override caps the decoded size at 220 dp, so the intrinsic sizes read in the
                // callback are those of the decoded drawable.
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

                                // The longer side is set to 220 dp and the other side scaled by
                                // the aspect ratio using integer division. Example with dp2px(220)
                                // = 660: a 1200 x 800 image gives 660 x 440, a 600 x 900 image
                                // gives 440 x 660, and a square gives 660 x 660.
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                                        viewHolder.mViewBinding.itemChatPicture.getLayoutParams();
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

                                // Called after the view has its new size, so the listener can
                                // react to the changed row height.
                                if (mOnMsgItemListener != null) {
                                    mOnMsgItemListener.onLoadLeftImage();
                                }
                            }
                        });
            }

            //举报记录
            viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            // The selection box follows the same rules as in the text row: visible only in mode 1,
            // a cap of 30 on adding, keyed by local message id.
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
                // Only text tips drive the tip line of picture rows. There is no reward record
                // branch and no icon load here.
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance()
                        .getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Voice row: duration label, unplayed dot, VIP-dependent animation and icon, and a playing
     * state that swaps the icon for an animated progress view.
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

            // The duration is shown as the number followed by two apostrophes, so an audio time of
            // 15 gives 15'', and a missing audio bean shows 0''. The red dot appears only when an
            // audio bean exists and its play state is false.
            String audioTime = item.getAudioBean() != null ?
                    String.format("%1$d''", item.getAudioBean().getAudioTime()) : String.format("%1$d''", 0);
            viewHolder.mViewBinding.itemChatAudioTime.setText(audioTime);
            //是否显示红点
            viewHolder.mViewBinding.itemChatRedDot.setVisibility(item.getAudioBean() != null &&
                    !item.getAudioBean().isAudioPlayState() ? View.VISIBLE : View.GONE);

            //点击头像
            clickHead(viewHolder.mViewBinding.itemChatHead, item, position);

            Drawable drawable = null;
            // VIP styling needs all three: a non-null info, isVip and isWearLeftMsg. The same
            // three-part test picks the alternate call icons in setLeftCallData.
            boolean isVip = leftVipInfo != null && leftVipInfo.isVip() && leftVipInfo.isWearLeftMsg();
            if (isVip) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_left_voice_animation_vip);
                viewHolder.mViewBinding.itemChatAudioIcon.setImageResource(R.mipmap.icon_left_voice_vip_3);
            } else {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_left_voice_animation);
                viewHolder.mViewBinding.itemChatAudioIcon.setImageResource(com.fenlenia.comm.R.mipmap.icon_left_voice_3);
            }

            // The same animation drawable is set as both the indeterminate and the progress
            // drawable, so the progress view shows it in either mode.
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
                    // The tap is forwarded only when the audio bean has a non-empty URL and a
                    // listener is set at tap time.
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
                    // Unlike the text bubble, the voice long press is not suppressed in selection
                    // mode.
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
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
                        .getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Call rows have no recall branch: head, wear, bubble styling, icon, text, selection and tip
     * line are drawn in every case.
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

        // The icon is set only for the VOICE and VIDEO call types, each with a VIP variant chosen
        // by the three-part leftVipInfo test. Other types leave the image as it was.
        if ("VOICE".equals(item.getCallType())) {
            viewHolder.mViewBinding.itemChatCallIcon.setImageResource(
                    leftVipInfo != null && leftVipInfo.isVip() && leftVipInfo.isWearLeftMsg() ?
                            R.mipmap.ic_dianhua_jinse : R.mipmap.icon_bubble_voice_24);
        } else if ("VIDEO".equals(item.getCallType())) {
            viewHolder.mViewBinding.itemChatCallIcon.setImageResource(
                    leftVipInfo != null && leftVipInfo.isVip() && leftVipInfo.isWearLeftMsg() ?
                            R.mipmap.ic_ship_jinse : R.mipmap.icon_bubble_video_24);
        }

        // The bean's content is shown as the call text.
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
                    .getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
            viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边的信息，文字消息
     */
    private void setRightTextData(@NonNull RightTextViewHolder holder, int position) {
        // Outgoing text row: after the recall check it draws the bubble, then the send state,
        // selection, long press and read label.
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
            VipUtils.setRightChatBg(mActivity, holder.mViewBinding.itemChatText, rightVipInfo);

            //内容
            holder.mViewBinding.itemChatText.setText(item.getContent());

            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
            VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);
            clickHead(holder.mViewBinding.itemChatHead, item, position);

            // Taps on the failure icon go to the item listener with the bean. The icon is visible
            // only in state 2.
            holder.mViewBinding.itemChatFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, item, null);
                    }
                }
            });

            // Send state: 0 shows the spinner; 1 hides spinner, failure icon and tip; 3 hides
            // spinner and failure icon and shows a receipt tip when the receipt content is
            // non-empty; 2 shows the failure icon plus the same optional receipt tip. Any other
            // value changes none of these three views.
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
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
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
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }

            }


            //处理勾选数据
            holder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
            // Right rows use the same selection rule: the cap of 30 applies to adding only, and
            // the key is the local message id.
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


                    // The key is read inside each branch but is the local message id either way,
                    // so toggling twice puts and then removes the same entry.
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
                    if (onItemLongClickListener != null && mMsgListType != 1) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });
            // The read label comes last and, like the rest of the bubble, is skipped for recalled
            // messages.
            showUnreadState(holder.mViewBinding.tvUnread, item, position);
        }
    }

    /**
     * 设置右边的信息，图片消息
     */
    private void setRightPictureData(@NonNull RightPictureViewHolder holder, int position) {
        // Same flow as the right text row, with the image loaded and sized like the left picture
        // but bounded at 180 dp.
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

            // The position tag lets the asynchronous callback drop results for a holder that was
            // rebound in the meantime.
            holder.mViewBinding.itemChatPicture.setTag(R.id.item_chat_picture, position);

            // A missing image bean starts no load.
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
                                // The longer side becomes 180 dp. Example with dp2px(180) = 540:
                                // an 800 x 600 image gives 540 x 405, and a 600 x 800 image gives
                                // 405 x 540.
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mViewBinding.itemChatPicture.getLayoutParams();
                                if (width > height) {
                                    layoutParams.width = SizeUtils.dp2px(180);
                                    layoutParams.height = SizeUtils.dp2px(180) * height / width;
                                } else if (width < height) {
                                    layoutParams.width = SizeUtils.dp2px(180) * width / height;
                                    layoutParams.height = SizeUtils.dp2px(180);
                                } else {
                                    layoutParams.width = SizeUtils.dp2px(180);
                                    layoutParams.height = SizeUtils.dp2px(180);
                                }
                                holder.mViewBinding.itemChatPicture.setLayoutParams(layoutParams);
                                holder.mViewBinding.itemChatPicture.setImageDrawable(resource);
                                // Right-side counterpart of onLoadLeftImage, called once the view
                                // has its new size.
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
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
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
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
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

    /**
     * Outgoing voice row: the same recall, send-state and selection handling as the right text
     * row, plus the duration, the VIP animation and the playing state.
     */
    private void setRightVoiceData(RightVoiceViewHolder holder, int position) {
        MsgChatBean msgBean = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, msgBean, position);

        // 判断:撤回消息
        if (msgBean.isReBack()) {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);

        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);

            // 头像
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, msgBean.getUserBean() == null ? "" : msgBean.getUserBean().getHead());
            VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);

            // 时长
            String aduioTime = "";
            if (msgBean.getAudioBean() != null) {
                aduioTime = String.format("%1$d''", msgBean.getAudioBean().getAudioTime());
            } else {
                aduioTime = String.format("%1$d''", 0);
            }

            // 设置语音布局背景
            VipUtils.setRightChatBg(mActivity, holder.mViewBinding.itemChatAudioLayout, rightVipInfo);
            // The duration text color is taken from rightVipInfo, as is the bubble background.
            VipUtils.setRightChatTextColor(holder.mViewBinding.itemChatAudioTime, rightVipInfo);
            holder.mViewBinding.itemChatAudioTime.setText(aduioTime);

            clickHead(holder.mViewBinding.itemChatHead, msgBean, position);

            holder.mViewBinding.itemChatFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, msgBean, null);
                    }
                }
            });

            // 消息状态：0  发送中...
            if (msgBean.getMsgState() == 0) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.VISIBLE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

                // 消息状态：1  发送成功
            } else if (msgBean.getMsgState() == 1) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

                // 消息状态：3 有回执
            } else if (msgBean.getMsgState() == 3) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                // State 3 is the receipt state. The tip appears only when that receipt's content
                // is non-empty.
                if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }

                // 消息状态：2 发送失败
            } else if (msgBean.getMsgState() == 2) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.VISIBLE);
                if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            }

            // 语音播放动画与图标
            Drawable audioDrawableNormal;
            // The VIP animation requires a non-null info, isVip and isWearRightMsg. If any one is
            // missing, the plain drawable and icon are used.
            if (rightVipInfo != null && rightVipInfo.isVip() && rightVipInfo.isWearRightMsg()) {
                audioDrawableNormal = ContextCompat.getDrawable(mActivity, R.drawable.icon_right_voice_animation_vip);
                holder.mViewBinding.itemChatAudioIcon.setImageResource(R.mipmap.icon_right_voice_vip_3);
            } else {
                audioDrawableNormal = ContextCompat.getDrawable(mActivity, R.drawable.icon_right_voice_animation);
                holder.mViewBinding.itemChatAudioIcon.setImageResource(com.fenlenia.comm.R.mipmap.icon_right_voice_3);
            }
            holder.mViewBinding.itemChatAudioProgress.setIndeterminateDrawable(audioDrawableNormal);
            holder.mViewBinding.itemChatAudioProgress.setProgressDrawable(audioDrawableNormal);

            // 语音是否正在播放  1：正在播放
            if (msgBean.getAudioBean() != null && 1 == msgBean.getAudioBean().getAudioState()) {
                holder.mViewBinding.itemChatAudioIcon.setVisibility(View.GONE);
                holder.mViewBinding.itemChatAudioProgress.setVisibility(View.VISIBLE);

            } else {
                holder.mViewBinding.itemChatAudioIcon.setVisibility(View.VISIBLE);
                holder.mViewBinding.itemChatAudioProgress.setVisibility(View.GONE);
            }

            // 设置点击事件
            holder.mViewBinding.itemChatAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is forwarded only with a non-empty audio URL and a listener present.
                    if (msgBean.getAudioBean() != null && !TextUtils.isEmpty(msgBean.getAudioBean().getAudioUrl())
                            && mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, msgBean, null);
                    }
                }
            });

            // 设置长按事件
            holder.mViewBinding.itemChatAudioLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });

            holder.mViewBinding.itemChatSelect.setSelected(msgBean.isSelect());
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();

                    if (!isSelect && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    holder.mViewBinding.itemChatSelect.setSelected(!isSelect);

                    boolean select = holder.mViewBinding.itemChatSelect.isSelected();
                    msgBean.setSelect(select);
                    LogUtils.debug("==select==", select + "==" + position + "==" + msgBean.getPayLoadType() + "==" + msgBean.getContent()
                            + "==" + msgBean.getMsgId() + "==" + msgBean.getLocalMsgId());

                    long selectId = msgBean.getLocalMsgId();

                    if (select) {
                        mChatBeanMap.put(selectId, msgBean);
                    } else {
                        mChatBeanMap.remove(selectId);
                    }
                }
            });

            showUnreadState(holder.mViewBinding.tvUnread, msgBean, position);
        }
    }

    /**
     * Outgoing call row. It has no recall branch and otherwise combines the call icon rules with
     * the right-side send-state handling and the read label.
     */
    private void setRightCallData(RightCallViewHolder holder, int position) {
        MsgChatBean msgBean = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, msgBean, position);

        // 头像
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, msgBean.getUserBean() == null ? "" : msgBean.getUserBean().getHead());
        VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);

        // 设置布局背景
        VipUtils.setRightChatBg(mActivity, holder.mViewBinding.itemChatCallLayout, rightVipInfo);
        VipUtils.setRightChatTextColor(holder.mViewBinding.itemChatCallTime, rightVipInfo);

        clickHead(holder.mViewBinding.itemChatHead, msgBean, position);
        clickCall(holder.mViewBinding.itemChatCallLayout, msgBean, position);

        // 通话图标
        if ("VOICE".equals(msgBean.getCallType())) {    // 语音通话
            // The icon is set for VOICE and VIDEO only, with the VIP variant when rightVipInfo
            // passes the three-part test.
            holder.mViewBinding.itemChatCallIcon.setImageResource((rightVipInfo != null && rightVipInfo.isVip() && rightVipInfo.isWearRightMsg()) ?
                    R.mipmap.ic_dianhua_jinse : R.mipmap.icon_bubble_voice_24);

        } else if ("VIDEO".equals(msgBean.getCallType())) {   // 视频通话
            holder.mViewBinding.itemChatCallIcon.setImageResource((rightVipInfo != null && rightVipInfo.isVip() && rightVipInfo.isWearRightMsg()) ?
                    R.mipmap.ic_ship_jinse : R.mipmap.icon_bubble_video_24);
        }

        holder.mViewBinding.itemChatCallTime.setText(msgBean.getContent());

        // 消息状态：0  发送中...
        if (msgBean.getMsgState() == 0) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

            // 消息状态：1  发送成功
        } else if (msgBean.getMsgState() == 1) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

            // 消息状态：3  有回执
        } else if (msgBean.getMsgState() == 3) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
            if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }

            // 消息状态：2 发送失败
        } else if (msgBean.getMsgState() == 2) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.VISIBLE);
            if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }

        // Call rows take part in the selection even without a recall branch; the box state comes
        // from the bean.
        holder.mViewBinding.itemChatSelect.setSelected(msgBean.isSelect());
        holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();

                if (!isSelect && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                holder.mViewBinding.itemChatSelect.setSelected(!isSelect);

                boolean select = holder.mViewBinding.itemChatSelect.isSelected();
                msgBean.setSelect(select);
                LogUtils.debug("==select==", select + "==" + position + "==" + msgBean.getPayLoadType() + "==" + msgBean.getContent()
                        + "==" + msgBean.getMsgId() + "==" + msgBean.getLocalMsgId());

                long selectId = msgBean.getLocalMsgId();

                if (select) {
                    mChatBeanMap.put(selectId, msgBean);
                } else {
                    mChatBeanMap.remove(selectId);
                }
            }
        });

        showUnreadState(holder.mViewBinding.tvUnread, msgBean, position);
    }

    /**
     * Incoming gift row on the love letter left layout: gift count, name and icon, a fixed title,
     * a reply button and an optional text tip.
     */
    private void setLeftGiftData(LeftGiftViewHolder holder, int position) {
        MsgChatBean msgBean = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, msgBean, position);

        // The gift bean is read before the recall check but is used only when the message is not
        // recalled.
        MsgChatBean.GiftBean giftBean = msgBean.getGiftBean();

        // 判断:撤回消息
        if (msgBean.isReBack()) {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);
        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);

            // 礼物
            if (giftBean != null) {
                // The count is shown as x followed by the send count, so 3 gives x3. All three
                // gift fields are skipped when the gift bean is null.
                holder.mViewBinding.tvGiftCount.setText(String.format("x%s", giftBean.getSendCount()));
                holder.mViewBinding.tvGiftName.setText(giftBean.getName());
                GlideUtils.loadRoundImage(holder.mViewBinding.ivGift,
                        giftBean.getIcon(), GlideUtils.optionNoPlaceholder);
            }

            // 标题
            holder.mViewBinding.tvTitle.setText("收到礼物");

            // 头像
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, msgBean.getUserBean() == null ? "" : msgBean.getUserBean().getHead());
            VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear, leftVipInfo);

            clickHead(holder.mViewBinding.itemChatHead, msgBean, position);

            holder.mViewBinding.itemChatSelect.setSelected(msgBean.isSelect());
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();

                    if (!isSelect && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    holder.mViewBinding.itemChatSelect.setSelected(!isSelect);

                    boolean select = holder.mViewBinding.itemChatSelect.isSelected();
                    msgBean.setSelect(select);
                    LogUtils.debug("==select==", select + "==" + position + "==" + msgBean.getPayLoadType() + "==" + msgBean.getContent()
                            + "==" + msgBean.getMsgId() + "==" + msgBean.getLocalMsgId());

                    long selectId = msgBean.getLocalMsgId();

                    if (select) {
                        mChatBeanMap.put(selectId, msgBean);
                    } else {
                        mChatBeanMap.remove(selectId);
                    }
                }
            });

            // 回一个
            holder.mViewBinding.tvSendGift.setOnClickListener(v -> {
                // The reply button reports the bean and the position to the item listener.
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, msgBean, null);
                }
            });

            // 提示文案
            if (!TextUtils.isEmpty(msgBean.getTextTips())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getTextTips(), msgBean.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Outgoing gift row. Unlike most binders it returns right after drawing a recall notice,
     * before the gift is bound.
     */
    private void setRightGiftData(RightGiftViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        MsgChatBean.GiftBean giftBean = msgChatBean.getGiftBean();
        if (msgChatBean.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
            return;
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);
        }
        if (giftBean != null) {
            viewHolder.mViewBinding.tvGiftCount.setText(String.format("x%s", giftBean.getSendCount()));
            viewHolder.mViewBinding.tvGiftName.setText(giftBean.getName());
            GlideUtils.loadRoundImage(viewHolder.mViewBinding.ivGift, giftBean.getIcon(), GlideUtils.optionNoPlaceholder);

            // The head depends on the gift: isSend uses the current user's avatar from
            // AppUserManager, otherwise the message's user bean, otherwise an empty URL. Without a
            // gift bean no head load happens at all.
            String head = "";
            if (giftBean.isSend()) {
                head = AppUserManager.getInstance().getHead();
            } else if (msgChatBean.getUserBean() != null) {
                head = msgChatBean.getUserBean().getHead();
            }
            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead, head);
        }
        // The title is set after the gift block, so it appears even without a gift bean.
        viewHolder.mViewBinding.tvTitle.setText("送出礼物");
        //右边头像挂件
        VipUtils.setRightChatHeadWear(viewHolder.mViewBinding.ivWear, rightVipInfo);
        clickHead(viewHolder.mViewBinding.itemChatHead, msgChatBean, position);
        viewHolder.mViewBinding.itemChatSelect.setSelected(msgChatBean.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!selected && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);
                msgChatBean.setSelect(viewHolder.mViewBinding.itemChatSelect.isSelected());

                LogUtils.debug("==select==", viewHolder.mViewBinding.itemChatSelect.isSelected() + "==" + position + "==" + msgChatBean.getPayLoadType() + "==" + msgChatBean.getContent() + "==" + msgChatBean.getMsgId() + "==" + msgChatBean.getLocalMsgId());

                long localMsgId = msgChatBean.getLocalMsgId();
                if (viewHolder.mViewBinding.itemChatSelect.isSelected()){
                    mChatBeanMap.put(localMsgId, msgChatBean);
                }else {
                    mChatBeanMap.remove(localMsgId );
                }
            }
        });
        viewHolder.mViewBinding.tvSendGift.setOnClickListener(v -> {
            if (mOnMsgItemListener != null) {
                mOnMsgItemListener.onMsgItem(v, position, msgChatBean, null);
            }
        });
        // States 0 and 1 hide the tip; states 3 and 2 show the receipt tip when its content is
        // non-empty. This row has no spinner or failure icon.
        if (msgChatBean.getMsgState() == 0) {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        } else if (msgChatBean.getMsgState() == 1) {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        } else if (msgChatBean.getMsgState() == 3) {
            if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        } else if (msgChatBean.getMsgState() == 2) {
            if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
        showUnreadState(viewHolder.mViewBinding.tvUnread, msgChatBean, position);
    }

    private void setGiftData(GiftViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        //设置礼物名称
        boolean isSend = msgChatBean.getDirection() == 1;
        String giftName;
        if (msgChatBean.getGiftBean() == null || !isSend) {
            giftName = String.format(mActivity.getString(R.string.item_chat_gift_get), msgChatBean.getGiftBean().getName(), msgChatBean.getGiftBean().getSendCount());
        } else {
            giftName = String.format(mActivity.getString(R.string.item_chat_gift_send), msgChatBean.getGiftBean().getName(), msgChatBean.getGiftBean().getSendCount());
        }
        viewHolder.mViewBinding.itemChatGiftName.setText(giftName);
        //设置图片
        if (msgChatBean.getGiftBean() != null) {
            GlideUtils.loadCircleImage(viewHolder.mViewBinding.itemChatGiftIcon, msgChatBean.getGiftBean().getIcon());
        }

        if (isSend) {
            if (msgChatBean.getMsgState() == 0) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (msgChatBean.getMsgState() == 1) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (msgChatBean.getMsgState() == 3) {
                if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                    viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                    viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                    viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            } else if (msgChatBean.getMsgState() == 2) {
                if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                    viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                    viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                    viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(msgChatBean.getTextTips())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getTextTips(), msgChatBean.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
        viewHolder.mViewBinding.itemChatSelect.setSelected(msgChatBean.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!selected && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);

                msgChatBean.setSelect(viewHolder.mViewBinding.itemChatSelect.isSelected());

                LogUtils.debug("==select==", viewHolder.mViewBinding.itemChatSelect.isSelected() + "==" + position + "==" + msgChatBean.getPayLoadType() + "==" + msgChatBean.getContent() + "==" + msgChatBean.getMsgId() + "==" + msgChatBean.getLocalMsgId());

                long localMsgId = msgChatBean.getLocalMsgId();
                if (viewHolder.mViewBinding.itemChatSelect.isSelected()){
                    mChatBeanMap.put(localMsgId, msgChatBean);
                }else {
                    mChatBeanMap.remove(localMsgId );
                }
            }
        });
    }

    /**
     * A tip row with empty content hides its whole root view. Otherwise the content is treated as
     * HTML with clickable links.
     */
    private void setUserTipData(UserTipViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        if (TextUtils.isEmpty(msgChatBean.getContent())) {
            viewHolder.mViewBinding.getRoot().setVisibility(View.GONE);
        } else {

            viewHolder.mViewBinding.getRoot().setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getContent(), msgChatBean.getUid()));
            viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
            viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Guard invite row. A missing guard bean returns before anything, the time header included, is
     * bound.
     */
    private void setGuardData(GuardViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        GuardBean guardBean = msgChatBean.getGuardBean();
        if (guardBean == null) {
            return;
        }

        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);

        viewHolder.mViewBinding.tvContent.setText(guardBean.getDesc());

        // isAgree 0 is the open invite: both buttons, the price, a 143 x 40 dp reject button and
        // dark text. Any other value shows only llReject, widened to 287 x 40 dp as a status bar,
        // with its label and icon chosen by whether isAgree is 1.
        if (guardBean.getIsAgree() == 0) {
            viewHolder.mViewBinding.ivBg.setBackgroundResource(R.mipmap.img_yaq_kap);
            viewHolder.mViewBinding.tvContent.setTextColor(Color.parseColor("#4C454A"));
            viewHolder.mViewBinding.tvOper.setText("拒绝");
            viewHolder.mViewBinding.tvOper.setTextColor(Color.parseColor("#534C51"));
            viewHolder.mViewBinding.llReject.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.llAgree.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvPrice.setText(guardBean.getAmount());

            ViewGroup.LayoutParams layoutParams = viewHolder.mViewBinding.llReject.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(143);
            layoutParams.height = SizeUtils.dp2px(40);
            viewHolder.mViewBinding.llReject.setBackgroundResource(R.drawable.bg_guard_btn1);
            viewHolder.mViewBinding.ivReject.setImageResource(R.mipmap.ic_xincheng);
        } else {
            viewHolder.mViewBinding.ivBg.setBackgroundResource(R.drawable.bg_msg_chat_guard);
            viewHolder.mViewBinding.tvContent.setTextColor(Color.parseColor("#FFF3FB"));
            viewHolder.mViewBinding.tvOper.setText(guardBean.getIsAgree() == 1 ? "已拒绝" : "已接受邀请");
            viewHolder.mViewBinding.tvOper.setTextColor(Color.WHITE);
            viewHolder.mViewBinding.llAgree.setVisibility(View.GONE);
            viewHolder.mViewBinding.llReject.setVisibility(View.VISIBLE);
            if (guardBean.getIsAgree() == 1) {
                viewHolder.mViewBinding.ivReject.setImageResource(R.mipmap.ic_xinsui_hui);
            } else {
                viewHolder.mViewBinding.ivReject.setImageResource(R.mipmap.ic_xincheng);
            }
            ViewGroup.LayoutParams layoutParams = viewHolder.mViewBinding.llReject.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(287);
            layoutParams.height = SizeUtils.dp2px(40);
            viewHolder.mViewBinding.llReject.setBackgroundResource(R.drawable.bg_msg_chat_guard_operated);
        }

        // Both buttons read isAgree at tap time and ignore taps once it is no longer 0, so
        // updating the bean blocks repeat answers even before a rebind.
        viewHolder.mViewBinding.llReject.setOnClickListener(v -> {
            if (guardBean.getIsAgree() != 0) {
                return;
            }
            if (mOnMsgItemListener != null) {
                mOnMsgItemListener.onMsgItem(v, position, msgChatBean, null);
            }
        });

        viewHolder.mViewBinding.llAgree.setOnClickListener(v -> {
            if (guardBean.getIsAgree() != 0) {
                return;
            }
            if (mOnMsgItemListener != null) {
                mOnMsgItemListener.onMsgItem(v, position, msgChatBean, null);
            }
        });
    }

    /**
     * Fallback row for payload types this adapter does not map: a fixed left bubble, head and head
     * wear, selection, long press, and a tip line with an update link.
     */
    private void setUnknown(UnknownViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        if (msgChatBean.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
            return;
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);
        }

        // The placeholder text is styled like a left text bubble, using leftVipInfo.
        VipUtils.setLeftChatBg(mActivity, viewHolder.mViewBinding.itemChatText, leftVipInfo);
        viewHolder.mViewBinding.itemChatText.setText("您收到一条新消息");

        //设置头像
        String head = "";
        if (msgChatBean.getUserBean() != null) {
            head = msgChatBean.getUserBean().getHead();
        }
        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead, head);

        //设置挂件
        VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);
        clickHead(viewHolder.mViewBinding.itemChatHead, msgChatBean, position);
        viewHolder.mViewBinding.itemChatSelect.setSelected(msgChatBean.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!selected && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);
                msgChatBean.setSelect(viewHolder.mViewBinding.itemChatSelect.isSelected());

                LogUtils.debug("==select==", viewHolder.mViewBinding.itemChatSelect.isSelected() + "==" + position + "==" + msgChatBean.getPayLoadType() + "==" + msgChatBean.getContent() + "==" + msgChatBean.getMsgId() + "==" + msgChatBean.getLocalMsgId());

                long localMsgId = msgChatBean.getLocalMsgId();
                if (viewHolder.mViewBinding.itemChatSelect.isSelected()){
                    mChatBeanMap.put(localMsgId, msgChatBean);
                }else {
                    mChatBeanMap.remove(localMsgId );
                }
            }
        });
        viewHolder.mViewBinding.itemChatText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is dropped when there is no listener or in selection mode, and
                // the event is consumed either way.
                if (onItemLongClickListener == null || mMsgListType == 1) {
                    return true;
                }
                onItemLongClickListener.onItemLongClick(v, position);
                return true;
            }
        });

        viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);

        // The tip is HTML with one anchor whose href is the two format arguments joined by ://.
        String tipText = String.format(Locale.getDefault(),
                "您收到一条新消息，请更新版本查看详情，<a href='%s://%s'>更新版本></a>",
                "friendto",
                "checkupdate");
        // ClickSpanUtils attaches the link. Blank URLs are ignored, and others go to PageRouter
        // with 0 as the id argument.
        ClickSpanUtils.setClickableSpan(viewHolder.mViewBinding.itemChatTip, tipText, new OnSimpleClickSpanListener() {
            @Override
            public void onClick(View widget, String url) {
                super.onClick(widget, url);
                if (StringUtils.isBlank(url)) {
                    return;
                }
                PageRouter.jump(mActivity, url, 0L);
            }
        });
    }

    /**
     * Question row in which both users pick one of up to three options; the binder shows the
     * question, the options, each side's pick and a status line.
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

        // Every bind first resets visibility, backgrounds, selected flags, head icons and the tip
        // text, because a reused holder may still show the picks of an earlier question.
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

        // The option count decides how many buttons stay visible: 3 shows all, 2 hides the third,
        // 1 hides the last two, and a null, empty or longer array hides all three.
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

        // All three options report to the same listener with a null extra; the receiver tells them
        // apart by view.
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

        // Without a record both picks are -1, which leads to the final branch and hides both
        // heads.
        int myIndex = tacitSubjectUserRecordVO != null ? tacitSubjectUserRecordVO.getMySelectIndex() : -1;
        int otherIndex = tacitSubjectUserRecordVO != null ? tacitSubjectUserRecordVO.getOtherSelectIndex() : -1;

        LogUtils.debug("Talk", " ==== myIndex ==>" + myIndex + "\t" + "otherIndex==>" + otherIndex);

        // Same valid pick: both heads are pinned to that option, the option gets the matched
        // background and the other two are marked selected. Example: both picked 1, so tvSelect1
        // and tvSelect3 are selected and tvSelect2 gets bg_talk_select4. An equal index above 2
        // moves no heads but still shows them.
        if (myIndex == otherIndex && myIndex != -1) {//都选中了一样的
            final ConstraintLayout.LayoutParams mineLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mViewBinding.ivMyHead
                    .getLayoutParams();
            final ConstraintLayout.LayoutParams otherLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mViewBinding.ivOtherHead
                    .getLayoutParams();
            if (myIndex == 0) {
                mineLayoutParams.topToTop = R.id.tvSelect1;
                mineLayoutParams.bottomToBottom = R.id.tvSelect1;
                otherLayoutParams.topToTop = R.id.tvSelect1;
                otherLayoutParams.bottomToBottom = R.id.tvSelect1;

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
            viewHolder.mViewBinding.ivMyHead.setLayoutParams(mineLayoutParams);
            viewHolder.mViewBinding.ivOtherHead.setLayoutParams(otherLayoutParams);
            //设置 头像
            viewHolder.mViewBinding.tvTips.setText("默契爆棚，你们的想法非常一致");
            GlideUtils.loadCircleBorderWhite(viewHolder.mViewBinding.ivMyHead, AppUserManager.getInstance().getHead());
            GlideUtils.loadCircleBorderWhite(viewHolder.mViewBinding.ivOtherHead, otherHead);
            viewHolder.mViewBinding.ivMyHead.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.ivOtherHead.setVisibility(View.VISIBLE);
        } else if (myIndex >= 0) {//自己选中了
            // My pick is known and differs from theirs: my head is pinned to my option, that
            // option is marked selected, and a waiting message shows. When their pick is also 0 or
            // more, their head is pinned to it, it is marked too, and the tip changes to the
            // disagreement text.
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
            // My pick is below 0, so both heads stay hidden even if the other side has answered.
            viewHolder.mViewBinding.ivMyHead.setVisibility(View.GONE);
            viewHolder.mViewBinding.ivOtherHead.setVisibility(View.GONE);
        }

        // Talk rows join the report selection like bubbles, with the same 30-entry cap and local
        // message id key.
        viewHolder.mViewBinding.itemChatSelect.setSelected(item.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!select) {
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
     * Incoming love letter row: the count is fixed at x1; name, icon, title and head come from the
     * love letter bean; then wear, selection, a reply button and the tip line.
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

            viewHolder.mViewBinding.tvGiftCount.setText("x1");
            // Without a love letter bean the name, icon, title and head are all left unbound.
            if (null != msgLoveLetterBean) {
                viewHolder.mViewBinding.tvGiftName.setText(msgLoveLetterBean.getLoveLetterName());
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.ivGift, msgLoveLetterBean.getLoveLetterIconUrl(),
                        GlideUtils.optionNoPlaceholder);
                viewHolder.mViewBinding.tvTitle.setText(msgLoveLetterBean.getTitle());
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
                        mChatBeanMap.put(localMsgId, item);
                    } else {
                        mChatBeanMap.remove(localMsgId);
                    }
                }
            });
            // The reply button reports the bean to the item listener with a null extra.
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
                        .setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!TextUtils.isEmpty(item.getTextTips())) {//单纯的提示语
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                viewHolder.mViewBinding.itemChatTip
                        .setHighlightColor(BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Outgoing love letter row: same flow as the left one but with rightVipInfo, plus the read
     * label at the end.
     */
    private void setRightLoveLetter(RightLoveLetterViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);
        MsgLoveLetterBean mMsgLoveLetterBean = item.getLoveLetterBean();
        if (item.isReBack()) {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);
        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);
            // The empty-string concatenation yields plain x1.
            holder.mViewBinding.tvGiftCount.setText(""+"x1");
            if (mMsgLoveLetterBean != null) {
                holder.mViewBinding.tvGiftName.setText(mMsgLoveLetterBean.getLoveLetterName());
                GlideUtils.loadRoundImage(holder.mViewBinding.ivGift, mMsgLoveLetterBean.getLoveLetterIconUrl(), GlideUtils.optionNoPlaceholder);
                holder.mViewBinding.tvTitle.setText(mMsgLoveLetterBean.getTitle());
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
                        if (mChatBeanMap.size()>=30){
                            ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast),30));
                            return;
                        }
                    }
                    holder.mViewBinding.itemChatSelect.setSelected(!isSelect);
                    boolean newIS =   holder.mViewBinding.itemChatSelect.isSelected();
                    item.setSelect(newIS);
                    LogUtils.debug("==select==",newIS+"=="+position+"=="+item.getPayLoadType()+"=="+item.getContent()+"=="+item.getMsgId()+"=="+item.getLocalMsgId());
                    long key = item.getLocalMsgId();
                    if (newIS){
                        mChatBeanMap.put(key,item);
                    }else {
                        mChatBeanMap.remove(key);
                    }
                }
            });
            holder.mViewBinding.tvSendGift.setOnClickListener(v -> {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            });
            if (item.getRewardRecord() != null && !TextUtils.isEmpty(item.getRewardRecord().getContent())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getRewardRecord().getIcon(), optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getRewardRecord().getContent(), item.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                        .getColor(com.fenlenia.comm.R.color.color_transparent));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!TextUtils.isEmpty(item.getTextTips())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                        .getColor(com.fenlenia.comm.R.color.color_transparent));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
            showUnreadState(holder.mViewBinding.tvUnread, item, position);
        }
    }

    /**
     * Story row. The love status string picks one of four state icons; any other value leaves
     * ivState as it was, and a null status makes the String switch throw NullPointerException.
     */
    private void setLeftStory(LeftStoryViewHolder holder, int position) {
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
            // The details link is ignored in selection mode; otherwise it opens
            // StoryDetailsActivity with the story id captured at bind time.
            holder.mViewBinding.tvGoDetails.setOnClickListener(v -> {
                if (1 == mMsgListType) {
                    return;
                }
                StoryDetailsActivity.Companion.openActivity(mActivity, storyBean.getLoveStoryId());
            });
        }
        // Head, wear and tip line are drawn even when the story bean is missing. Left stories show
        // no read label.
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());

        VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear,leftVipInfo);

        clickHead(holder.mViewBinding.itemChatHead, item, position);
        if (item.getRewardRecord() != null && !TextUtils.isEmpty(item.getRewardRecord().getContent())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, item.getRewardRecord().getIcon(), optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getRewardRecord().getContent(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Right-hand copy of setLeftStory using rightVipInfo, ending with the read label.
     */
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
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
        showUnreadState(holder.mViewBinding.tvUnread, item, position);
    }

    /**
     * Evaluation row: two small avatars and two text lines from the evaluate bean, styled by
     * setEvaluateTextColor with side 0 and leftVipInfo, then the head and an optional text tip.
     */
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

        VipUtils.setLeftChatBg(mActivity,holder.mViewBinding.itemChatContentLayout,leftVipInfo);
        VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear,leftVipInfo);
        VipUtils.setEvaluateTextColor(0,leftVipInfo,holder.mViewBinding.itemChatLeftHead,holder.mViewBinding.itemChatRightHead,holder.mViewBinding.itemChatTitle,holder.mViewBinding.itemChatContent);

        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
        clickHead(holder.mViewBinding.itemChatHead, item, position);
        if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The right evaluation passes side 1 and rightVipInfo to the same styling and adds the read
     * label.
     */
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
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
        showUnreadState(holder.mViewBinding.tvUnread, item, position);
    }

    /**
     * Invite row with title, subtitle, content and a button. The button listener is attached only
     * when the invite bean exists.
     */
    private void setInviteCall(InviteCallViewHolder holder, int position) {
        MsgChatBean item = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, item, position);

        MsgInviteCallBean msgInviteCall = item.getMsgInviteCall();
        if (!(msgInviteCall ==null)){
            holder.mViewBinding.tvSubTitle.setText(msgInviteCall.getSubTitle());
            holder.mViewBinding.tvTitle.setText(msgInviteCall.getTitle());
            holder.mViewBinding.tvInviteBtn.setText(msgInviteCall.getButtonText());
            holder.mViewBinding.tvContent.setText(msgInviteCall.getContent());
            holder.mViewBinding.tvInviteBtn.setOnClickListener(v -> {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, item, null);
                }
            });
        }
        // getViewType ignores direction for this type, so the row is styled with leftVipInfo in
        // every case.
        VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear,leftVipInfo);
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, item.getUserBean() == null ? "" : item.getUserBean().getHead());
        clickHead(holder.mViewBinding.itemChatHead, item, position);
        if (!TextUtils.isEmpty(item.getTextTips())) {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
            holder.mViewBinding.itemChatTip.setText(getClickableHtml(item.getTextTips(), item.getUid()));
            holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(com.fenlenia.comm.R.color.color_transparent));
            holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Required override left empty. RecyclerView binds through the payload-aware version, which
     * reaches this method only through its super call.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Love letter tips row: title, subtitle and content, change and send buttons, and an inner
     * list of letters with exactly one marked default. A missing tips bean returns right after the
     * time header.
     */
    private void setLoveLetterTips(LoveLetterTipViewHolder viewHolder, int position) {
        final MsgChatBean bean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);
        MsgLoveLetterTipsBean data = bean.getLoveLetterTipsBean();
        if (null == data) return;

        viewHolder.mViewBinding.itemChatLetterTitle.setText(data.getTitle());
        viewHolder.mViewBinding.itemChatLetterSubtitle.setText(data.getSubTitle());
        viewHolder.mViewBinding.itemChatLetterContent.setText(data.getContent());

        // Both buttons pass the tips bean as the extra argument, so the listener sees the content
        // chosen last.
        viewHolder.mViewBinding.itemChatLetterChange.setOnClickListener(v -> {
            if (mOnMsgItemListener != null)
                mOnMsgItemListener.onMsgItem(v, position, bean, data);
        });

        viewHolder.mViewBinding.itemChatLetterSend.setOnClickListener(v -> {
            if (mOnMsgItemListener != null)
                mOnMsgItemListener.onMsgItem(v, position, bean, data);
        });

        // Each holder's list keeps its own inner adapter. The click listener is set again on every
        // bind so it always works on this holder's current data.
        final LoveLetterOneAdapter loveLetterAdapter;
        if (viewHolder.mViewBinding.itemChatList.getAdapter() instanceof LoveLetterOneAdapter) {
            loveLetterAdapter = (LoveLetterOneAdapter) viewHolder.mViewBinding.itemChatList.getAdapter();
        } else {
            loveLetterAdapter = new LoveLetterOneAdapter();
            viewHolder.mViewBinding.itemChatList.setAdapter(loveLetterAdapter);
        }
        mLoveLetterAdapter = loveLetterAdapter;
            // Tapping a letter clears every default flag, marks the tapped one and copies its
            // content into the tips bean and the content line. Example: with three letters,
            // tapping index 1 makes letter 1 the only default and shows its text. The lambda's
            // position is the inner list index, which shadows the row position.
            loveLetterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (null != data.getLoveLetters() && !data.getLoveLetters().isEmpty()) {
                        for (LoveLetterListBean.LoveLettersBean bean : data.getLoveLetters()) {
                            bean.setDefault(false);
                        }

                        if (position < data.getLoveLetters().size()) {
                            data.getLoveLetters().get(position).setDefault(true);
                            String content = data.getLoveLetters().get(position).getContent();
                            data.setContent(content);
                            viewHolder.mViewBinding.itemChatLetterContent.setText(data.getContent());
                        } else {
                            // An index outside the letters makes the first letter the default and
                            // copies the current tips content into every letter.
                            for (LoveLetterListBean.LoveLettersBean bean : data.getLoveLetters()) {
                                bean.setDefault(false);
                                bean.setContent(data.getContent());
                            }
                            data.getLoveLetters().get(0).setDefault(true);
                        }
                        // Redraws the inner list so the new default shows.
                        loveLetterAdapter.notifyDataSetChanged();
                    }


                }
            });

        if (null != data.getLoveLetters() && !data.getLoveLetters().isEmpty()) {
            // Counts the letters marked default. Example: with none or two marked, the reset below
            // runs; with exactly one, the flags are kept.
            int i = 0;

            for (LoveLetterListBean.LoveLettersBean bean1 : data.getLoveLetters()) {
                if (bean1.isDefault()) i++;
            }

            // exactly one letter must be the default; otherwise reset to the first
            if (i != 1) {
                // The reset copies the current tips content into every letter before making the
                // first one default, so all letters then carry the same text.
                for (LoveLetterListBean.LoveLettersBean bean1 : data.getLoveLetters()) {
                    bean1.setDefault(false);
                    bean1.setContent(data.getContent());
                }
                data.getLoveLetters().get(0).setDefault(true);
            }
        }
        // The inner list shows the bean's letters, including any flags just reset.
        loveLetterAdapter.setList(data.getLoveLetters());
    }

    /**
     * Gift request row: sender head and wear, an HTML title, the requested gift, and buttons whose
     * visibility follows isAgree. Nothing below the head is bound when the request bean is null.
     */
    private void setInviteSendGift(InviteSendGiftViewHolder viewHolder, int position) {
        final MsgChatBean bean = mDataList.get(position);

        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);

        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                bean.getUserBean() == null ? "" : bean.getUserBean().getHead());
        // getViewType ignores direction for this type, so the row is styled with leftVipInfo in
        // every case.
        VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear,leftVipInfo);

        clickHead(viewHolder.mViewBinding.itemChatHead, bean, position);

        MsgInviteSendGiftBean inviteSendGiftBean = bean.getInviteSendGiftBean();
        if (null != inviteSendGiftBean) {

            // The title is parsed as HTML in compact mode, so its markup is rendered rather than
            // shown as text.
            viewHolder.mViewBinding.itemChatText.setText(
                    HtmlCompat.fromHtml(
                            inviteSendGiftBean.getTitle(),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                    ));

            if (inviteSendGiftBean.getGift() != null) {
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemInviteSendGiftIcon,
                        inviteSendGiftBean.getGift().getIcon());

                viewHolder.mViewBinding.itemInviteSendGiftName.setText(inviteSendGiftBean.getGift().getName());
                // The price is formatted as an integer followed by a fixed suffix, using the
                // default locale for the digits.
                viewHolder.mViewBinding.itemInviteSendGiftPrice.setText(String.format(Locale.getDefault(), "%d金币", inviteSendGiftBean.getGift().getPrice()));
            }

            // isAgree 1 shows only the rejected label, 2 only the agreed label, and anything else
            // the reject and agree buttons. INVISIBLE rather than GONE keeps the space of all four
            // views, so the row keeps its size across states.
            if (inviteSendGiftBean.isAgree() == 1) {
                viewHolder.mViewBinding.itemInviteSendGiftReject.setVisibility(View.INVISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftAgree.setVisibility(View.INVISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftRejected.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftAgreed.setVisibility(View.INVISIBLE);
            } else if (inviteSendGiftBean.isAgree() == 2) {
                viewHolder.mViewBinding.itemInviteSendGiftReject.setVisibility(View.INVISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftAgree.setVisibility(View.INVISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftRejected.setVisibility(View.INVISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftAgreed.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewBinding.itemInviteSendGiftReject.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftAgree.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftRejected.setVisibility(View.INVISIBLE);
                viewHolder.mViewBinding.itemInviteSendGiftAgreed.setVisibility(View.INVISIBLE);
            }

            // Reject, agree and the agreed label report the row with the request bean as the
            // extra; the rejected label gets no listener.
            viewHolder.mViewBinding.itemInviteSendGiftReject.setOnClickListener(v -> {
                if (mOnMsgItemListener != null)
                    mOnMsgItemListener.onMsgItem(v, position, bean, inviteSendGiftBean);
            });

            viewHolder.mViewBinding.itemInviteSendGiftAgree.setOnClickListener(v -> {
                if (mOnMsgItemListener != null)
                    mOnMsgItemListener.onMsgItem(v, position, bean, inviteSendGiftBean);
            });
            viewHolder.mViewBinding.itemInviteSendGiftAgreed.setOnClickListener(v -> {
                if (mOnMsgItemListener != null)
                    mOnMsgItemListener.onMsgItem(v, position, bean, inviteSendGiftBean);
            });
        }
    }

    /**
     * Reminder card row. Both the common info bean and its card reminder must exist for the title,
     * content and button to be bound.
     */
    private void setCardRemind(CardRemindViewHolder viewHolder, int position) {
        final MsgChatBean bean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);
        MsgCommInfoBean commInfoBean = bean.getCommInfoBean();
        if (commInfoBean != null) {
            MsgCardRemindBean cardRemindBean = commInfoBean.getCardRemindBean();
            if (cardRemindBean != null) {
                viewHolder.mViewBinding.itemChatTitle.setText(cardRemindBean.getTitle());
                viewHolder.mViewBinding.itemChatContent.setText(cardRemindBean.getContent());
                viewHolder.mViewBinding.itemChatCardRemindConfirm.setText(cardRemindBean.getBtnText());
                // The confirm button passes the reminder bean as the extra argument.
                viewHolder.mViewBinding.itemChatCardRemindConfirm.setOnClickListener(v -> {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, bean, cardRemindBean);
                    }
                });
            }
        }
    }

    /**
     * Parses the HTML in compact mode, copies the result into a mutable builder and replaces each
     * URLSpan with a MyClickSpan over the same range. Taps then go through setLinkClickable
     * instead of the platform's default URL handling, and tid is passed on to PageRouter.
     */
    private CharSequence getClickableHtml(String html, long tid) {
        Spanned spanned = HtmlCompat.fromHtml(html,
                HtmlCompat.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spanned.length(), URLSpan.class);
        clickableHtmlBuilder.removeSpan(urls);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, tid);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Reads the original span's start, end and flags so the replacement covers exactly the same
     * text with the same span behaviour.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan, long tid) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // A tap is dropped when AntiShake.check returns true for the view id, or in selection
        // mode; otherwise the URL is logged and routed. The link color is given as a fully opaque
        // ARGB value.
        MyClickSpan clickableSpan = new MyClickSpan(v -> {
            if (AntiShake.check(v.getId())) {
                return;
            }
            if (1 == mMsgListType) {
                return;
            }

            String url = urlSpan.getURL();
            LogUtils.debug("==web==", "" + url);

            // Routing: URLs with the video call prefix jump directly; a host of sendgift first
            // records gift source 2; every other URL first records recharge source 8. All three
            // pass tid to PageRouter.jump.
            if (url.startsWith("friendto://videocall")) {
                PageRouter.jump(mActivity, url, tid);
            } else if (PageRouter.getHost(url).equals("sendgift")) {
                LoveApplication.getInstance().setGiftSource(2);
                PageRouter.jump(mActivity, url, tid);
            } else {
                LoveApplication.getInstance().setRechargeSource(8);
                PageRouter.jump(mActivity, url, tid);
            }
        }, Color.argb(255, 136, 193, 255));

        // The new span is set before the old one is removed, both over the same range.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    /**
     * Shows the formatted message time when showTime(item, pos) returns true and hides the header
     * otherwise.
     */
    private void showTime(AppCompatTextView view, MsgChatBean item, int pos) {
        if (showTime(item, pos)) {
            view.setVisibility(View.VISIBLE);
            view.setText(TimeUtils.getMessageTimeInChat(item.getMsgTime()));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Row 0 always gets a header. A later row gets one when its local message id and the previous
     * row's differ by more than 300000, that is 5 * 60 * 1000, five minutes if the ids are
     * millisecond values. Example: ids 1000000 and 1400000 differ by 400000, so a header shows;
     * 1000000 and 1200000 do not.
     */
    private boolean showTime(MsgChatBean data, int pos) {
        if (pos == 0) {
            return true;
        }
        int prePos = pos - 1;
        // A previous index outside the list returns false, so no header is drawn.
        if (prePos >= 0 && prePos < mDataList.size()) {
            MsgChatBean preData = mDataList.get(prePos);
            return Math.abs(preData.getLocalMsgId() - data.getLocalMsgId()) > 5 * 60 * 1000L;
        }
        return false;
    }

    /**
     * Same-day times are formatted as HH:mm; times from any other day also show month and day as
     * MM-dd HH:mm.
     */
    static public String getMessageTimeInChat(long time) {
        if (isToday(time)) return getFormatTime(time, "HH:mm");
        return getFormatTime(time, "MM-dd HH:mm");
    }

    /**
     * A time of 0 counts as not today. Otherwise the year, month and day of month are compared in
     * the device's default time zone, and any exception also yields false.
     */
    static public boolean isToday(long pTime) {
        boolean flag = false;
        if (pTime != 0) {
            try {
                Time t = new Time();
                t.set(pTime);
                int tempYear = t.year;
                int tempMonth = t.month;
                int tempDay = t.monthDay;
                t.set(System.currentTimeMillis());
                flag = (t.year == tempYear && t.month == tempMonth && t.monthDay == tempDay);
            } catch (Exception e) {
            }
        }
        return flag;
    }

    /**
     * A new SimpleDateFormat with the default locale and time zone is built on each call, so no
     * formatter is shared between calls.
     */
    static public String getFormatTime(long pTime, String pPattern) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pPattern);
        Date mDate = new Date(pTime);
        return mSimpleDateFormat.format(mDate);
    }

    /**
     * Draws the recall notice. Incoming messages show the sender's name in quotes. Outgoing ones
     * use the right-hand variant, whose optional part is enabled only for outgoing USER_TEXT and
     * whose click reports the row to the item listener. Padding, max width, centering and
     * background are set afterwards for both sides.
     */
    private void setReBack(final AppCompatTextView view, final int position) {
        final MsgChatBean msgChatBean = mDataList.get(position);
        boolean isRight = msgChatBean.getDirection() == 1;
        boolean isVsisible = isRight && TextUtils.equals("USER_TEXT",
                msgChatBean.getPayLoadType());

        if (!isRight) {
            new SpannableUtils().initReBackLeftSpannable(view,
                    String.format("“%s”", msgChatBean.getUserBean() == null ? "" : msgChatBean.getUserBean().getName()),
                    null);
        } else {
            new SpannableUtils().initReBackRightSpannable(view, isVsisible, new SpannableUtils.OnSpanClickListener() {

                @Override
                public void onClick(int type) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(view, position, msgChatBean, null);
                    }
                }
            });
        }

        int mHorizontalPadding = SizeUtils.dp2px(12.0f);
        int mVerticalPadding = SizeUtils.dp2px(7.0f);

        view.setMaxWidth(SizeUtils.dp2px(330.0f));
        view.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.bg_chat_deliver);
    }

    /**
     * Read label for outgoing rows, hidden when the bean does not ask for it. VIP users see a
     * white state label, the unread text for state 0 and the read text for 1, with any other state
     * hiding it. Non-VIP users see an underlined prompt in a fixed color.
     */
    private void showUnreadState(final AppCompatTextView textView, final MsgChatBean item, final int position) {
        if (!item.isShowReadState()) {
            textView.setVisibility(View.GONE);
            return;
        }

        if (AppUserManager.getInstance().isVip()) {
            textView.setVisibility(View.VISIBLE);
            if (item.getReadState() == 0) {
                textView.setText("未读");
            } else if (item.getReadState() == 1) {
                textView.setText("已读");
            } else {
                textView.setVisibility(View.GONE);
            }
            textView.setTextColor(0xffffffff);
            // The underline is cleared with a mask because a reused view may still carry the
            // underline from an earlier non-VIP bind.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("想看对方是否已读？");
            textView.setTextColor(Color.parseColor("#FFE574"));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // The click is decided by the current text: either state label does nothing, and any other
        // text, such as the non-VIP prompt, reports the row to the item listener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cs = textView.getText().toString();
                if (!"未读".equals(cs) && !"已读".equals(cs)) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, item, null);
                    }
                }
            }
        });
    }

    /**
     * Drops the handlers so later binds of their rows and later setter calls skip them, and
     * empties the selection map. The message list and the beans' own select flags are left as they
     * are.
     */
    public void destroy() {
        mShareDynamicHandler = null;
        mInviteSendDynamicHandler = null;
        mDynamicTipsHandler = null;
        mChatBeanMap.clear();
    }

}
