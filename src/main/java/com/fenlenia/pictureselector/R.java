package com.fenlenia.pictureselector;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_orange_arrow_down = 0x7f080f00;
        public static final int ps_demo_white_preview_selector = 0x7f080f01;
    }
}
