package com.selsano.www;

public final class R {

    public static final class anim {
        public static final int bottom_enter = 2130771986;
        public static final int bottom_exit = 2130771987;
        public static final int bottom_no = 2130771988;
        public static final int tong_fade_enter = 2130772042;
        public static final int tong_fade_exit = 2130772043;
        public static final int wall_top_in = 2130772049;
        public static final int wall_top_out = 2130772050;

        private anim() {
        }
    }

    public static final class array {
        public static final int array_education = 2130903040;
        public static final int array_height = 2130903041;
        public static final int array_income = 2130903042;
        public static final int array_love_letter_title = 2130903043;
        public static final int array_marriage = 2130903044;
        public static final int array_range_slider_age = 2130903045;
        public static final int array_range_slider_high = 2130903046;
        public static final int array_report = 2130903047;
        public static final int array_voice_title = 2130903048;

        private array() {
        }
    }

    public static final class attr {
        public static final int banner_open_icon = 2130968688;
        public static final int banner_paddingBottom = 2130968689;
        public static final int banner_paddingLeft = 2130968690;
        public static final int banner_paddingRight = 2130968691;
        public static final int banner_paddingTop = 2130968692;
        public static final int banner_ratio = 2130968693;
        public static final int banner_show_close = 2130968694;
        public static final int bottomMarginTop = 2130968720;
        public static final int empty_btn = 2130969076;
        public static final int empty_btn_bg = 2130969077;
        public static final int empty_btn_bold = 2130969078;
        public static final int empty_btn_color = 2130969079;
        public static final int empty_btn_height = 2130969080;
        public static final int empty_btn_size = 2130969081;
        public static final int empty_btn_width = 2130969082;
        public static final int empty_img = 2130969083;
        public static final int empty_img_height = 2130969084;
        public static final int empty_img_width = 2130969085;
        public static final int empty_text = 2130969086;
        public static final int empty_text_bold = 2130969087;
        public static final int empty_text_color = 2130969088;
        public static final int empty_text_size = 2130969089;
        public static final int itemMarginTop = 2130969299;
        public static final int layout_dragEnable = 2130969397;
        public static final int love_edit_bg = 2130969474;
        public static final int love_edit_hint = 2130969475;
        public static final int love_edit_ime_options = 2130969476;
        public static final int love_edit_input_type = 2130969477;
        public static final int love_edit_length = 2130969478;
        public static final int love_edit_padding_left = 2130969479;
        public static final int love_edit_padding_right = 2130969480;
        public static final int love_empty_btn_text = 2130969481;
        public static final int love_empty_img = 2130969482;
        public static final int love_empty_text = 2130969483;
        public static final int love_layout_intercept = 2130969484;
        public static final int love_left_icon = 2130969485;
        public static final int love_left_text = 2130969486;
        public static final int love_right_icon1 = 2130969492;
        public static final int love_right_icon1_paddingLeft = 2130969493;
        public static final int love_right_icon1_paddingRight = 2130969494;
        public static final int love_right_icon2 = 2130969495;
        public static final int love_right_icon2_goneMarginRight = 2130969496;
        public static final int love_right_icon2_height = 2130969497;
        public static final int love_right_icon2_marginLeft = 2130969498;
        public static final int love_right_icon2_marginRight = 2130969499;
        public static final int love_right_icon2_paddingLeft = 2130969500;
        public static final int love_right_icon2_paddingRight = 2130969501;
        public static final int love_right_icon2_width = 2130969502;
        public static final int love_right_text = 2130969503;
        public static final int progress = 2130969701;
        public static final int progress_color = 2130969704;
        public static final int progress_corner = 2130969705;
        public static final int progress_max = 2130969706;
        public static final int progress_start_angle = 2130969707;
        public static final int progress_stroke_width = 2130969708;
        public static final int progress_style = 2130969709;
        public static final int widthHeightRate = 2130970167;
        public static final int yOffsetStep = 2130970187;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_1AF65445 = 2131099708;
        public static final int color_660F071A = 2131099716;
        public static final int color_66FFFFFF = 2131099717;
        public static final int color_990F071A = 2131099725;
        public static final int color_E6FF8700 = 2131099732;
        public static final int color_FF0CAFFD = 2131099734;
        public static final int color_FF1874F2 = 2131099735;
        public static final int color_FF1A0715 = 2131099736;
        public static final int color_FF262626 = 2131099738;
        public static final int color_FF2C3044 = 2131099739;
        public static final int color_FF38C2D7 = 2131099741;
        public static final int color_FF46DA7A = 2131099743;
        public static final int color_FF4AC7A3 = 2131099744;
        public static final int color_FF4F4F4F = 2131099746;
        public static final int color_FF515151 = 2131099747;
        public static final int color_FF5415AD = 2131099748;
        public static final int color_FF545EB4 = 2131099749;
        public static final int color_FF604EFF = 2131099750;
        public static final int color_FF66508C = 2131099751;
        public static final int color_FF6D4315 = 2131099753;
        public static final int color_FF6F6D6D = 2131099754;
        public static final int color_FF7157F5 = 2131099755;
        public static final int color_FF73AFDC = 2131099756;
        public static final int color_FF76A7F4 = 2131099757;
        public static final int color_FF7D7D7D = 2131099758;
        public static final int color_FF836EF3 = 2131099759;
        public static final int color_FF8600F6 = 2131099760;
        public static final int color_FF87D7FE = 2131099761;
        public static final int color_FF8C8C8C = 2131099763;
        public static final int color_FF8F3EFF = 2131099764;
        public static final int color_FF8F4DFF = 2131099765;
        public static final int color_FF95E2DC = 2131099766;
        public static final int color_FF9949FF = 2131099769;
        public static final int color_FF9B9B9B = 2131099772;
        public static final int color_FF9C9C9C = 2131099773;
        public static final int color_FF9D29FF = 2131099774;
        public static final int color_FF9F48FE = 2131099775;
        public static final int color_FFA2A2A2 = 2131099777;
        public static final int color_FFA6C7FF = 2131099780;
        public static final int color_FFA9A9A9 = 2131099781;
        public static final int color_FFAB7AF6 = 2131099782;
        public static final int color_FFAC58FF = 2131099783;
        public static final int color_FFB0196F = 2131099785;
        public static final int color_FFB021E9 = 2131099786;
        public static final int color_FFB082FF = 2131099787;
        public static final int color_FFB0B0B0 = 2131099788;
        public static final int color_FFB1B1B1 = 2131099789;
        public static final int color_FFB2ABBB = 2131099790;
        public static final int color_FFB2B2B2 = 2131099791;
        public static final int color_FFB660FF = 2131099792;
        public static final int color_FFB6ADFF = 2131099793;
        public static final int color_FFBA7DFF = 2131099794;
        public static final int color_FFBFBFBF = 2131099795;
        public static final int color_FFC6C6C6 = 2131099798;
        public static final int color_FFCFA9FF = 2131099800;
        public static final int color_FFD7CCF1 = 2131099801;
        public static final int color_FFD8D8D8 = 2131099802;
        public static final int color_FFDCC2FF = 2131099803;
        public static final int color_FFE1E1E1 = 2131099806;
        public static final int color_FFE5E5E5 = 2131099809;
        public static final int color_FFE6DDFB = 2131099810;
        public static final int color_FFE6E6E6 = 2131099811;
        public static final int color_FFEA73AB = 2131099812;
        public static final int color_FFEB3CA5 = 2131099813;
        public static final int color_FFEBEBEB = 2131099814;
        public static final int color_FFEEEBF2 = 2131099815;
        public static final int color_FFF08511 = 2131099817;
        public static final int color_FFF0943F = 2131099818;
        public static final int color_FFF0B678 = 2131099820;
        public static final int color_FFF0EEF8 = 2131099821;
        public static final int color_FFF0EFF0 = 2131099822;
        public static final int color_FFF4E9FF = 2131099824;
        public static final int color_FFF4F4F4 = 2131099825;
        public static final int color_FFF6F6F6 = 2131099826;
        public static final int color_FFF7F6FB = 2131099827;
        public static final int color_FFF8F4FF = 2131099828;
        public static final int color_FFF8F7FA = 2131099829;
        public static final int color_FFF99010 = 2131099830;
        public static final int color_FFF9F9F9 = 2131099831;
        public static final int color_FFFB4E68 = 2131099832;
        public static final int color_FFFCBE7A = 2131099833;
        public static final int color_FFFCD4FF = 2131099834;
        public static final int color_FFFCE9F5 = 2131099835;
        public static final int color_FFFCF6F6 = 2131099836;
        public static final int color_FFFD7B44 = 2131099837;
        public static final int color_FFFDF8EB = 2131099838;
        public static final int color_FFFE47FF = 2131099839;
        public static final int color_FFFE4F7E = 2131099840;
        public static final int color_FFFEA270 = 2131099841;
        public static final int color_FFFEE5AD = 2131099842;
        public static final int color_FFFF1AA3 = 2131099844;
        public static final int color_FFFF2A65 = 2131099845;
        public static final int color_FFFF3800 = 2131099846;
        public static final int color_FFFF3D3D = 2131099847;
        public static final int color_FFFF44B8 = 2131099848;
        public static final int color_FFFF48E4 = 2131099849;
        public static final int color_FFFF4A4F = 2131099850;
        public static final int color_FFFF4DDE = 2131099851;
        public static final int color_FFFF506D = 2131099852;
        public static final int color_FFFF59C3 = 2131099853;
        public static final int color_FFFF621F = 2131099854;
        public static final int color_FFFF671C = 2131099855;
        public static final int color_FFFF7B15 = 2131099857;
        public static final int color_FFFF7CB4 = 2131099858;
        public static final int color_FFFF8700 = 2131099859;
        public static final int color_FFFFA8E1 = 2131099861;
        public static final int color_FFFFA900 = 2131099862;
        public static final int color_FFFFAE00 = 2131099863;
        public static final int color_FFFFC166 = 2131099864;
        public static final int color_FFFFC549 = 2131099865;
        public static final int color_FFFFDE32 = 2131099866;
        public static final int color_FFFFE09F = 2131099867;
        public static final int color_FFFFE60F = 2131099868;
        public static final int color_FFFFE7B3 = 2131099869;
        public static final int color_FFFFEDB3 = 2131099870;
        public static final int color_FFFFEDEF = 2131099871;
        public static final int color_FFFFF2F1 = 2131099872;
        public static final int color_FFFFF4FE = 2131099873;
        public static final int color_FFFFF5DD = 2131099874;
        public static final int color_FFFFF749 = 2131099875;
        public static final int color_FFFFF7CB = 2131099876;
        public static final int color_FFFFFCEE = 2131099877;
        public static final int color_call_finish_haslove = 2131099879;
        public static final int color_call_finish_nolove = 2131099880;
        public static final int color_chat_user_card_head = 2131099881;
        public static final int color_coupon_price = 2131099882;
        public static final int color_item_evaluate_word = 2131099884;
        public static final int color_item_mailbox_state = 2131099885;
        public static final int color_live_age = 2131099887;
        public static final int color_live_attention = 2131099888;
        public static final int color_sms_timer = 2131099889;
        public static final int color_user_info_age = 2131099893;
        public static final int purple_200 = 2131100670;
        public static final int purple_500 = 2131100671;
        public static final int purple_700 = 2131100672;
        public static final int teal_200 = 2131100685;
        public static final int teal_700 = 2131100686;

        private color() {
        }
    }

    private R() {
    }
}
