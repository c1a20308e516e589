package com.fenlenia.live.chat;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_live_chat_item = 0x7f080111;
        public static final int live_imagespan_level = 0x7f0802e1;
    }

    public static final class id {
        private id() {
        }

        public static final int liveBtn1;
        public static final int liveBtn2;
        public static final int liveBtn3;
        public static final int liveBtn4;
        public static final int liveChatBottomContent;
        public static final int liveChatRecycler;
        public static final int liveChatRecyclerLayout;
        public static final int liveChatTest;
        public static final int liveChatUnread;
        public static final int itemLiveChatContent = 0x7f0a049e;

        static {
            liveBtn1 = 0x7f0a0686;
            liveBtn2 = 0x7f0a0687;
            liveBtn3 = 0x7f0a0688;
            liveBtn4 = 0x7f0a0689;
            liveChatBottomContent = 0x7f0a068a;
            liveChatRecycler = 0x7f0a068b;
            liveChatRecyclerLayout = 0x7f0a068c;
            liveChatTest = 0x7f0a068d;
            liveChatUnread = 0x7f0a068e;
        }
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_live_chat_message = 0x7f0d019b;
        public static final int view_live_chat;

        static {
            view_live_chat = 0x7f0d02b7;
        }
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_charm_level_0;
        public static final int ic_charm_level_1;
        public static final int ic_charm_level_10;
        public static final int ic_charm_level_11;
        public static final int ic_charm_level_12;
        public static final int ic_charm_level_13;
        public static final int ic_charm_level_14;
        public static final int ic_charm_level_15;
        public static final int ic_charm_level_16;
        public static final int ic_charm_level_17;
        public static final int ic_charm_level_18;
        public static final int ic_charm_level_19;
        public static final int ic_charm_level_2;
        public static final int ic_charm_level_20;
        public static final int ic_charm_level_21;
        public static final int ic_charm_level_22;
        public static final int ic_charm_level_23;
        public static final int ic_charm_level_24;
        public static final int ic_charm_level_25;
        public static final int ic_charm_level_26;
        public static final int ic_charm_level_27;
        public static final int ic_charm_level_28;
        public static final int ic_charm_level_29;
        public static final int ic_charm_level_3;
        public static final int ic_charm_level_30;
        public static final int ic_charm_level_31;
        public static final int ic_charm_level_32;
        public static final int ic_charm_level_33;
        public static final int ic_charm_level_34;
        public static final int ic_charm_level_35;
        public static final int ic_charm_level_36;
        public static final int ic_charm_level_37;
        public static final int ic_charm_level_38;
        public static final int ic_charm_level_39;
        public static final int ic_charm_level_4;
        public static final int ic_charm_level_40;
        public static final int ic_charm_level_41;
        public static final int ic_charm_level_42;
        public static final int ic_charm_level_43;
        public static final int ic_charm_level_44;
        public static final int ic_charm_level_45;
        public static final int ic_charm_level_46;
        public static final int ic_charm_level_47;
        public static final int ic_charm_level_48;
        public static final int ic_charm_level_49;
        public static final int ic_charm_level_5;
        public static final int ic_charm_level_50;
        public static final int ic_charm_level_6;
        public static final int ic_charm_level_7;
        public static final int ic_charm_level_8;
        public static final int ic_charm_level_9;
        public static final int ic_wealth_level_0;
        public static final int ic_wealth_level_1;
        public static final int ic_wealth_level_10;
        public static final int ic_wealth_level_11;
        public static final int ic_wealth_level_12;
        public static final int ic_wealth_level_13;
        public static final int ic_wealth_level_14;
        public static final int ic_wealth_level_15;
        public static final int ic_wealth_level_16;
        public static final int ic_wealth_level_17;
        public static final int ic_wealth_level_18;
        public static final int ic_wealth_level_19;
        public static final int ic_wealth_level_2;
        public static final int ic_wealth_level_20;
        public static final int ic_wealth_level_21;
        public static final int ic_wealth_level_22;
        public static final int ic_wealth_level_23;
        public static final int ic_wealth_level_24;
        public static final int ic_wealth_level_25;
        public static final int ic_wealth_level_26;
        public static final int ic_wealth_level_27;
        public static final int ic_wealth_level_28;
        public static final int ic_wealth_level_29;
        public static final int ic_wealth_level_3;
        public static final int ic_wealth_level_30;
        public static final int ic_wealth_level_31;
        public static final int ic_wealth_level_32;
        public static final int ic_wealth_level_33;
        public static final int ic_wealth_level_34;
        public static final int ic_wealth_level_35;
        public static final int ic_wealth_level_36;
        public static final int ic_wealth_level_37;
        public static final int ic_wealth_level_38;
        public static final int ic_wealth_level_39;
        public static final int ic_wealth_level_4;
        public static final int ic_wealth_level_40;
        public static final int ic_wealth_level_41;
        public static final int ic_wealth_level_42;
        public static final int ic_wealth_level_43;
        public static final int ic_wealth_level_44;
        public static final int ic_wealth_level_45;
        public static final int ic_wealth_level_46;
        public static final int ic_wealth_level_47;
        public static final int ic_wealth_level_48;
        public static final int ic_wealth_level_49;
        public static final int ic_wealth_level_5;
        public static final int ic_wealth_level_50;
        public static final int ic_wealth_level_6;
        public static final int ic_wealth_level_7;
        public static final int ic_wealth_level_8;
        public static final int ic_wealth_level_9;
        public static final int live_level_left = 0x7f1003eb;

        static {
            ic_charm_level_0 = 0x7f100133;
            ic_charm_level_1 = 0x7f100135;
            ic_charm_level_10 = 0x7f100136;
            ic_charm_level_11 = 0x7f100138;
            ic_charm_level_12 = 0x7f100139;
            ic_charm_level_13 = 0x7f10013a;
            ic_charm_level_14 = 0x7f10013b;
            ic_charm_level_15 = 0x7f10013c;
            ic_charm_level_16 = 0x7f10013d;
            ic_charm_level_17 = 0x7f10013e;
            ic_charm_level_18 = 0x7f10013f;
            ic_charm_level_19 = 0x7f100140;
            ic_charm_level_2 = 0x7f100141;
            ic_charm_level_20 = 0x7f100142;
            ic_charm_level_21 = 0x7f100143;
            ic_charm_level_22 = 0x7f100144;
            ic_charm_level_23 = 0x7f100145;
            ic_charm_level_24 = 0x7f100146;
            ic_charm_level_25 = 0x7f100147;
            ic_charm_level_26 = 0x7f100149;
            ic_charm_level_27 = 0x7f10014a;
            ic_charm_level_28 = 0x7f10014b;
            ic_charm_level_29 = 0x7f10014c;
            ic_charm_level_3 = 0x7f10014d;
            ic_charm_level_30 = 0x7f10014e;
            ic_charm_level_31 = 0x7f10014f;
            ic_charm_level_32 = 0x7f100150;
            ic_charm_level_33 = 0x7f100151;
            ic_charm_level_34 = 0x7f100152;
            ic_charm_level_35 = 0x7f100153;
            ic_charm_level_36 = 0x7f100154;
            ic_charm_level_37 = 0x7f100155;
            ic_charm_level_38 = 0x7f100156;
            ic_charm_level_39 = 0x7f100157;
            ic_charm_level_4 = 0x7f100158;
            ic_charm_level_40 = 0x7f100159;
            ic_charm_level_41 = 0x7f10015b;
            ic_charm_level_42 = 0x7f10015c;
            ic_charm_level_43 = 0x7f10015d;
            ic_charm_level_44 = 0x7f10015e;
            ic_charm_level_45 = 0x7f10015f;
            ic_charm_level_46 = 0x7f100160;
            ic_charm_level_47 = 0x7f100161;
            ic_charm_level_48 = 0x7f100162;
            ic_charm_level_49 = 0x7f100163;
            ic_charm_level_5 = 0x7f100164;
            ic_charm_level_50 = 0x7f100165;
            ic_charm_level_6 = 0x7f100167;
            ic_charm_level_7 = 0x7f100168;
            ic_charm_level_8 = 0x7f100169;
            ic_charm_level_9 = 0x7f10016a;
            ic_wealth_level_0 = 0x7f100237;
            ic_wealth_level_1 = 0x7f100239;
            ic_wealth_level_10 = 0x7f10023a;
            ic_wealth_level_11 = 0x7f10023c;
            ic_wealth_level_12 = 0x7f10023d;
            ic_wealth_level_13 = 0x7f10023e;
            ic_wealth_level_14 = 0x7f10023f;
            ic_wealth_level_15 = 0x7f100240;
            ic_wealth_level_16 = 0x7f100241;
            ic_wealth_level_17 = 0x7f100242;
            ic_wealth_level_18 = 0x7f100243;
            ic_wealth_level_19 = 0x7f100244;
            ic_wealth_level_2 = 0x7f100245;
            ic_wealth_level_20 = 0x7f100246;
            ic_wealth_level_21 = 0x7f100247;
            ic_wealth_level_22 = 0x7f100248;
            ic_wealth_level_23 = 0x7f100249;
            ic_wealth_level_24 = 0x7f10024a;
            ic_wealth_level_25 = 0x7f10024b;
            ic_wealth_level_26 = 0x7f10024d;
            ic_wealth_level_27 = 0x7f10024e;
            ic_wealth_level_28 = 0x7f10024f;
            ic_wealth_level_29 = 0x7f100250;
            ic_wealth_level_3 = 0x7f100251;
            ic_wealth_level_30 = 0x7f100252;
            ic_wealth_level_31 = 0x7f100253;
            ic_wealth_level_32 = 0x7f100254;
            ic_wealth_level_33 = 0x7f100255;
            ic_wealth_level_34 = 0x7f100256;
            ic_wealth_level_35 = 0x7f100257;
            ic_wealth_level_36 = 0x7f100258;
            ic_wealth_level_37 = 0x7f100259;
            ic_wealth_level_38 = 0x7f10025a;
            ic_wealth_level_39 = 0x7f10025b;
            ic_wealth_level_4 = 0x7f10025c;
            ic_wealth_level_40 = 0x7f10025d;
            ic_wealth_level_41 = 0x7f10025f;
            ic_wealth_level_42 = 0x7f100260;
            ic_wealth_level_43 = 0x7f100261;
            ic_wealth_level_44 = 0x7f100262;
            ic_wealth_level_45 = 0x7f100263;
            ic_wealth_level_46 = 0x7f100264;
            ic_wealth_level_47 = 0x7f100265;
            ic_wealth_level_48 = 0x7f100266;
            ic_wealth_level_49 = 0x7f100267;
            ic_wealth_level_5 = 0x7f100268;
            ic_wealth_level_50 = 0x7f100269;
            ic_wealth_level_6 = 0x7f10026b;
            ic_wealth_level_7 = 0x7f10026c;
            ic_wealth_level_8 = 0x7f10026d;
            ic_wealth_level_9 = 0x7f10026e;
        }
    }
}
