package com.fenlenia.qiyu;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int dialog_permission = 2131558612;
        private layout() {
        }
    }

    public static final class id {
        public static final int dialogCommCancel = 2131362302;
        public static final int dialogCommConfirm = 2131362303;
        public static final int dialogCommContent = 2131362304;
        public static final int dialogCommTitle = 2131362308;
        private id() {
        }
    }

}
