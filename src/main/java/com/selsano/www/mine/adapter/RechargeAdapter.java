/*
 * Renders recharge packages with price, titles, selection highlight and an optional badge that can
 * count down. A row with a positive deadline starts an RxCountDownTimer, kept in a map keyed by
 * data position, which writes the remaining time into the badge view. The timer is stopped and
 * removed when its row is recycled, and destroyCountDown stops all of them. Selection changes can
 * be pushed as a partial update with payload "123", which refreshes only the selected state and
 * highlight colors.
 */
package com.selsano.www.mine.adapter;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.RechargeBean;
import com.selsano.www.utils.Time2Utils;
import com.selsano.www.widget.RxCountDownTimer;
import com.fenlenia.comm.utils.LogUtils2;
import com.fenlenia.comm.utils.NinePatchUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean.CatalogsBean, BaseViewHolder> {

    private static final String TAG = "RechargeAdapter";
    private static final String DEBUG_CUTDOWN = "RechargeCountDown";

    /**
     * Timers are keyed by data position, not adapter position, with at most one per key. An
     * existing timer is reused if startCountDown runs again for that key before it is stopped.
     */
    private final Map<Integer, RxCountDownTimer> mTimerMap = new HashMap<>();

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    /**
     * Adapter positions count header views. Subtracting the header count gives the index into the
     * data list; for example, position 3 with one header is item 2.
     */
    private int getRealPosition(int position){
        // 获取真实位置
        int headerCount = getHeaderLayoutCount();
        return position - headerCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean.CatalogsBean item) {
        // This position still includes headers and is converted with getRealPosition before being
        // used as a timer key.
        int realPosition = helper.getBindingAdapterPosition();
        LogUtils2.debug(TAG,()-> "onBindViewHolder1: "+getRealPosition(realPosition)+"，badge: "+ item.getBadge());
        // 格式化文本
        String price = String.format("¥%s", item.getPrice());
        RechargeBean.ContextBean contextBean = item.getContext();
        CharSequence goldText = null;
        Spanned giftText = null;
        Spanned improveText = null;
        // Without a context object all three texts stay null, which clears the views. Subtitle and
        // description are parsed as compact HTML.
        if(contextBean != null){
            goldText = item.getContext().getMainTitle();
            giftText = item.getContext().getSubTitle() != null? HtmlCompat.fromHtml(item.getContext().getSubTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT): null;
            improveText = item.getContext().getDesc() != null? HtmlCompat.fromHtml(item.getContext().getDesc(), HtmlCompat.FROM_HTML_MODE_COMPACT): null;
        }

        // Selected items use the pink color for gold and price text. The spacer is hidden when the
        // main title is blank, and the badge view is shown only for a non-blank badge.
        helper.setText(R.id.item_recharge_gold, goldText)
                .setTextColorRes(R.id.item_recharge_gold, item.isSelect()? R.color.color_FFFF48E4: com.fenlenia.comm.R.color.black)
                .setText(R.id.item_recharge_free_gold, giftText)
                .setText(R.id.item_recharge_total_gold, improveText)
                .setGone(R.id.space, StringUtils.isBlank(goldText))
                .setText(R.id.item_recharge_price, price)
                .setTextColorRes(R.id.item_recharge_price, item.isSelect()? R.color.color_FFFF48E4: com.fenlenia.comm.R.color.black)
                .setVisible(R.id.item_recharge_time, StringUtils.isNotBlank(item.getBadge()));
        // 获取视图
        View itemView = helper.getView(R.id.item_recharge_root);
        // 设置选中状态
        itemView.setSelected(item.isSelect());
        TextView textView = helper.getView(R.id.item_recharge_time);
        // The badge background is loaded as a nine-patch only when the badge text is non-blank.
        if(StringUtils.isNotBlank(item.getBadge())) {
            NinePatchUtils.INSTANCE.loadNinePatch(getContext(),"首充特惠标签", textView,item.getBadge());
        }
        long deadlineSecond = item.getDeadlineSecond();
        // A positive deadline in seconds starts or restarts the timer for this position. Otherwise
        // the text is cleared so a reused view does not keep old countdown text.
        if (deadlineSecond > 0) {
            startCountDown(textView, getRealPosition(realPosition), deadlineSecond);
        } else {
            textView.setText("");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With empty payloads the super call runs the full bind through convert, so the method
        // returns right after it.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) return;
        Object payload = payloads.get(0);
        // Payload "123" marks a selection-only change: only the selected state and the two text
        // colors are refreshed, leaving texts and timers untouched.
        if ("123".equals(payload)) {
            LogUtils2.debug(TAG,()-> "onBindViewHolder2: " + getRealPosition(position));
            // getItem takes a data index, so the header offset is removed first.
            RechargeBean.CatalogsBean item = getItem(getRealPosition(position));
            // 设置部分字段
            View itemView = holder.getView(R.id.item_recharge_root);
            itemView.setSelected(item.isSelect());
            holder.setTextColorRes(R.id.item_recharge_gold, item.isSelect()? R.color.color_FFFF48E4: com.fenlenia.comm.R.color.black)
                    .setTextColorRes(R.id.item_recharge_price, item.isSelect()? R.color.color_FFFF48E4: com.fenlenia.comm.R.color.black);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        LogUtils2.debug(TAG,()-> "onViewRecycled: "+bindingAdapterPosition);
        // A negative position means the holder is no longer bound to an item, so there is no key
        // to look up.
        if (bindingAdapterPosition < 0) return;
        int realPosition = getRealPosition(bindingAdapterPosition);
        // Header rows map to negative data positions and never own a timer.
        if (realPosition < 0) return;
        // Stopping on recycle keeps a timer from writing into a view that now shows a different
        // item.
        stopCountDown(realPosition);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(TextView tvTime, int position, long second) {
        LogUtils2.debug(DEBUG_CUTDOWN,()-> "startCountDown: " + position);

        // 从倒计时器集合中获取计时器对象
        RxCountDownTimer timer = mTimerMap.get(position);
        // 判断计时器是否存在
        if (timer == null) {
            // 创建一个倒计时计时器
            timer = new RxCountDownTimer(new RxCountDownTimer.OnCountDownListener() {
                @Override
                public void onStart() {
                }

                // Each tick's value is formatted as a time string by Time2Utils before being
                // shown.
                @Override
                public void onTick(long value) {
                    // 更新倒计时文本
                    tvTime.setText(Time2Utils.getInstance().secondToTimeString(value));
                }

                @Override
                public void onFinish() {
                    // 倒计时结束时清空文本
                    tvTime.setText("");
                }
            });
            mTimerMap.put(position, timer);
        }
        // This runs for both new and reused timers, using the given number of seconds.
        timer.startCountDown(second);
    }

    /**
     * The entry is removed before stopping, so a later startCountDown for this position builds a
     * fresh timer bound to the current view.
     */
    public void stopCountDown(int position) {
        // 从倒计时器集合中获取计时器对象
        RxCountDownTimer timer = mTimerMap.get(position);
        // 判断计时器是否存在
        if (timer != null) {
            LogUtils2.debug(DEBUG_CUTDOWN,()-> "stopCountDown: " + position);
            mTimerMap.remove(position);
            timer.stopCountDown();
        }
    }

    /**
     * Stops every stored timer. With clear false the map keeps them, so a later start for a stored
     * position reuses that timer and its captured view; with clear true they are all dropped.
     */
    public void destroyCountDown(boolean clear) {
        // 遍历倒计时器集合中的每一个计时器
        for(Map.Entry<Integer, RxCountDownTimer> timerEntry : mTimerMap.entrySet()) {
            // 获取当前计时器对象
            RxCountDownTimer timer = timerEntry.getValue();
            // 判断计时器是否存在
            if (timer != null) {
                timer.stopCountDown();
            }
        }
        if (clear) {
            mTimerMap.clear();
        }
    }

}
