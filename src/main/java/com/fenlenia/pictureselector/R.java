package com.fenlenia.pictureselector;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_orange_arrow_down = 2131231335;
        public static final int ps_demo_white_preview_selector = 2131231552;

        private drawable() {
        }
    }
}
