package com.fenlenia.faceunity;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int bailiang = 2131951656;
        public static final int beauty_box_cheek_narrow = 2131951662;
        public static final int beauty_box_cheek_short = 2131951663;
        public static final int beauty_box_cheek_small = 2131951664;
        public static final int beauty_box_cheek_thinning = 2131951665;
        public static final int beauty_box_cheek_v = 2131951666;
        public static final int beauty_box_cheekbones = 2131951667;
        public static final int beauty_box_color_level = 2131951669;
        public static final int beauty_box_eye_bright = 2131951671;
        public static final int beauty_box_eye_circle = 2131951672;
        public static final int beauty_box_eye_enlarge = 2131951673;
        public static final int beauty_box_heavy_blur_fine = 2131951674;
        public static final int beauty_box_intensity_chin = 2131951675;
        public static final int beauty_box_intensity_forehead = 2131951676;
        public static final int beauty_box_intensity_mouth = 2131951677;
        public static final int beauty_box_intensity_nose = 2131951678;
        public static final int beauty_box_lower_jaw = 2131951679;
        public static final int beauty_box_red_level = 2131951680;
        public static final int beauty_box_sharpen = 2131951681;
        public static final int beauty_box_tooth_whiten = 2131951682;
        public static final int beauty_micro_canthus = 2131951690;
        public static final int beauty_micro_eye_rotate = 2131951691;
        public static final int beauty_micro_eye_space = 2131951692;
        public static final int beauty_micro_long_nose = 2131951693;
        public static final int beauty_micro_nasolabial = 2131951694;
        public static final int beauty_micro_philtrum = 2131951695;
        public static final int beauty_micro_pouch = 2131951696;
        public static final int beauty_micro_smile = 2131951697;
        public static final int beauty_radio_face_shape = 2131951698;
        public static final int beauty_radio_filter = 2131951699;
        public static final int beauty_radio_skin_beauty = 2131951700;
        public static final int beauty_radio_style = 2131951701;
        public static final int cancel = 2131951732;
        public static final int confirm = 2131951738;
        public static final int dialog_confirm_delete = 2131951743;
        public static final int dialog_reset_avatar_model = 2131951744;
        public static final int fennen = 2131951808;
        public static final int lengsediao = 2131951838;
        public static final int live_photo_save_succeed = 2131951841;
        public static final int mitao = 2131951906;
        public static final int nuansediao = 2131951991;
        public static final int recover = 2131952092;
        public static final int toast_delete_failed = 2131952122;
        public static final int toast_delete_succeed = 2131952123;
        public static final int xiaoqingxin = 2131952143;
        public static final int zhiganhui = 2131952591;
        public static final int ziran = 2131952593;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int beautify_black = 2131755016;
        public static final int beautify_dayan = 2131755017;
        public static final int beautify_etou = 2131755018;
        public static final int beautify_hongrun = 2131755019;
        public static final int beautify_liangyan = 2131755020;
        public static final int beautify_ling = 2131755021;
        public static final int beautify_meibai = 2131755022;
        public static final int beautify_meiya = 2131755023;
        public static final int beautify_mopi = 2131755024;
        public static final int beautify_ruihua = 2131755025;
        public static final int beautify_shoubi = 2131755026;
        public static final int beautify_shoulian = 2131755027;
        public static final int beautify_vlian = 2131755028;
        public static final int beautify_xiaba = 2131755029;
        public static final int beautify_xiaolian = 2131755030;
        public static final int beautify_zhailian = 2131755031;
        public static final int beautify_zuixing = 2131755032;
        public static final int btn_preview_nor = 2131755212;
        public static final int btn_preview_pre = 2131755213;
        public static final int btn_reset_nor = 2131755221;
        public static final int btn_reset_pre = 2131755222;
        public static final int filter_bailiang2 = 2131755279;
        public static final int filter_fennen1 = 2131755280;
        public static final int filter_lengsediao1 = 2131755281;
        public static final int filter_mitao1 = 2131755282;
        public static final int filter_nuansediao1 = 2131755283;
        public static final int filter_origin = 2131755284;
        public static final int filter_xiaoqingxin6 = 2131755285;
        public static final int filter_zhiganhui1 = 2131755286;
        public static final int filter_ziran1 = 2131755287;
        public static final int icon_tick_16 = 2131755892;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int dialog_beauty_more = 2131558552;
        public static final int dialog_beauty_simple = 2131558553;
        public static final int item_beauty = 2131558734;
        public static final int item_filter = 2131558786;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int bg_filter_select = 2131230923;
        public static final int btn_preview = 2131231201;
        public static final int btn_reset = 2131231210;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dialog_beauty_back = 2131362407;
        public static final int dialog_beauty_filter_name = 2131362408;
        public static final int dialog_beauty_filter_preview = 2131362409;
        public static final int dialog_beauty_filter_seek = 2131362410;
        public static final int dialog_beauty_more = 2131362411;
        public static final int dialog_beauty_recycler = 2131362412;
        public static final int dialog_beauty_reset = 2131362413;
        public static final int dialog_filter_recycler = 2131362471;
        public static final int item_beauty_image = 2131363001;
        public static final int item_beauty_layout = 2131363002;
        public static final int item_beauty_name = 2131363003;
        public static final int item_beauty_seekbar = 2131363004;
        public static final int item_filter_img = 2131363077;
        public static final int item_filter_name = 2131363078;
        public static final int item_filter_select = 2131363079;

        private id() {
        }
    }
}
