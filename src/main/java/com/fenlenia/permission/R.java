package com.fenlenia.permission;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int itemPermissionContent = 2131363107;
        public static final int itemPermissionIcon = 2131363108;
        public static final int itemPermissionTitle = 2131363168;
        public static final int rvList = 2131364095;
        public static final int tvContent = 2131364473;
        public static final int tvTitle = 2131364637;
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

    public static final class layout {
        public static final int dialog_permission_center = 2131558613;
        public static final int dialog_permission_comm = 2131558614;
        public static final int dialog_permission_reject = 2131558615;
        public static final int dialog_permission_top = 2131558616;
        public static final int item_permission_top = 2131558837;

        private layout() {
        }
    }
}
