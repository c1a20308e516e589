package com.selsano.www.message.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.www.R;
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
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgHtmlClickListener;
import com.selsano.www.listener.OnMsgItemListener;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adapter for the chat message list; builds the row view holders from a view type.
 */
@SuppressLint("NotifyDataSetChanged")
public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the backing list for all rows. getData returns this same instance, so outside edits
     * skip the notify calls unless the caller triggers one.
     */
    private final List<MsgChatBean> mDataList = new ArrayList<>();
    /**
     * These are shared Glide options for chat images. They show the placeholder while loading and
     * cache both the source and the transformed images on disk.
     */
    public static final RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * This is the selection limit passed to every handler at construction. Changing it here
     * affects all of them together.
     */
    private static final int MAX_SELECT_MSG_NUM = 30;

    /**
     * This is a public key for a love-letter content update. It is not read anywhere in this
     * class.
     */
    public static final String UPDATE_LOVE_LETTER_CONTENT = "update_love_letter_content";
    private final FragmentActivity mActivity;
    private OnMsgItemListener mOnMsgItemListener;
    private OnMsgHtmlClickListener mOnMsgHtmlClickListener;
    private OnItemLongClickListener onItemLongClickListener;


    /**
     * The list type is given once at construction and forwarded to each handler then. It is not
     * changed afterwards.
     */
    private int mMsgListType = 0;
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    private UserInfoBean.VipInfoBean rightVipInfo = new UserInfoBean.VipInfoBean();
    /**
     * This starts empty rather than null, so reads before setOtherHead get "".
     */
    private String otherHead = "";


    /**
     * The map is keyed by a Long and kept in ascending key order by the TreeMap. It is shared by
     * reference with the handlers and returned as is by getChatBeanMap.
     */
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    private ShareDynamicHandler mShareDynamicHandler;
    private InviteSendDynamicHandler mInviteSendDynamicHandler;
    private DynamicTipsHandler mDynamicTipsHandler;
    private LoveLetterOneAdapter mLoveLetterAdapter;

    /**
     * 创建一个MsgChatAdapter实例
     */
    public MsgChatAdapter(FragmentActivity activity, int type) {
        mActivity = activity;
        this.mMsgListType = type;
        // All three handlers receive the same map instance as this adapter, so a selection
        // recorded through any of them is visible through getChatBeanMap and to the others.
        // Reassigning mChatBeanMap later would split them apart.
        mShareDynamicHandler = new ShareDynamicHandler(activity,type,MAX_SELECT_MSG_NUM,mChatBeanMap);
        mInviteSendDynamicHandler = new InviteSendDynamicHandler(activity,type,MAX_SELECT_MSG_NUM,mChatBeanMap);
        mDynamicTipsHandler = new DynamicTipsHandler(activity,type,MAX_SELECT_MSG_NUM,mChatBeanMap);

    }
    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }


    public void setLeftVipInfo(UserInfoBean.VipInfoBean leftVipInfo) {
        // An equal value returns early, so the handlers are not updated and no full redraw
        // happens. The stored default is never null, but passing null reaches the handlers and the
        // redraw because equals(null) is false.
        if (this.leftVipInfo.equals(leftVipInfo)){
            return;
        }
        this.leftVipInfo = leftVipInfo;
        // The null checks cover calls made before the handlers exist. The constructor creates all
        // three, so after construction they always pass.
        if (mShareDynamicHandler != null){
            mShareDynamicHandler.setLeftVipInfo(leftVipInfo);
        }
        if (mInviteSendDynamicHandler != null){
            mInviteSendDynamicHandler.setLeftVipInfo(leftVipInfo);
        }
        if (mDynamicTipsHandler != null){
            mDynamicTipsHandler.setLeftVipInfo(leftVipInfo);
        }

        // A full refresh is used because VIP info can affect any visible row, not one position.
        notifyDataSetChanged();
    }

    public void setRightVipInfo(UserInfoBean.VipInfoBean rightVipInfo) {
        // An equal value returns early, skipping the handler updates and the full redraw. A null
        // argument is not equal to the stored value, so it is stored and forwarded.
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
     * The listener is forwarded to each handler as well, so rows built by the handlers report
     * through the same callback. The HTML and long-click listeners are kept here only.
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

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public Map<Long, MsgChatBean> getChatBeanMap() {
        return mChatBeanMap;
    }


    /**
     * 在尾部插入数据
     *
     * @param data 插入的数据
     */
    public void addData(MsgChatBean data) {
        // A null item is ignored. Otherwise a full refresh follows the append instead of a single
        // insert notification.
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
        // A negative index or null data is ignored without any notification.
        if (index < 0 || data == null) {
            return;
        }
        mDataList.add(index, data);
        // Only position 0 is reported as inserted, whatever index was given. This matches the list
        // only when index is 0, as when prepending older history.
        notifyItemInserted(0);
    }

    /**
     * 在指定位置插入数据列表
     *
     * @param index 插入的位置数，操作时该项下标将从0开始执行
     * @param data  插入的数据列表数组
     */
    public void addData(int index, List<MsgChatBean> data) {
        // A negative index, null data or an empty list returns early, so no zero-length insert is
        // reported.
        if (index < 0 || data == null || data.isEmpty()) return;
        mDataList.addAll(index, data);
        // The range is reported from 0 regardless of index, so the notification is correct only
        // for a prepend at index 0. An index past the current size makes addAll throw.
        notifyItemRangeInserted(0, data.size());
    }

    /**
     * Passing false empties the list without telling the RecyclerView. The caller must notify
     * before the next layout, or the view will ask for positions that no longer exist.
     */
    public void clear(boolean notify) {
        mDataList.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<MsgChatBean> getData() {
        return mDataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 9 and 12 and any number not listed fall through to the unknown row, so a new
        // message type must get a branch here or it renders as unknown. The branches are not in
        // numeric order, so check the whole chain before adding a number.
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
            // Types 16 and 13 inflate the same left layout but wrap it in different holders. Types
            // 17 and 14 do the same for the right layout, so the layout alone does not tell the
            // two apart.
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
            // This fallback makes every viewType produce a holder, so an unmapped type never
            // crashes at creation.
            ItemChatUnknownBinding binding = ItemChatUnknownBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new UnknownViewHolder(binding);
        }

    }

}
