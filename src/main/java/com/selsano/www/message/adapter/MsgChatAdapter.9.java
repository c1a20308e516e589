package com.selsano.www.message.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.LoveLetterListBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.MsgCardRemindBean;
import com.selsano.www.message.bean.MsgCommInfoBean;
import com.selsano.www.message.bean.MsgInviteSendGiftBean;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.handler.DynamicTipsHandler;
import com.selsano.www.message.handler.InviteSendDynamicHandler;
import com.selsano.www.message.handler.ShareDynamicHandler;
import com.selsano.www.message.holder.CardRemindViewHolder;
import com.selsano.www.message.holder.InviteSendGiftViewHolder;
import com.selsano.www.message.holder.LoveLetterTipViewHolder;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.utils.VipUtils;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.MyClickSpan;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.SpannableUtils;
import com.fenlenia.comm.utils.antishake.AntiShake;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MsgChatBean> mDataList = new ArrayList<>();
    /**
     * TreeMap keeps the entries sorted by their Long key.
     */
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();
    private final FragmentActivity mActivity;
    private ShareDynamicHandler mShareDynamicHandler;
    private InviteSendDynamicHandler mInviteSendDynamicHandler;
    private DynamicTipsHandler mDynamicTipsHandler;
    private int mMsgListType = 0;

    private OnMsgItemListener mOnMsgItemListener;
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    private LoveLetterOneAdapter mLoveLetterAdapter;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    private void setLoveLetterTips(LoveLetterTipViewHolder viewHolder, int position) {
        final MsgChatBean bean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);
        MsgLoveLetterTipsBean data = bean.getLoveLetterTipsBean();
        if (null == data) return;

        viewHolder.mViewBinding.itemChatLetterTitle.setText(data.getTitle());
        viewHolder.mViewBinding.itemChatLetterSubtitle.setText(data.getSubTitle());
        viewHolder.mViewBinding.itemChatLetterContent.setText(data.getContent());

        viewHolder.mViewBinding.itemChatLetterChange.setOnClickListener(v -> {
            if (mOnMsgItemListener != null)
                mOnMsgItemListener.onMsgItem(v, position, bean, data);
        });

        viewHolder.mViewBinding.itemChatLetterSend.setOnClickListener(v -> {
            if (mOnMsgItemListener != null)
                mOnMsgItemListener.onMsgItem(v, position, bean, data);
        });

        // The inner adapter and its click listener are created only on the first bind. Later binds
        // only refresh its list.
        if (mLoveLetterAdapter == null) {
            mLoveLetterAdapter = new LoveLetterOneAdapter();
            viewHolder.mViewBinding.itemChatList.setAdapter(mLoveLetterAdapter);
            mLoveLetterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A tap clears every default flag, then marks the tapped letter and copies its
                    // text into the shared content field and the content view.
                    if (null != data.getLoveLetters() && !data.getLoveLetters().isEmpty()) {
                        for (LoveLetterListBean.LoveLettersBean bean : data.getLoveLetters()) {
                            bean.setDefault(false);
                        }

                        // A position past the end of the list falls back to the first letter, and
                        // every entry gets the current content.
                        if (position < data.getLoveLetters().size()) {
                            data.getLoveLetters().get(position).setDefault(true);
                            String content = data.getLoveLetters().get(position).getContent();
                            data.setContent(content);
                            viewHolder.mViewBinding.itemChatLetterContent.setText(data.getContent());
                        } else {
                            for (LoveLetterListBean.LoveLettersBean bean : data.getLoveLetters()) {
                                bean.setDefault(false);
                                bean.setContent(data.getContent());
                            }
                            data.getLoveLetters().get(0).setDefault(true);
                        }
                        mLoveLetterAdapter.notifyDataSetChanged();
                    }


                }
            });
        }

        // Normalizes the letter list so that exactly one entry is marked default. With zero or
        // several defaults, every entry takes the current content and the first entry becomes the
        // default.
        if (null != data.getLoveLetters() && !data.getLoveLetters().isEmpty()) {
            int i = 0;

            for (LoveLetterListBean.LoveLettersBean bean1 : data.getLoveLetters()) {
                if (bean1.isDefault()) i++;
            }

            // exactly one letter must be the default; otherwise reset to the first
            if (i != 1) {
                for (LoveLetterListBean.LoveLettersBean bean1 : data.getLoveLetters()) {
                    bean1.setDefault(false);
                    bean1.setContent(data.getContent());
                }
                data.getLoveLetters().get(0).setDefault(true);
            }
        }
        // A null or empty letter list is passed through as is, without normalization.
        mLoveLetterAdapter.setList(data.getLoveLetters());
    }

    private void setInviteSendGift(InviteSendGiftViewHolder viewHolder, int position) {
        final MsgChatBean bean = mDataList.get(position);

        showTime(viewHolder.mViewBinding.itemChatTime, bean, position);

        // A missing user bean loads an empty path instead of dereferencing null.
        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead,
                bean.getUserBean() == null ? "" : bean.getUserBean().getHead());
        VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear,leftVipInfo);

        clickHead(viewHolder.mViewBinding.itemChatHead, bean, position);

        MsgInviteSendGiftBean inviteSendGiftBean = bean.getInviteSendGiftBean();
        if (null != inviteSendGiftBean) {

            // The title is parsed as HTML in compact mode, so markup inside it is rendered, not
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
                // The price is formatted with the device locale and a %d pattern, so it must be an
                // integer type.
                viewHolder.mViewBinding.itemInviteSendGiftPrice.setText(String.format(Locale.getDefault(), "%d金币", inviteSendGiftBean.getGift().getPrice()));
            }

            // isAgree 1 shows only the rejected label, 2 shows only the agreed label, and any
            // other value shows both action buttons.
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
                viewHolder.mViewBinding.itemChatCardRemindConfirm.setOnClickListener(v -> {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, bean, cardRemindBean);
                    }
                });
            }
        }
    }

    private CharSequence getClickableHtml(String html, long tid) {
        Spanned spanned = HtmlCompat.fromHtml(html,
                HtmlCompat.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spanned);
        // Every URLSpan across the whole converted text is collected, so each link gets its own
        // click handler.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spanned.length(), URLSpan.class);
        clickableHtmlBuilder.removeSpan(urls);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, tid);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan, long tid) {
        // Start, end and flags are read before the URLSpan is removed, because once it is detached
        // these lookups no longer return its range.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        MyClickSpan clickableSpan = new MyClickSpan(v -> {
            // Repeated taps on the same view id within the AntiShake window are dropped, so one
            // tap opens only one page.
            if (AntiShake.check(v.getId())) {
                return;
            }
            // In list type 1 links are rendered but do nothing when tapped.
            if (1 == mMsgListType) {
                return;
            }

            String url = urlSpan.getURL();
            LogUtils.debug("==web==", "" + url);

            // Video-call links jump directly; gift links first record gift source 2, and every
            // other link records recharge source 8 before the jump.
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

        // The click span reuses the original span's flags, so it grows or stays fixed with edits
        // exactly as the link did.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    private void showTime(AppCompatTextView view, MsgChatBean item, int pos) {
        if (showTime(item, pos)) {
            view.setVisibility(View.VISIBLE);
            view.setText(TimeUtils.getMessageTimeInChat(item.getMsgTime()));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private boolean showTime(MsgChatBean data, int pos) {
        // The first row always gets a time header, since there is no earlier row to compare
        // against.
        if (pos == 0) {
            return true;
        }
        int prePos = pos - 1;
        // Guards against a position outside the list; in that case no header is shown.
        if (prePos >= 0 && prePos < mDataList.size()) {
            MsgChatBean preData = mDataList.get(prePos);
            // A timestamp header appears when the local message ids of this row and the one above
            // differ by more than 5 * 60 * 1000 = 300000, compared in either direction.
            return Math.abs(preData.getLocalMsgId() - data.getLocalMsgId()) > 5 * 60 * 1000L;
        }
        return false;
    }

    static public String getMessageTimeInChat(long time) {
        // Today's messages show only HH:mm. Older ones add the month and day, for example "03-07
        // 14:05".
        if (isToday(time)) return getFormatTime(time, "HH:mm");
        return getFormatTime(time, "MM-dd HH:mm");
    }

    static public boolean isToday(long pTime) {
        boolean flag = false;
        // A zero time is never treated as today.
        if (pTime != 0) {
            try {
                Time t = new Time();
                t.set(pTime);
                int tempYear = t.year;
                int tempMonth = t.month;
                int tempDay = t.monthDay;
                t.set(System.currentTimeMillis());
                // "Today" means the same year, month and day as the current time, both converted
                // with the same Time object.
                flag = (t.year == tempYear && t.month == tempMonth && t.monthDay == tempDay);
            } catch (Exception e) {
            }
        }
        return flag;
    }

    static public String getFormatTime(long pTime, String pPattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pPattern);
        Date mDate = new Date(pTime);
        return mSimpleDateFormat.format(mDate);
    }

    private void setReBack(final AppCompatTextView view, final int position) {
        final MsgChatBean msgChatBean = mDataList.get(position);
        // Direction 1 marks a message sent by this side. Only such messages get the clickable
        // recall span, and it is visible only for the USER_TEXT payload type.
        boolean isRight = msgChatBean.getDirection() == 1;
        boolean isVsisible = isRight && TextUtils.equals("USER_TEXT",
                msgChatBean.getPayLoadType());

        if (!isRight) {
            // Messages from the other side show that user's name in quotes, or empty quotes when
            // no user bean is present.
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

        // dp values are converted to pixels so padding and max width scale with screen density.
        int mHorizontalPadding = (int) SizeUtils.dp2px(12.0f);
        int mVerticalPadding = (int) SizeUtils.dp2px(7.0f);

        view.setMaxWidth(SizeUtils.dp2px(330.0f));
        view.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.bg_chat_deliver);
    }

    private void showUnreadState(final AppCompatTextView textView, final MsgChatBean item, final int position) {
        if (!item.isShowReadState()) {
            textView.setVisibility(View.GONE);
            return;
        }

        // VIP users see the read state. Read state 0 shows "未读", 1 shows "已读", and any other value
        // hides the label.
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
            // Underline is cleared and set through bit masks so the other paint flags are kept,
            // because the same view is reused for both styles.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // Non-VIP users see an underlined prompt instead, in the color #FFE574.
            textView.setVisibility(View.VISIBLE);
            textView.setText("想看对方是否已读？");
            textView.setTextColor(Color.parseColor("#FFE574"));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cs = textView.getText().toString();
                // Taps trigger the listener only while the prompt is shown. A read-state label
                // does nothing when tapped.
                if (!"未读".equals(cs) && !"已读".equals(cs)) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, item, null);
                    }
                }
            }
        });
    }

    /**
     * Drops the handler references and empties the id map. The data list and listener are left as
     * they are.
     */
    public void destroy() {
        mShareDynamicHandler = null;
        mInviteSendDynamicHandler = null;
        mDynamicTipsHandler = null;
        mChatBeanMap.clear();
    }
}
