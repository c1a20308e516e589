package com.fenlenia.indicator;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int simple_count_badge_bg = 2131231620;
        public static final int simple_red_dot = 2131231621;

        private drawable() {
        }
    }

    public static final class id {
        public static final int clRoot = 2131362194;
        public static final int tabBadge = 2131364285;
        public static final int tabTitleBadge = 2131364288;
        public static final int tabTitleIv = 2131364289;
        public static final int tabTitleLayout = 2131364290;
        public static final int tabTitleTv = 2131364291;

        private id() {
        }
    }

    public static final class layout {
        public static final int simple_count_badge_layout = 2131559040;
        public static final int simple_red_dot_badge_layout = 2131559041;
        public static final int tab_title_img = 2131559045;
        public static final int tab_title_text = 2131559046;
        public static final int title_tab_custom = 2131559048;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ziti_fujin = 2131756123;
        public static final int ziti_haoyou = 2131756124;
        public static final int ziti_shiping = 2131756125;
        public static final int ziti_tuijian = 2131756126;

        private mipmap() {
        }
    }
}
