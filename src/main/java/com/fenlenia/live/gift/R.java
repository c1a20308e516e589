package com.fenlenia.live.gift;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int bg_live_gift = 2131230995;
    }

    public static final class id {
        private id() {}

        public static final int btn1 = 2131361994;
        public static final int btn2 = 2131362005;
        public static final int btn3 = 2131362010;
        public static final int btn4 = 2131362011;
        public static final int btn5 = 2131362012;
        public static final int btn6 = 2131362013;
        public static final int btn7 = 2131362014;
        public static final int btn8 = 2131362015;
        public static final int giftContent = 2131362773;
        public static final int giftIcon = 2131362774;
        public static final int giftNum = 2131362776;
        public static final int giftX = 2131362780;
        public static final int userHead = 2131364795;
        public static final int userName = 2131364829;
    }

    public static final class layout {
        private layout() {}

        public static final int view_live_gift = 2131559096;
        public static final int view_live_gift_test = 2131559097;
    }

    public static final class string {
        private string() {}

        public static final int special_x = 2131952108;
    }
}
