package com.fenlenia.comm;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_dialog_bottom_enter = 2130771980;
        public static final int anim_dialog_bottom_exit = 2130771981;
        public static final int anim_dialog_center_enter = 2130771982;
        public static final int anim_dialog_center_exit = 2130771983;
        public static final int anim_dialog_top_enter = 2130771984;
        public static final int anim_dialog_top_exit = 2130771985;

        private anim() {
        }
    }

    public static final class attr {
        public static final int badge_bg = 2130968680;
        public static final int badge_height = 2130968681;
        public static final int badge_padding_left = 2130968682;
        public static final int badge_plus_left = 2130968683;
        public static final int badge_text_bold = 2130968684;
        public static final int badge_text_color = 2130968685;
        public static final int badge_text_size = 2130968686;
        public static final int badge_type = 2130968687;
        public static final int indicator_count = 2130969275;
        public static final int indicator_margin = 2130969279;
        public static final int indicator_normal = 2130969280;
        public static final int indicator_select = 2130969281;
        public static final int la_colors = 2130969327;
        public static final int la_duration = 2130969328;
        public static final int la_k = 2130969329;
        public static final int la_play_mode = 2130969330;
        public static final int la_positions = 2130969331;
        public static final int la_radius = 2130969332;
        public static final int la_repeat = 2130969333;
        public static final int la_w = 2130969334;
        public static final int layout_navigation_height = 2130969417;
        public static final int layout_navigation_icon1 = 2130969418;
        public static final int layout_navigation_icon2 = 2130969419;
        public static final int layout_navigation_icon3 = 2130969420;
        public static final int layout_navigation_icon4 = 2130969421;
        public static final int layout_navigation_icon5 = 2130969422;
        public static final int layout_navigation_icon_width = 2130969423;
        public static final int layout_navigation_line_color = 2130969424;
        public static final int layout_navigation_line_height = 2130969425;
        public static final int layout_navigation_text1 = 2130969426;
        public static final int layout_navigation_text2 = 2130969427;
        public static final int layout_navigation_text3 = 2130969428;
        public static final int layout_navigation_text4 = 2130969429;
        public static final int layout_navigation_text5 = 2130969430;
        public static final int layout_navigation_text_color = 2130969431;
        public static final int layout_navigation_text_size = 2130969432;
        public static final int layout_navigation_text_style = 2130969433;
        public static final int love_drawable_left = 2130969471;
        public static final int love_drawable_padding = 2130969472;
        public static final int love_drawable_right = 2130969473;
        public static final int love_padding_all = 2130969487;
        public static final int love_padding_bottom = 2130969488;
        public static final int love_padding_left = 2130969489;
        public static final int love_padding_right = 2130969490;
        public static final int love_padding_top = 2130969491;
        public static final int xAutoText = 2130970179;
        public static final int xAutoTextColor = 2130970180;
        public static final int xAutoTextDelayTime = 2130970181;
        public static final int xAutoTextPixel = 2130970182;
        public static final int xAutoTextSize = 2130970183;
        public static final int xAutoTextSlideEnable = 2130970184;
        public static final int xAutoTextStartDelayTime = 2130970185;
        public static final int xAutoTextStyle = 2130970186;

        private attr() {
        }
    }

    public static final class color {
        public static final int base_font_normal = 2131099651;
        public static final int color_FFFFFF = 2131099903;
        public static final int black = 2131099683;
        public static final int color_00FFFFFF = 2131099706;
        public static final int color_1A000000 = 2131099707;
        public static final int color_24000000 = 2131099709;
        public static final int color_33000000 = 2131099710;
        public static final int color_33FFFFFF = 2131099711;
        public static final int color_369846FF = 2131099712;
        public static final int color_4D000000 = 2131099713;
        public static final int color_4DFFFFFF = 2131099714;
        public static final int color_66000000 = 2131099715;
        public static final int color_80000000 = 2131099718;
        public static final int color_809846FF = 2131099719;
        public static final int color_80A42FFF = 2131099720;
        public static final int color_80DED6E9 = 2131099721;
        public static final int color_80F096FF = 2131099722;
        public static final int color_80FFFFFF = 2131099723;
        public static final int color_99000000 = 2131099724;
        public static final int color_99FFFFFF = 2131099726;
        public static final int color_B3FFFFFF = 2131099727;
        public static final int color_BF000000 = 2131099728;
        public static final int color_CC000000 = 2131099729;
        public static final int color_CCFFFFFF = 2131099730;
        public static final int color_E6000000 = 2131099731;
        public static final int color_E6FFFFFF = 2131099733;
        public static final int color_FF20A0FF = 2131099737;
        public static final int color_FF333333 = 2131099740;
        public static final int color_FF3C3447 = 2131099742;
        public static final int color_FF4BD863 = 2131099745;
        public static final int color_FF666666 = 2131099752;
        public static final int color_FF888888 = 2131099762;
        public static final int color_FF9846FF = 2131099767;
        public static final int color_FF9890A3 = 2131099768;
        public static final int color_FF999999 = 2131099770;
        public static final int color_FF9A52FF = 2131099771;
        public static final int color_FFA12BFF = 2131099776;
        public static final int color_FFA36BFF = 2131099778;
        public static final int color_FFA42FFF = 2131099779;
        public static final int color_FFAFAFAF = 2131099784;
        public static final int color_FFC4C9D5 = 2131099796;
        public static final int color_FFC6BED1 = 2131099797;
        public static final int color_FFCCCCCC = 2131099799;
        public static final int color_FFDED6E9 = 2131099804;
        public static final int color_FFDFDFDF = 2131099805;
        public static final int color_FFE2AF78 = 2131099807;
        public static final int color_FFE5D5FF = 2131099808;
        public static final int color_FFEEEBF2 = 2131099815;
        public static final int color_FFEEEEEE = 2131099816;
        public static final int color_FFF096FF = 2131099819;
        public static final int color_FFF3F0F6 = 2131099823;
        public static final int color_FFF8F7FA = 2131099829;
        public static final int color_FFFF0000 = 2131099843;
        public static final int color_FFFF7A7A = 2131099856;
        public static final int color_FFFF9B45 = 2131099860;
        public static final int color_black_white = 2131099878;
        public static final int color_home = 2131099883;
        public static final int color_line = 2131099886;
        public static final int color_subtitle = 2131099890;
        public static final int color_text = 2131099891;
        public static final int color_transparent = 2131099892;
        public static final int color_warn = 2131099894;
        public static final int white = 2131100721;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_1 = 2131165328;
        public static final int dp_10 = 2131165329;
        public static final int dp_100 = 2131165330;
        public static final int dp_104 = 2131165331;
        public static final int dp_11 = 2131165332;
        public static final int dp_12 = 2131165333;
        public static final int dp_120 = 2131165334;
        public static final int dp_13 = 2131165335;
        public static final int dp_14 = 2131165336;
        public static final int dp_140 = 2131165337;
        public static final int dp_15 = 2131165338;
        public static final int dp_150 = 2131165339;
        public static final int dp_16 = 2131165340;
        public static final int dp_160 = 2131165341;
        public static final int dp_17 = 2131165342;
        public static final int dp_170 = 2131165343;
        public static final int dp_18 = 2131165344;
        public static final int dp_180 = 2131165345;
        public static final int dp_19 = 2131165346;
        public static final int dp_2 = 2131165347;
        public static final int dp_20 = 2131165348;
        public static final int dp_200 = 2131165349;
        public static final int dp_21 = 2131165350;
        public static final int dp_22 = 2131165351;
        public static final int dp_220 = 2131165352;
        public static final int dp_23 = 2131165353;
        public static final int dp_24 = 2131165354;
        public static final int dp_240 = 2131165355;
        public static final int dp_25 = 2131165356;
        public static final int dp_250 = 2131165357;
        public static final int dp_26 = 2131165358;
        public static final int dp_27 = 2131165359;
        public static final int dp_28 = 2131165360;
        public static final int dp_29 = 2131165361;
        public static final int dp_3 = 2131165362;
        public static final int dp_30 = 2131165363;
        public static final int dp_31 = 2131165364;
        public static final int dp_32 = 2131165365;
        public static final int dp_33 = 2131165366;
        public static final int dp_34 = 2131165367;
        public static final int dp_35 = 2131165368;
        public static final int dp_36 = 2131165369;
        public static final int dp_37 = 2131165370;
        public static final int dp_38 = 2131165371;
        public static final int dp_39 = 2131165372;
        public static final int dp_4 = 2131165373;
        public static final int dp_40 = 2131165374;
        public static final int dp_41 = 2131165375;
        public static final int dp_42 = 2131165376;
        public static final int dp_43 = 2131165377;
        public static final int dp_44 = 2131165378;
        public static final int dp_45 = 2131165379;
        public static final int dp_46 = 2131165380;
        public static final int dp_47 = 2131165381;
        public static final int dp_48 = 2131165382;
        public static final int dp_49 = 2131165383;
        public static final int dp_5 = 2131165384;
        public static final int dp_50 = 2131165385;
        public static final int dp_51 = 2131165386;
        public static final int dp_52 = 2131165387;
        public static final int dp_53 = 2131165388;
        public static final int dp_54 = 2131165389;
        public static final int dp_55 = 2131165390;
        public static final int dp_56 = 2131165391;
        public static final int dp_57 = 2131165392;
        public static final int dp_58 = 2131165393;
        public static final int dp_59 = 2131165394;
        public static final int dp_6 = 2131165395;
        public static final int dp_60 = 2131165396;
        public static final int dp_61 = 2131165397;
        public static final int dp_62 = 2131165398;
        public static final int dp_63 = 2131165399;
        public static final int dp_64 = 2131165400;
        public static final int dp_65 = 2131165401;
        public static final int dp_66 = 2131165402;
        public static final int dp_67 = 2131165403;
        public static final int dp_68 = 2131165404;
        public static final int dp_69 = 2131165405;
        public static final int dp_7 = 2131165406;
        public static final int dp_70 = 2131165407;
        public static final int dp_71 = 2131165408;
        public static final int dp_72 = 2131165409;
        public static final int dp_73 = 2131165410;
        public static final int dp_74 = 2131165411;
        public static final int dp_75 = 2131165412;
        public static final int dp_76 = 2131165413;
        public static final int dp_77 = 2131165414;
        public static final int dp_78 = 2131165415;
        public static final int dp_79 = 2131165416;
        public static final int dp_8 = 2131165417;
        public static final int dp_80 = 2131165418;
        public static final int dp_81 = 2131165419;
        public static final int dp_82 = 2131165420;
        public static final int dp_83 = 2131165421;
        public static final int dp_84 = 2131165422;
        public static final int dp_85 = 2131165423;
        public static final int dp_86 = 2131165424;
        public static final int dp_87 = 2131165425;
        public static final int dp_88 = 2131165426;
        public static final int dp_89 = 2131165427;
        public static final int dp_9 = 2131165428;
        public static final int dp_90 = 2131165429;
        public static final int dp_91 = 2131165430;
        public static final int dp_92 = 2131165431;
        public static final int dp_93 = 2131165432;
        public static final int dp_94 = 2131165433;
        public static final int dp_95 = 2131165434;
        public static final int dp_96 = 2131165435;
        public static final int dp_97 = 2131165436;
        public static final int dp_98 = 2131165437;
        public static final int dp_99 = 2131165438;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_badge_dot = 2131230845;
        public static final int bg_badge_num = 2131230847;
        public static final int bg_badge_stroke_white = 2131230848;
        public static final int bg_badge_tab_gift = 2131230849;
        public static final int bg_badge_vip = 2131230850;
        public static final int bg_dialog_v1 = 2131230914;
        public static final int bg_emojiview_indicator = 2131230921;
        public static final int bg_item_comm = 2131230963;
        public static final int bg_item_comm_transparent = 2131230964;
        public static final int bg_loading = 2131230999;
        public static final int bg_msg_look = 2131231022;
        public static final int bg_tab_love_letter = 2131231093;
        public static final int bg_toast_comm = 2131231102;
        public static final int bg_toast_debug = 2131231103;
        public static final int bg_white_round_all_16 = 2131231138;
        public static final int bg_white_round_top_12 = 2131231139;
        public static final int bg_white_round_top_16 = 2131231140;
        public static final int btn_back_black = 2131231144;
        public static final int btn_back_white = 2131231145;
        public static final int btn_beauty = 2131231146;
        public static final int btn_cancel_comm = 2131231153;
        public static final int btn_cancel_comm_nor = 2131231154;
        public static final int btn_cancel_comm_pre = 2131231155;
        public static final int btn_cancel_v2 = 2131231156;
        public static final int btn_cancel_v2_nor = 2131231157;
        public static final int btn_cancel_v2_un = 2131231158;
        public static final int btn_confirm_comm = 2131231165;
        public static final int btn_confirm_comm_light = 2131231166;
        public static final int btn_confirm_comm_nor = 2131231167;
        public static final int btn_confirm_comm_orange = 2131231168;
        public static final int btn_confirm_comm_pre = 2131231169;
        public static final int btn_confirm_comm_stroke = 2131231170;
        public static final int btn_confirm_comm_t = 2131231171;
        public static final int btn_confirm_comm_un = 2131231172;
        public static final int btn_confirm_comm_white = 2131231173;
        public static final int btn_confirm_v2 = 2131231176;
        public static final int btn_confirm_v2_nor = 2131231177;
        public static final int btn_confirm_v2_un = 2131231178;
        public static final int btn_confirm_v3 = 2131231179;
        public static final int btn_confirm_v3_nor = 2131231180;
        public static final int btn_confirm_v3_un = 2131231181;
        public static final int icon_arrow_gray = 2131231347;
        public static final int icon_delete = 2131231423;
        public static final int indicator_normal = 2131231449;
        public static final int indicator_normal2 = 2131231450;
        public static final int indicator_selected = 2131231451;
        public static final int indicator_selected2 = 2131231452;
        public static final int msg_loading = 2131231487;
        public static final int placeholder_gray = 2131231543;
        public static final int select_circle_yellow = 2131231616;
        public static final int switch_thumb_comm = 2131231624;
        public static final int switch_track_comm = 2131231626;
        public static final int tab_indicator = 2131231628;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_status_bar_height = 2131361929;
        public static final int auto = 2131361959;
        public static final int bold = 2131361982;
        public static final int day = 2131362269;
        public static final int dialogCommCancel = 2131362302;
        public static final int dialogCommConfirm = 2131362303;
        public static final int dialogCommContent = 2131362304;
        public static final int dialogCommContent1 = 2131362305;
        public static final int dialogCommContent2 = 2131362306;
        public static final int dialogCommImg = 2131362307;
        public static final int dialogCommTitle = 2131362308;
        public static final int dialog_comm_bottom_cancel = 2131362422;
        public static final int dialog_comm_bottom_guide = 2131362423;
        public static final int dialog_comm_bottom_line = 2131362424;
        public static final int dialog_comm_bottom_top_head = 2131362425;
        public static final int dialog_comm_bottom_top_layout = 2131362426;
        public static final int dialog_comm_bottom_top_name = 2131362427;
        public static final int dialog_comm_close = 2131362432;
        public static final int dialog_comm_edit = 2131362436;
        public static final int dialog_comm_top_space = 2131362452;
        public static final int dialog_loading_content = 2131362488;
        public static final int dialog_loading_progress = 2131362489;
        public static final int dialog_root = 2131362508;
        public static final int dialog_wheel_cancel = 2131362558;
        public static final int dialog_wheel_confirm = 2131362559;
        public static final int dialog_wheel_view = 2131362560;
        public static final int dot = 2131362572;
        public static final int emoji_rv_emoji = 2131362613;
        public static final int emojiview_rg_indicator = 2131362614;
        public static final int emojiview_vpr_container = 2131362615;
        public static final int hour = 2131362873;
        public static final int item_comm_bottom_text = 2131363055;
        public static final int item_emoji_tv_emoji = 2131363075;
        public static final int ivMsgHead = 2131363311;
        public static final int ivSelect = 2131363341;
        public static final int ivTitle = 2131363365;
        public static final int list_recycler = 2131363452;
        public static final int main_line = 2131363652;
        public static final int main_root = 2131363653;
        public static final int main_tab1_badge = 2131363654;
        public static final int main_tab1_icon = 2131363655;
        public static final int main_tab1_layout = 2131363656;
        public static final int main_tab1_text = 2131363657;
        public static final int main_tab1_top = 2131363658;
        public static final int main_tab2_badge = 2131363659;
        public static final int main_tab2_icon = 2131363660;
        public static final int main_tab2_layout = 2131363661;
        public static final int main_tab2_red = 2131363662;
        public static final int main_tab2_text = 2131363663;
        public static final int main_tab2_top = 2131363664;
        public static final int main_tab3_badge = 2131363665;
        public static final int main_tab3_icon = 2131363666;
        public static final int main_tab3_layout = 2131363667;
        public static final int main_tab3_red = 2131363668;
        public static final int main_tab3_text = 2131363669;
        public static final int main_tab4_badge = 2131363670;
        public static final int main_tab4_icon = 2131363671;
        public static final int main_tab4_layout = 2131363672;
        public static final int main_tab4_red = 2131363673;
        public static final int main_tab4_text = 2131363674;
        public static final int main_tab4_top = 2131363675;
        public static final int main_tab5_badge = 2131363676;
        public static final int main_tab5_icon = 2131363677;
        public static final int main_tab5_layout = 2131363678;
        public static final int main_tab5_red = 2131363679;
        public static final int main_tab5_text = 2131363680;
        public static final int manual = 2131363682;
        public static final int min = 2131363739;
        public static final int month = 2131363785;
        public static final int normal = 2131363897;
        public static final int num = 2131363904;
        public static final int second = 2131364146;
        public static final int statusBarView = 2131364248;
        public static final int tab_msg_stroke_text = 2131364294;
        public static final int tab_title_badge = 2131364296;
        public static final int tab_title_img = 2131364297;
        public static final int tab_title_text = 2131364298;
        public static final int timepicker = 2131364380;
        public static final int titleBack = 2131364382;
        public static final int titleLayout = 2131364388;
        public static final int titleName = 2131364394;
        public static final int titleRightBtn = 2131364396;
        public static final int titleRightIcon = 2131364397;
        public static final int titleRightText = 2131364398;
        public static final int titleRoot = 2131364399;
        public static final int title_layout = 2131364405;
        public static final int title_name = 2131364406;
        public static final int title_right_btn = 2131364407;
        public static final int title_right_icon = 2131364408;
        public static final int title_right_text = 2131364409;
        public static final int title_root_layout = 2131364410;
        public static final int view_auto_scroll = 2131364932;
        public static final int view_auto_text = 2131364933;
        public static final int view_badge_text = 2131364934;
        public static final int year = 2131365003;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_title = 2131558510;
        public static final int dialog_comm = 2131558558;
        public static final int dialog_comm_bottom = 2131558559;
        public static final int dialog_comm_date_picker = 2131558560;
        public static final int dialog_comm_edit = 2131558561;
        public static final int dialog_comm_picker = 2131558562;
        public static final int dialog_comm_select = 2131558563;
        public static final int dialog_comm_t = 2131558564;
        public static final int dialog_comm_tip = 2131558565;
        public static final int dialog_comm_vertical = 2131558566;
        public static final int dialog_loading = 2131558601;
        public static final int fragment_emoji = 2131558681;
        public static final int include_status_bar = 2131558731;
        public static final int item_comm_bottom = 2131558773;
        public static final int item_emoji = 2131558785;
        public static final int item_tab_love_letter = 2131558872;
        public static final int title_comm = 2131559047;
        public static final int toast_view_comm = 2131559049;
        public static final int toast_view_debug = 2131559050;
        public static final int view_auto_text = 2131559066;
        public static final int view_badge = 2131559067;
        public static final int view_badge_image = 2131559068;
        public static final int view_emoji = 2131559077;
        public static final int view_navigation = 2131559100;
        public static final int view_tab_title = 2131559107;
        public static final int view_tab_title2 = 2131559108;
        public static final int view_tab_title3 = 2131559109;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_chat_default = 2131755041;
        public static final int bg_chat_pink = 2131755042;
        public static final int bg_chat_white = 2131755043;
        public static final int bg_recharge_count_down = 2131755083;
        public static final int btn_back_black_24_nor = 2131755157;
        public static final int btn_back_black_24_pre = 2131755158;
        public static final int btn_back_white_24_nor = 2131755159;
        public static final int btn_back_white_24_pre = 2131755160;
        public static final int btn_beauty_pre_32_normal = 2131755161;
        public static final int btn_beauty_pre_32_press = 2131755162;
        public static final int btn_delete_24_nor = 2131755185;
        public static final int btn_delete_24_pre = 2131755186;
        public static final int ic_back_top = 2131755302;
        public static final int ic_check_loading0 = 2131755389;
        public static final int ic_check_loading1 = 2131755390;
        public static final int ic_check_loading10 = 2131755391;
        public static final int ic_check_loading11 = 2131755392;
        public static final int ic_check_loading12 = 2131755393;
        public static final int ic_check_loading13 = 2131755394;
        public static final int ic_check_loading14 = 2131755395;
        public static final int ic_check_loading15 = 2131755396;
        public static final int ic_check_loading16 = 2131755397;
        public static final int ic_check_loading17 = 2131755398;
        public static final int ic_check_loading18 = 2131755399;
        public static final int ic_check_loading19 = 2131755400;
        public static final int ic_check_loading2 = 2131755401;
        public static final int ic_check_loading20 = 2131755402;
        public static final int ic_check_loading21 = 2131755403;
        public static final int ic_check_loading22 = 2131755404;
        public static final int ic_check_loading3 = 2131755405;
        public static final int ic_check_loading4 = 2131755406;
        public static final int ic_check_loading5 = 2131755407;
        public static final int ic_check_loading6 = 2131755408;
        public static final int ic_check_loading7 = 2131755409;
        public static final int ic_check_loading8 = 2131755410;
        public static final int ic_check_loading9 = 2131755411;
        public static final int ic_circle_yellow_nor = 2131755412;
        public static final int ic_circle_yellow_sel = 2131755413;
        public static final int ic_delete_emoji = 2131755425;
        public static final int ic_launcher = 2131755463;
        public static final int ic_launcher_round = 2131755464;
        public static final int ic_splash_bg = 2131755529;
        public static final int ic_splash_slogan = 2131755530;
        public static final int ic_xxz = 2131755640;
        public static final int icon_arrow_gray_18_nor = 2131755655;
        public static final int icon_arrow_gray_18_pre = 2131755656;
        public static final int icon_left_voice_1 = 2131755849;
        public static final int icon_left_voice_2 = 2131755850;
        public static final int icon_left_voice_3 = 2131755851;
        public static final int icon_right_voice_1 = 2131755878;
        public static final int icon_right_voice_2 = 2131755879;
        public static final int icon_right_voice_3 = 2131755880;
        public static final int pic_head_banner = 2131756064;
        public static final int pic_head_circle_big = 2131756066;
        public static final int pic_head_circle_small = 2131756067;
        public static final int pic_head_rec_big = 2131756069;
        public static final int pic_head_rec_small = 2131756070;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int BottomDialogTheme = 2132017435;
        public static final int CenterDialogTheme = 2132017439;
        public static final int ThemeButtonCancelComm = 2132017821;
        public static final int ThemeButtonCancelV2 = 2132017822;
        public static final int ThemeButtonConfirmComm = 2132017823;
        public static final int ThemeButtonConfirmCommOrange = 2132017824;
        public static final int ThemeButtonConfirmCommStroke = 2132017825;
        public static final int ThemeButtonConfirmCommT = 2132017826;
        public static final int ThemeButtonConfirmV2 = 2132017827;
        public static final int ThemeButtonConfirmV3 = 2132017828;
        public static final int ThemeDialogComm = 2132017829;
        public static final int ThemeDialogFull = 2132017830;
        public static final int ThemeDialogWidth100 = 2132017831;
        public static final int ThemeDialogWidth85 = 2132017832;
        public static final int ThemeEditTextComm = 2132017833;
        public static final int ThemeImageCircle = 2132017834;
        public static final int ThemeImageRound10 = 2132017835;
        public static final int ThemeImageRound12 = 2132017836;
        public static final int ThemeImageRound13 = 2132017837;
        public static final int ThemeImageRound14 = 2132017838;
        public static final int ThemeImageRound16 = 2132017839;
        public static final int ThemeImageRound17 = 2132017840;
        public static final int ThemeImageRound2 = 2132017841;
        public static final int ThemeImageRound20 = 2132017842;
        public static final int ThemeImageRound24 = 2132017843;
        public static final int ThemeImageRound4 = 2132017844;
        public static final int ThemeImageRound6 = 2132017845;
        public static final int ThemeImageRound8 = 2132017846;
        public static final int ThemeMaterialButtonBase = 2132017847;
        public static final int ThemeMaterialButtonRounded = 2132017848;
        public static final int ThemeOverlay_Slider = 2132017960;
        public static final int ThemeRecyclerViewComm = 2132017961;
        public static final int ThemeScrollViewComm = 2132017962;
        public static final int ThemeSlider = 2132017963;
        public static final int ThemeSwitchComm = 2132017964;
        public static final int ThemeTabLayoutTextAppearance = 2132017966;
        public static final int ThemeTabLayoutTextAppearance2 = 2132017967;
        public static final int ThemeTooltip = 2132017968;
        public static final int ThemeViewPagerComm = 2132017969;
        public static final int TopDialogTheme = 2132017970;

        private style() {
        }
    }

    public static final class string {
        public static final int font_din_bold = 2131951810;
        public static final int font_zi_hun_bian_tao_ti = 2131951811;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AppCompatEditTextClear_love_drawable_left = 0;
        public static final int AppCompatEditTextClear_love_drawable_padding = 1;
        public static final int AppCompatEditTextClear_love_drawable_right = 2;
        public static final int AppCompatEditTextClear_love_padding_all = 3;
        public static final int AppCompatEditTextClear_love_padding_bottom = 4;
        public static final int AppCompatEditTextClear_love_padding_left = 5;
        public static final int AppCompatEditTextClear_love_padding_right = 6;
        public static final int AppCompatEditTextClear_love_padding_top = 7;
        public static final int AutoScrollTextView_xAutoText = 0;
        public static final int AutoScrollTextView_xAutoTextColor = 1;
        public static final int AutoScrollTextView_xAutoTextDelayTime = 2;
        public static final int AutoScrollTextView_xAutoTextPixel = 3;
        public static final int AutoScrollTextView_xAutoTextSize = 4;
        public static final int AutoScrollTextView_xAutoTextSlideEnable = 5;
        public static final int AutoScrollTextView_xAutoTextStartDelayTime = 6;
        public static final int AutoScrollTextView_xAutoTextStyle = 7;
        public static final int BadgeView_badge_bg = 0;
        public static final int BadgeView_badge_height = 1;
        public static final int BadgeView_badge_padding_left = 2;
        public static final int BadgeView_badge_plus_left = 3;
        public static final int BadgeView_badge_text_bold = 4;
        public static final int BadgeView_badge_text_color = 5;
        public static final int BadgeView_badge_text_size = 6;
        public static final int BadgeView_badge_type = 7;
        public static final int CustomBottomNavigation_layout_navigation_height = 0;
        public static final int CustomBottomNavigation_layout_navigation_icon1 = 1;
        public static final int CustomBottomNavigation_layout_navigation_icon2 = 2;
        public static final int CustomBottomNavigation_layout_navigation_icon3 = 3;
        public static final int CustomBottomNavigation_layout_navigation_icon4 = 4;
        public static final int CustomBottomNavigation_layout_navigation_icon5 = 5;
        public static final int CustomBottomNavigation_layout_navigation_icon_width = 6;
        public static final int CustomBottomNavigation_layout_navigation_line_color = 7;
        public static final int CustomBottomNavigation_layout_navigation_line_height = 8;
        public static final int CustomBottomNavigation_layout_navigation_text1 = 9;
        public static final int CustomBottomNavigation_layout_navigation_text2 = 10;
        public static final int CustomBottomNavigation_layout_navigation_text3 = 11;
        public static final int CustomBottomNavigation_layout_navigation_text4 = 12;
        public static final int CustomBottomNavigation_layout_navigation_text5 = 13;
        public static final int CustomBottomNavigation_layout_navigation_text_color = 14;
        public static final int CustomBottomNavigation_layout_navigation_text_size = 15;
        public static final int CustomBottomNavigation_layout_navigation_text_style = 16;
        public static final int IndicatorLayout_indicator_count = 0;
        public static final int IndicatorLayout_indicator_drawable_normal = 1;
        public static final int IndicatorLayout_indicator_drawable_select = 2;
        public static final int IndicatorLayout_indicator_height = 3;
        public static final int IndicatorLayout_indicator_margin = 4;
        public static final int IndicatorLayout_indicator_normal = 5;
        public static final int IndicatorLayout_indicator_select = 6;
        public static final int IndicatorLayout_indicator_width = 7;
        public static final int LightingAnimationView_la_colors = 0;
        public static final int LightingAnimationView_la_duration = 1;
        public static final int LightingAnimationView_la_k = 2;
        public static final int LightingAnimationView_la_play_mode = 3;
        public static final int LightingAnimationView_la_positions = 4;
        public static final int LightingAnimationView_la_radius = 5;
        public static final int LightingAnimationView_la_repeat = 6;
        public static final int LightingAnimationView_la_w = 7;
        public static final int[] AppCompatEditTextClear = {R.attr.love_drawable_left, R.attr.love_drawable_padding, R.attr.love_drawable_right, R.attr.love_padding_all, R.attr.love_padding_bottom, R.attr.love_padding_left, R.attr.love_padding_right, R.attr.love_padding_top};
        public static final int[] AutoScrollTextView = {R.attr.xAutoText, R.attr.xAutoTextColor, R.attr.xAutoTextDelayTime, R.attr.xAutoTextPixel, R.attr.xAutoTextSize, R.attr.xAutoTextSlideEnable, R.attr.xAutoTextStartDelayTime, R.attr.xAutoTextStyle};
        public static final int[] BadgeView = {R.attr.badge_bg, R.attr.badge_height, R.attr.badge_padding_left, R.attr.badge_plus_left, R.attr.badge_text_bold, R.attr.badge_text_color, R.attr.badge_text_size, R.attr.badge_type};
        public static final int[] CustomBottomNavigation = {R.attr.layout_navigation_height, R.attr.layout_navigation_icon1, R.attr.layout_navigation_icon2, R.attr.layout_navigation_icon3, R.attr.layout_navigation_icon4, R.attr.layout_navigation_icon5, R.attr.layout_navigation_icon_width, R.attr.layout_navigation_line_color, R.attr.layout_navigation_line_height, R.attr.layout_navigation_text1, R.attr.layout_navigation_text2, R.attr.layout_navigation_text3, R.attr.layout_navigation_text4, R.attr.layout_navigation_text5, R.attr.layout_navigation_text_color, R.attr.layout_navigation_text_size, R.attr.layout_navigation_text_style};
        public static final int[] IndicatorLayout = {R.attr.indicator_count, 2130969276, 2130969277, 2130969278, R.attr.indicator_margin, R.attr.indicator_normal, R.attr.indicator_select, 2130969282};
        public static final int[] LightingAnimationView = {R.attr.la_colors, R.attr.la_duration, R.attr.la_k, R.attr.la_play_mode, R.attr.la_positions, R.attr.la_radius, R.attr.la_repeat, R.attr.la_w};

        private styleable() {
        }
    }
}
