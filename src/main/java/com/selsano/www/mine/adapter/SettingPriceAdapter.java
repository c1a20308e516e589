package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.SettingPriceBean;

import java.util.List;

/**
 * Binds the price-setting rows. The SYSTEM_MATCH row shows a switch instead of the coin text and
 * arrow, and taps on the switch area are reported as child clicks.
 */
public class SettingPriceAdapter extends BaseQuickAdapter<SettingPriceBean, BaseViewHolder> {

    /**
     * Payload value for a partial refresh that rewrites only the coin text of a row.
     */
    public static final int NOTIFY_COIN_COUNT = 10102;

    public SettingPriceAdapter() {
        super(R.layout.item_setting_price);
        addChildClickViewIds(R.id.itemSwitchClick);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingPriceBean police) {
        helper.setImageResource(R.id.item_setting_price_icon, police.getIcon())
                .setText(R.id.item_setting_price_name, police.getName())
                .setText(R.id.item_setting_price_coin, police.getPriceText())
                .setGone(R.id.itemSwitch, !"SYSTEM_MATCH".equals(police.getType()))
                .setGone(R.id.item_setting_price_coin, "SYSTEM_MATCH".equals(police.getType()))
                .setGone(R.id.item_setting_price_next_icon, "SYSTEM_MATCH".equals(police.getType()));
        SwitchCompat itemSwitch = helper.getView(R.id.itemSwitch);
        itemSwitch.setChecked(police.isCheck());
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingPriceBean police, List<?> payloads) {
        super.convert(helper, police, payloads);
        // An empty payload list means a full bind.
        if (payloads.isEmpty()) {
            convert(helper, police);
        } else {
            Object payloadItem = payloads.get(0);
            if (payloadItem instanceof Integer && (int) payloadItem == NOTIFY_COIN_COUNT) {
                helper.setText(R.id.item_setting_price_coin, police.getPriceText());
            }
        }
    }
}
