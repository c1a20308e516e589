package com.selsano.www.message.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP daily rewards (VIP_CHARGE message and the VIP pop-up): vipMode picks the title, cardMode
 * the button; mode 3 shows cardList, the others list.
 */
public class VipDailyBean {
    private int vipMode;
    private int cardMode;
    private boolean showTime;
    private String btnLabel = "";
    private String content = "";
    private List<VipDaily> list = new ArrayList<>();
    private List<VipDaily> cardList = new ArrayList<>();

    public int getVipMode() {
        return vipMode;
    }

    public void setVipMode(int vipMode) {
        this.vipMode = vipMode;
    }

    public int getCardMode() {
        return cardMode;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public String getBtnLabel() {
        return btnLabel;
    }

    public String getContent() {
        return content;
    }

    public List<VipDaily> getList() {
        return list;
    }

    public List<VipDaily> getCardList() {
        return cardList;
    }

    public static class VipDaily {
        private String icon = "";
        private String name = "";
        private int count;
        private String label = "";

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getLabel() {
            return label;
        }
    }
}
