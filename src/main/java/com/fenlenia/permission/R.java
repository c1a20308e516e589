package com.fenlenia.permission;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int btnCancel = 2131362019;
        public static final int btnConfirm = 2131362021;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_permission_audio = 2131755467;
        public static final int ic_permission_camera = 2131755468;
        public static final int ic_permission_location = 2131755469;
        public static final int ic_permission_phone = 2131755470;
        public static final int ic_permission_storage = 2131755471;

        private mipmap() {
        }
    }
}
