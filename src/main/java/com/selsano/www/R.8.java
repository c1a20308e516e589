package com.selsano.www;

public final class R {

    public static final class raw {
        public static final int bg_story_details_top = 2131886080;
        public static final int bg_story_list_top = 2131886081;
        public static final int keep = 2131886082;
        public static final int ring_tone = 2131886084;
        public static final int voice_message_recive = 2131886085;

        private raw() {}
    }

    public static final class string {
        public static final int account_logout_content = 2131951643;
        public static final int account_logout_precautions_content = 2131951644;
        public static final int account_logout_precautions_title = 2131951645;
        public static final int account_logout_title = 2131951646;
        public static final int add_nickname_content = 2131951647;
        public static final int add_nickname_title = 2131951648;
        public static final int app_name = 2131951650;
        public static final int array_voice_title1 = 2131951652;
        public static final int array_voice_title2 = 2131951653;
        public static final int array_voice_title3 = 2131951654;
        public static final int array_voice_title4 = 2131951655;
        public static final int boy_filter_age_down = 2131951711;
        public static final int boy_filter_age_range = 2131951712;
        public static final int boy_filter_age_up = 2131951713;
        public static final int boy_filter_height_down = 2131951714;
        public static final int boy_filter_height_range = 2131951715;
        public static final int boy_filter_height_up = 2131951716;
        public static final int comm_price_text = 2131951737;
        public static final int dialog_agreement_content = 2131951742;
        public static final int dialog_sign_gift_name = 2131951745;
        public static final int empty_text_home_search = 2131951746;
        public static final int empty_text_not_data = 2131951747;
        public static final int empty_text_quick_reply = 2131951748;
        public static final int greeting_tips = 2131951813;
        public static final int intimacy_value = 2131951829;
        public static final int item_age = 2131951830;
        public static final int item_chat_gift_get = 2131951831;
        public static final int item_chat_gift_send = 2131951832;
        public static final int item_dynamic_like = 2131951833;
        public static final int item_dynamic_notice = 2131951834;
        public static final int item_gift_price = 2131951835;
        public static final int item_voice_time = 2131951837;
        public static final int level_text = 2131951840;
        public static final int login_agree_toast = 2131951842;
        public static final int login_ban_title = 2131951843;
        public static final int login_one_key = 2131951844;
        public static final int login_result_tip = 2131951845;
        public static final int login_sms_timer = 2131951846;
        public static final int match_card_audio_text = 2131951882;
        public static final int match_card_video_text = 2131951883;
        public static final int network_error = 2131951970;
        public static final int notice_friend_online_close = 2131951971;
        public static final int notice_friend_online_open = 2131951972;
        public static final int notice_master_close = 2131951973;
        public static final int notice_master_open = 2131951974;
        public static final int notice_recommend1_close = 2131951975;
        public static final int notice_recommend1_open = 2131951976;
        public static final int notice_recommend2_close = 2131951977;
        public static final int notice_recommend2_open = 2131951978;
        public static final int notice_recommend3_close = 2131951979;
        public static final int notice_recommend3_open = 2131951980;
        public static final int notice_recommend_close = 2131951981;
        public static final int notice_recommend_open = 2131951982;
        public static final int notice_sound_close = 2131951983;
        public static final int notice_sound_open = 2131951984;
        public static final int notice_top_detail_close = 2131951985;
        public static final int notice_top_detail_open = 2131951986;
        public static final int notice_top_tips_close = 2131951987;
        public static final int notice_top_tips_open = 2131951988;
        public static final int notice_vibrate_close = 2131951989;
        public static final int notice_vibrate_open = 2131951990;
        public static final int permission_head_text = 2131951999;
        public static final int publish_edit_num = 2131952088;
        public static final int receive_msg_unread = 2131952091;
        public static final int report_edit_num = 2131952093;
        public static final int report_msg_history_text = 2131952094;
        public static final int report_msg_history_toast = 2131952095;
        public static final int setting_version = 2131952100;
        public static final int splash_time = 2131952109;
        public static final int type_delete_all = 2131952128;
        public static final int type_delete_intimacy = 2131952129;
        public static final int type_delete_time = 2131952130;
        public static final int user_info_edit_photo_subtitle = 2131952142;
        public static final int youth_mode_content = 2131952145;
        public static final int youth_mode_uid = 2131952146;

        private string() {}
    }

    public static final class style {
        public static final int ThemeSwitchWish = 2132017965;
        public static final int Theme_Love = 2132017744;
        public static final int Theme_Love_Base = 2132017745;
        public static final int Theme_Love_Launcher = 2132017746;
        public static final int Transparent = 2132017972;

        private style() {}
    }

    public static final class xml {
        public static final int file_paths = 2132148224;
        public static final int network_security_config = 2132148225;

        private xml() {}
    }

    public static final class styleable {
        public static final int[] AppCompatEditTextLogin = {
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969485,
            2130969486,
            2130969492,
            2130969493,
            2130969494,
            2130969495,
            2130969496,
            2130969497,
            2130969498,
            2130969499,
            2130969500,
            2130969501,
            2130969502,
            2130969503
        };
        public static final int AppCompatEditTextLogin_love_edit_bg = 0x00000000;
        public static final int AppCompatEditTextLogin_love_edit_hint = 0x00000001;
        public static final int AppCompatEditTextLogin_love_edit_ime_options = 0x00000002;
        public static final int AppCompatEditTextLogin_love_edit_input_type = 0x00000003;
        public static final int AppCompatEditTextLogin_love_edit_length = 0x00000004;
        public static final int AppCompatEditTextLogin_love_edit_padding_left = 0x00000005;
        public static final int AppCompatEditTextLogin_love_edit_padding_right = 0x00000006;
        public static final int AppCompatEditTextLogin_love_left_icon = 0x00000007;
        public static final int AppCompatEditTextLogin_love_left_text = 0x00000008;
        public static final int AppCompatEditTextLogin_love_right_icon1 = 0x00000009;
        public static final int AppCompatEditTextLogin_love_right_icon1_paddingLeft = 0x0000000a;
        public static final int AppCompatEditTextLogin_love_right_icon1_paddingRight = 0x0000000b;
        public static final int AppCompatEditTextLogin_love_right_icon2 = 0x0000000c;
        public static final int AppCompatEditTextLogin_love_right_icon2_goneMarginRight = 0x0000000d;
        public static final int AppCompatEditTextLogin_love_right_icon2_height = 0x0000000e;
        public static final int AppCompatEditTextLogin_love_right_icon2_marginLeft = 0x0000000f;
        public static final int AppCompatEditTextLogin_love_right_icon2_marginRight = 0x00000010;
        public static final int AppCompatEditTextLogin_love_right_icon2_paddingLeft = 0x00000011;
        public static final int AppCompatEditTextLogin_love_right_icon2_paddingRight = 0x00000012;
        public static final int AppCompatEditTextLogin_love_right_icon2_width = 0x00000013;
        public static final int AppCompatEditTextLogin_love_right_text = 0x00000014;
        public static final int[] ClearScreenLayout = {
            2130969397
        };
        public static final int ClearScreenLayout_layout_dragEnable = 0x00000000;
        public static final int[] EmptyView = {
            2130969481,
            2130969482,
            2130969483
        };
        public static final int EmptyView_love_empty_btn_text = 0x00000000;
        public static final int EmptyView_love_empty_img = 0x00000001;
        public static final int EmptyView_love_empty_text = 0x00000002;
        public static final int[] EmptyView2 = {
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969080,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969087,
            2130969088,
            2130969089
        };
        public static final int EmptyView2_empty_btn = 0x00000000;
        public static final int EmptyView2_empty_btn_bg = 0x00000001;
        public static final int EmptyView2_empty_btn_bold = 0x00000002;
        public static final int EmptyView2_empty_btn_color = 0x00000003;
        public static final int EmptyView2_empty_btn_height = 0x00000004;
        public static final int EmptyView2_empty_btn_size = 0x00000005;
        public static final int EmptyView2_empty_btn_width = 0x00000006;
        public static final int EmptyView2_empty_img = 0x00000007;
        public static final int EmptyView2_empty_img_height = 0x00000008;
        public static final int EmptyView2_empty_img_width = 0x00000009;
        public static final int EmptyView2_empty_text = 0x0000000a;
        public static final int EmptyView2_empty_text_bold = 0x0000000b;
        public static final int EmptyView2_empty_text_color = 0x0000000c;
        public static final int EmptyView2_empty_text_size = 0x0000000d;
        public static final int[] InterceptConstraintLayout = {
            2130969484
        };
        public static final int InterceptConstraintLayout_love_layout_intercept = 0x00000000;
        public static final int[] RoundProgressView = {
            2130969701,
            2130969704,
            2130969705,
            2130969706,
            2130969707,
            2130969708,
            2130969709
        };
        public static final int RoundProgressView_progress = 0x00000000;
        public static final int RoundProgressView_progress_color = 0x00000001;
        public static final int RoundProgressView_progress_corner = 0x00000002;
        public static final int RoundProgressView_progress_max = 0x00000003;
        public static final int RoundProgressView_progress_start_angle = 0x00000004;
        public static final int RoundProgressView_progress_stroke_width = 0x00000005;
        public static final int RoundProgressView_progress_style = 0x00000006;
        public static final int[] SmallBannerView2 = {
            2130968688,
            2130968689,
            2130968690,
            2130968691,
            2130968692,
            2130968693,
            2130968694
        };
        public static final int SmallBannerView2_banner_open_icon = 0x00000000;
        public static final int SmallBannerView2_banner_paddingBottom = 0x00000001;
        public static final int SmallBannerView2_banner_paddingLeft = 0x00000002;
        public static final int SmallBannerView2_banner_paddingRight = 0x00000003;
        public static final int SmallBannerView2_banner_paddingTop = 0x00000004;
        public static final int SmallBannerView2_banner_ratio = 0x00000005;
        public static final int SmallBannerView2_banner_show_close = 0x00000006;
        public static final int[] card = {
            2130968720,
            2130969299,
            2130970167,
            2130970187
        };
        public static final int card_bottomMarginTop = 0x00000000;
        public static final int card_itemMarginTop = 0x00000001;
        public static final int card_widthHeightRate = 0x00000002;
        public static final int card_yOffsetStep = 0x00000003;

        private styleable() {}
    }

    public static final class mipmap {
        public static final int icon_redpocket_24 = 2131755872;
        public static final int icon_refresh_white = 2131755873;
        public static final int icon_rerecord_48_nor = 2131755874;
        public static final int icon_rerecord_48_pre = 2131755875;
        public static final int icon_resend_15_nor = 2131755876;
        public static final int icon_resend_15_pre = 2131755877;
        public static final int icon_right_voice_vip_1 = 2131755881;
        public static final int icon_right_voice_vip_2 = 2131755882;
        public static final int icon_right_voice_vip_3 = 2131755883;
        public static final int icon_save_48_nor = 2131755884;
        public static final int icon_save_48_pre = 2131755885;
        public static final int icon_select_14 = 2131755886;
        public static final int icon_story_details_love = 2131755887;
        public static final int icon_system_62 = 2131755888;
        public static final int icon_system_done_26 = 2131755889;
        public static final int icon_system_fail_26 = 2131755890;
        public static final int icon_tab_guard = 2131755891;
        public static final int icon_tick_16 = 2131755892;
        public static final int icon_time_sort = 2131755893;
        public static final int icon_tips_white_24_nor = 2131755894;
        public static final int icon_tips_white_24_pre = 2131755895;
        public static final int icon_unlove_32 = 2131755896;
        public static final int icon_unselect_14 = 2131755897;
        public static final int icon_value_sort = 2131755898;
        public static final int icon_video_32_nor = 2131755899;
        public static final int icon_video_32_pre = 2131755900;
        public static final int icon_video_card_24 = 2131755901;
        public static final int icon_video_card_vip = 2131755902;
        public static final int icon_video_data_call = 2131755903;
        public static final int icon_video_exsmples = 2131755904;
        public static final int icon_vip = 2131755905;
        public static final int icon_vip_center_vip_normal = 2131755906;
        public static final int icon_vip_check_normal = 2131755907;
        public static final int icon_vip_check_select = 2131755908;
        public static final int icon_voice_24_nor = 2131755909;
        public static final int icon_voice_32_nor = 2131755910;
        public static final int icon_voice_32_pre = 2131755911;
        public static final int icon_voice_card_24 = 2131755912;
        public static final int icon_wechat = 2131755913;
        public static final int img_18libao = 2131755914;
        public static final int img_biaoti = 2131755915;
        public static final int img_bxhd = 2131755916;
        public static final int img_dashagnliwu = 2131755917;
        public static final int img_daxinfeng_fen = 2131755918;
        public static final int img_dazhaohu_qipao = 2131755919;
        public static final int img_dianzan_tip = 2131755920;
        public static final int img_dikuang_zhufu = 2131755921;
        public static final int img_dx = 2131755922;
        public static final int img_dytb = 2131755923;
        public static final int img_fuli_lingjiang = 2131755924;
        public static final int img_guanfang = 2131755925;
        public static final int img_guard_aixin = 2131755926;
        public static final int img_guard_chibang = 2131755927;
        public static final int img_huifu_hui = 2131755928;
        public static final int img_huifu_liang = 2131755929;
        public static final int img_huifu_yijingli = 2131755930;
        public static final int img_id = 2131755931;
        public static final int img_jfdlq_lihe = 2131755932;
        public static final int img_jfdlq_suolue = 2131755933;
        public static final int img_jinggao = 2131755934;
        public static final int img_kaung_vip_weixuanzhong = 2131755935;
        public static final int img_kaung_vip_xuanzhong = 2131755936;
        public static final int img_kuang_caifu = 2131755937;
        public static final int img_kuang_meili = 2131755938;
        public static final int img_liaotian_vipka = 2131755939;
        public static final int img_lqchenggong = 2131755940;
        public static final int img_lqshibai = 2131755941;
        public static final int img_meili = 2131755942;
        public static final int img_mq_kuang = 2131755943;
        public static final int img_new_user_sign_dikuang_big = 2131755944;
        public static final int img_new_user_sign_dikuang_small = 2131755945;
        public static final int img_new_user_sign_expired = 2131755946;
        public static final int img_new_user_sign_gou = 2131755947;
        public static final int img_new_user_sign_jiahao = 2131755948;
        public static final int img_new_user_sign_lihe = 2131755949;
        public static final int img_piliang_tankuang = 2131755950;
        public static final int img_qingshu_xk = 2131755951;
        public static final int img_qinmi_zhuangshi = 2131755952;
        public static final int img_qipao = 2131755953;
        public static final int img_qipao_xufei = 2131755954;
        public static final int img_qs_bbqs = 2131755955;
        public static final int img_qs_beijing = 2131755956;
        public static final int img_qs_dianliang = 2131755957;
        public static final int img_qs_dikuang = 2131755958;
        public static final int img_qs_huangkuang = 2131755959;
        public static final int img_qs_qsnr = 2131755960;
        public static final int img_qs_tx = 2131755961;
        public static final int img_qs_wanfadk = 2131755962;
        public static final int img_qs_zhuangshi = 2131755963;
        public static final int img_quesheng_shouhu = 2131755964;
        public static final int img_remen = 2131755965;
        public static final int img_remen_mine = 2131755966;
        public static final int img_remen_story = 2131755967;
        public static final int img_renwujiangli = 2131755968;
        public static final int img_renzheng_qipao = 2131755969;
        public static final int img_scblk = 2131755970;
        public static final int img_shiming = 2131755971;
        public static final int img_shouhu = 2131755972;
        public static final int img_shouhu_xiaok = 2131755973;
        public static final int img_tanchuang_sixin = 2131755974;
        public static final int img_tianjia = 2131755975;
        public static final int img_tougao = 2131755976;
        public static final int img_tougao_next = 2131755977;
        public static final int img_tous_shouhu = 2131755978;
        public static final int img_tuijian = 2131755979;
        public static final int img_wntj = 2131755980;
        public static final int img_xfdt = 2131755981;
        public static final int img_xfdt2 = 2131755982;
        public static final int img_xiaoxi_qipao = 2131755983;
        public static final int img_xin_dikuang = 2131755984;
        public static final int img_xinshou_bj = 2131755985;
        public static final int img_xinshou_ling = 2131755986;
        public static final int img_xuanze = 2131755987;
        public static final int img_yaq_kap = 2131755988;
        public static final int img_yijing = 2131755989;
        public static final int img_yindao_1 = 2131755990;
        public static final int img_yindao_10 = 2131755991;
        public static final int img_yindao_103 = 2131755992;
        public static final int img_yindao_104 = 2131755993;
        public static final int img_yindao_2 = 2131755994;
        public static final int img_yindao_3 = 2131755995;
        public static final int img_yindao_4 = 2131755996;
        public static final int img_yindao_5 = 2131755997;
        public static final int img_youji_dikaung = 2131755998;
        public static final int img_yuyin_104 = 2131755999;
        public static final int img_zaixian = 2131756000;
        public static final int img_zbz_bg = 2131756001;
        public static final int img_zgke = 2131756002;
        public static final int img_zhufu = 2131756003;
        public static final int img_zlk_v = 2131756004;
        public static final int jiehun = 2131756005;
        public static final int jiehun_hui = 2131756006;
        public static final int label_youzhi_da = 2131756007;
        public static final int lianai = 2131756008;
        public static final int lianai_hui = 2131756009;
        public static final int me_ic_coin_balance = 2131756012;
        public static final int me_ic_coin_give = 2131756013;
        public static final int me_ic_guanyu_nan = 2131756014;
        public static final int me_ic_hbzx = 2131756015;
        public static final int me_ic_hongbao = 2131756016;
        public static final int me_ic_jinru = 2131756017;
        public static final int me_ic_kefu = 2131756018;
        public static final int me_ic_meiyan_nan = 2131756019;
        public static final int me_ic_qiandao = 2131756020;
        public static final int me_ic_renwu = 2131756021;
        public static final int me_ic_shouye = 2131756022;
        public static final int me_ic_yaoqing = 2131756023;
        public static final int me_ic_zhaohu_nan = 2131756024;
        public static final int me_ic_zhenren_nan = 2131756025;
        public static final int me_money_card_coin = 2131756026;
        public static final int me_money_card_state_1 = 2131756027;
        public static final int me_money_card_state_2 = 2131756028;
        public static final int me_vip2 = 2131756029;
        public static final int me_vip_icon = 2131756030;
        public static final int me_vip_light = 2131756031;
        public static final int me_vip_recharge_bg = 2131756032;
        public static final int me_vip_recharge_bg2 = 2131756033;
        public static final int me_vip_state_1 = 2131756034;
        public static final int me_vip_state_2 = 2131756035;
        public static final int me_vip_state_3 = 2131756036;
        public static final int me_vip_title_no = 2131756037;
        public static final int me_vip_title_yes = 2131756038;
        public static final int mess_bg_kaiqi = 2131756039;
        public static final int mess_bg_zhuanshu = 2131756040;
        public static final int mess_ic_guabi = 2131756041;
        public static final int mess_ic_hulue = 2131756042;
        public static final int mess_ic_jinru_hong = 2131756043;
        public static final int mess_ic_lingdang = 2131756044;
        public static final int mess_ic_mulu = 2131756045;
        public static final int mess_ic_qinmi = 2131756046;
        public static final int mess_ic_quxiao_hui = 2131756047;
        public static final int mess_ic_sort = 2131756048;
        public static final int mess_ic_tishi = 2131756049;
        public static final int mess_ic_xingji = 2131756050;
        public static final int mess_lb_qipao_zhuanshu = 2131756051;
        public static final int pic_coupon_none = 2131756052;
        public static final int pic_default_bag = 2131756053;
        public static final int pic_default_message = 2131756054;
        public static final int pic_default_none = 2131756055;
        public static final int pic_default_nothing = 2131756056;
        public static final int pic_default_people = 2131756057;
        public static final int pic_default_user_dynamic = 2131756058;
        public static final int pic_empty_comm_dark = 2131756059;
        public static final int pic_empty_visit = 2131756060;
        public static final int pic_example_112 = 2131756061;
        public static final int pic_example_359 = 2131756062;
        public static final int pic_example_441 = 2131756063;
        public static final int pic_head_boy_132 = 2131756065;
        public static final int pic_head_girl_132 = 2131756068;
        public static final int pic_people_line = 2131756071;
        public static final int pic_sweet1_80 = 2131756072;
        public static final int pic_video_mute_image = 2131756073;
        public static final int pic_youth_dialog = 2131756074;
        public static final int renmen = 2131756075;
        public static final int set_icon_chat_default = 2131756076;
        public static final int set_icon_video_default = 2131756077;
        public static final int set_icon_video_pipeidianhua = 2131756078;
        public static final int set_icon_voice_default = 2131756079;
        public static final int svga_zhibo = 2131756080;
        public static final int tab_icon_dynamic_blank = 2131756081;
        public static final int tab_icon_dynamic_selected = 2131756082;
        public static final int tab_icon_home_blank = 2131756083;
        public static final int tab_icon_home_selected = 2131756084;
        public static final int tab_icon_me_blank = 2131756085;
        public static final int tab_icon_me_selected = 2131756086;
        public static final int tab_icon_message_blank = 2131756087;
        public static final int tab_icon_message_selected = 2131756088;
        public static final int tab_icon_video_default = 2131756089;
        public static final int tab_icon_video_selected = 2131756090;
        public static final int tab_user_dynamic = 2131756091;
        public static final int tab_user_indicator = 2131756092;
        public static final int tab_user_me = 2131756093;
        public static final int tab_user_ta = 2131756094;
        public static final int tab_user_video = 2131756095;
        public static final int tab_video_specials_1_nor = 2131756096;
        public static final int tab_video_specials_1_sel = 2131756097;
        public static final int tab_video_specials_2_nor = 2131756098;
        public static final int tab_video_specials_2_sel = 2131756099;
        public static final int tag_ativite_20 = 2131756100;
        public static final int tag_busy_20 = 2131756101;
        public static final int tag_medal_16 = 2131756102;
        public static final int tag_medal_20 = 2131756103;
        public static final int tag_online_20 = 2131756104;
        public static final int tag_online_24 = 2131756105;
        public static final int text_contribute_benxian = 2131756106;
        public static final int text_contribute_dinghun = 2131756107;
        public static final int text_contribute_jiehun = 2131756108;
        public static final int text_contribute_lianai = 2131756109;
        public static final int title_call_finish = 2131756110;
        public static final int title_live_1 = 2131756111;
        public static final int title_live_2 = 2131756112;
        public static final int toast_close_gray_nor_24 = 2131756113;
        public static final int toast_title_get = 2131756114;
        public static final int xiayibu = 2131756115;
        public static final int yao_ic_baocun = 2131756116;
        public static final int yao_ic_dou = 2131756117;
        public static final int yao_ic_kongjian = 2131756118;
        public static final int yao_ic_pengyou = 2131756119;
        public static final int yao_ic_qq = 2131756120;
        public static final int yao_ic_weixin = 2131756121;
        public static final int yuanfen_ic_aixin = 2131756122;

        private mipmap() {}
    }
}
