package com.fenlenia.permission;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int btnCancel = 0x7f0a0f00;
        public static final int btnConfirm = 0x7f0a0f01;
        public static final int itemPermissionContent = 0x7f0a0f02;
        public static final int itemPermissionIcon = 0x7f0a0f03;
        public static final int itemPermissionTitle = 0x7f0a0f04;
        public static final int rvList = 0x7f0a08ff;
        public static final int tvContent = 0x7f0a0a79;
        public static final int tvTitle = 0x7f0a0b1d;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_permission_center = 0x7f0d0f00;
        public static final int dialog_permission_comm = 0x7f0d0f01;
        public static final int dialog_permission_reject = 0x7f0d0f02;
        public static final int dialog_permission_top = 0x7f0d0f03;
        public static final int item_permission_top = 0x7f0d0f04;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_permission_audio = 0x7f100f00;
        public static final int ic_permission_camera = 0x7f100f01;
        public static final int ic_permission_location = 0x7f100f02;
        public static final int ic_permission_phone = 0x7f100f03;
        public static final int ic_permission_storage = 0x7f100f04;
    }
}
