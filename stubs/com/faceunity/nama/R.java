// Stand-in for FaceUnity nama module R (not served by any registry): written from this app's calls.
package com.faceunity.nama;

/** Ids equal the app's merged ids for the same names (see com.fenlenia.faceunity.R); origin is free for the resources issue to pin. */
public final class R {
    public static final class string {
        public static final int origin = 2131951995;
        public static final int beauty_box_cheek_narrow = 2131951662;
        public static final int beauty_box_cheek_small = 2131951664;
        public static final int beauty_box_cheek_thinning = 2131951665;
        public static final int beauty_box_cheek_v = 2131951666;
        public static final int beauty_box_color_level = 2131951669;
        public static final int beauty_box_eye_bright = 2131951671;
        public static final int beauty_box_eye_enlarge = 2131951673;
        public static final int beauty_box_heavy_blur_fine = 2131951674;
        public static final int beauty_box_intensity_chin = 2131951675;
        public static final int beauty_box_intensity_forehead = 2131951676;
        public static final int beauty_box_intensity_mouth = 2131951677;
        public static final int beauty_box_intensity_nose = 2131951678;
        public static final int beauty_box_red_level = 2131951680;
        public static final int beauty_box_sharpen = 2131951681;
        public static final int beauty_box_tooth_whiten = 2131951682;
        public static final int beauty_micro_nasolabial = 2131951694;
        public static final int beauty_micro_pouch = 2131951696;
    }
}
