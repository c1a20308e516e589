/*
 * Binds price-setting rows from SettingPriceBean: icon, name and price text, with a switch instead
 * of the price and arrow when the type is "SYSTEM_MATCH". The payload overload of convert does a
 * full bind when no payload is given. When the first payload is NOTIFY_COIN_COUNT, it rewrites
 * only the price text and leaves the rest of the row untouched.
 */
package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.SettingPriceBean;

import java.util.List;

public class SettingPriceAdapter extends BaseQuickAdapter<SettingPriceBean, BaseViewHolder> {

    /**
     * Payload value recognised by the payload overload of convert; an item change carrying it
     * refreshes just the price text instead of rebinding the whole row.
     */
    public static final int NOTIFY_COIN_COUNT = 10102;

    public SettingPriceAdapter() {
        super(R.layout.item_setting_price);
        // Taps on itemSwitchClick are reported through the adapter's child-click listener, so the
        // surrounding code decides what toggling means.
        addChildClickViewIds(R.id.itemSwitchClick);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingPriceBean item) {
        helper.setImageResource(R.id.item_setting_price_icon, item.getIcon())
                .setText(R.id.item_setting_price_name, item.getName())
                .setText(R.id.item_setting_price_coin, item.getPriceText())
                .setGone(R.id.itemSwitch, !"SYSTEM_MATCH".equals(item.getType()))
                .setGone(R.id.item_setting_price_coin, "SYSTEM_MATCH".equals(item.getType()))
                .setGone(R.id.item_setting_price_next_icon, "SYSTEM_MATCH".equals(item.getType()));
        SwitchCompat itemSwitch = helper.getView(R.id.itemSwitch);
        // Set on every bind because recycled holders would otherwise keep the previous row's
        // checked state.
        itemSwitch.setChecked(item.isCheck());
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingPriceBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // Only the first payload is examined; any payload other than NOTIFY_COIN_COUNT leaves the
        // row unchanged.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            Object payloadItem = payloads.get(0);
            if (payloadItem instanceof Integer && (int) payloadItem == NOTIFY_COIN_COUNT) {
                helper.setText(R.id.item_setting_price_coin, item.getPriceText());
            }
        }
    }
}
