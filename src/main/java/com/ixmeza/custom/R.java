package com.ixmeza.custom;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int circle_progress = 2130968825;
        public static final int circle_progress_bg_color = 2130968826;
        public static final int circle_progress_default = 2130968827;
        public static final int circle_progress_max = 2130968828;
        public static final int circle_progress_normal_color = 2130968829;
        public static final int circle_progress_progress_color = 2130968830;
        public static final int circle_progress_stroke_width = 2130968831;
        public static final int circle_progress_style = 2130968832;
        public static final int circle_progress_text_color = 2130968833;
        public static final int circle_progress_text_size = 2130968834;
        public static final int circle_progress_text_typeface = 2130968835;
        public static final int circle_progress_text_unit = 2130968836;
        public static final int custom_layout_appearance = 2130968996;
        public static final int custom_layout_gravity = 2130968997;
        public static final int custom_layout_radius = 2130968998;
        public static final int custom_layout_square = 2130968999;
        public static final int font_stroke_width = 2130969217;
        public static final int font_typeface = 2130969218;
        public static final int indicator_count = 2130969275;
        public static final int indicator_drawable_normal = 2130969276;
        public static final int indicator_drawable_select = 2130969277;
        public static final int indicator_height = 2130969278;
        public static final int indicator_margin = 2130969279;
        public static final int indicator_width = 2130969282;
        public static final int max_height_mode = 2130969563;
        public static final int max_height_ratio = 2130969564;
        public static final int max_height_size = 2130969565;
        public static final int max_width_mode = 2130969566;
        public static final int max_width_ratio = 2130969567;
        public static final int max_width_size = 2130969568;
        public static final int xAlignmentLength = 2130970178;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int shape_dot_normal = 2131231618;
        public static final int shape_dot_select = 2131231619;
    }

    public static final class id {
        private id() {
        }

        public static final int AT_MOST = 2131361793;
        public static final int EXACTLY = 2131361803;
        public static final int FILL = 2131361804;
        public static final int STROKE = 2131361816;
        public static final int UNSPECIFIED = 2131361822;
        public static final int circle = 2131362159;
        public static final int round = 2131364082;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AlignmentTextView = new int[]{attr.xAlignmentLength};

        public static final int AlignmentTextView_xAlignmentLength = 0;

        public static final int[] CircleProgressView = new int[]{
                attr.circle_progress, attr.circle_progress_bg_color, attr.circle_progress_default,
                attr.circle_progress_max, attr.circle_progress_normal_color, attr.circle_progress_progress_color,
                attr.circle_progress_stroke_width, attr.circle_progress_style, attr.circle_progress_text_color,
                attr.circle_progress_text_size, attr.circle_progress_text_typeface, attr.circle_progress_text_unit
        };

        public static final int CircleProgressView_circle_progress = 0;
        public static final int CircleProgressView_circle_progress_bg_color = 1;
        public static final int CircleProgressView_circle_progress_default = 2;
        public static final int CircleProgressView_circle_progress_max = 3;
        public static final int CircleProgressView_circle_progress_normal_color = 4;
        public static final int CircleProgressView_circle_progress_progress_color = 5;
        public static final int CircleProgressView_circle_progress_stroke_width = 6;
        public static final int CircleProgressView_circle_progress_style = 7;
        public static final int CircleProgressView_circle_progress_text_color = 8;
        public static final int CircleProgressView_circle_progress_text_size = 9;
        public static final int CircleProgressView_circle_progress_text_typeface = 10;
        public static final int CircleProgressView_circle_progress_text_unit = 11;

        public static final int[] CustomConstraintLayout = new int[]{
                attr.custom_layout_appearance, attr.custom_layout_gravity, attr.custom_layout_radius,
                attr.custom_layout_square
        };

        public static final int CustomConstraintLayout_custom_layout_appearance = 0;
        public static final int CustomConstraintLayout_custom_layout_gravity = 1;
        public static final int CustomConstraintLayout_custom_layout_radius = 2;
        public static final int CustomConstraintLayout_custom_layout_square = 3;

        public static final int[] CustomFrameLayout = new int[]{
                attr.custom_layout_appearance, attr.custom_layout_gravity, attr.custom_layout_radius,
                attr.custom_layout_square
        };

        public static final int CustomFrameLayout_custom_layout_appearance = 0;
        public static final int CustomFrameLayout_custom_layout_gravity = 1;
        public static final int CustomFrameLayout_custom_layout_radius = 2;
        public static final int CustomFrameLayout_custom_layout_square = 3;

        public static final int[] CustomImageView = new int[]{
                attr.custom_layout_appearance, attr.custom_layout_gravity, attr.custom_layout_radius,
                attr.custom_layout_square
        };

        public static final int CustomImageView_custom_layout_appearance = 0;
        public static final int CustomImageView_custom_layout_gravity = 1;
        public static final int CustomImageView_custom_layout_radius = 2;
        public static final int CustomImageView_custom_layout_square = 3;

        public static final int[] CustomLinearLayout = new int[]{
                attr.custom_layout_appearance, attr.custom_layout_gravity, attr.custom_layout_radius,
                attr.custom_layout_square
        };

        public static final int CustomLinearLayout_custom_layout_appearance = 0;
        public static final int CustomLinearLayout_custom_layout_gravity = 1;
        public static final int CustomLinearLayout_custom_layout_radius = 2;
        public static final int CustomLinearLayout_custom_layout_square = 3;

        public static final int[] CustomRelativeLayout = new int[]{
                attr.custom_layout_appearance, attr.custom_layout_gravity, attr.custom_layout_radius,
                attr.custom_layout_square
        };

        public static final int CustomRelativeLayout_custom_layout_appearance = 0;
        public static final int CustomRelativeLayout_custom_layout_gravity = 1;
        public static final int CustomRelativeLayout_custom_layout_radius = 2;
        public static final int CustomRelativeLayout_custom_layout_square = 3;

        public static final int[] EditTextTypeface = new int[]{
                attr.font_stroke_width, attr.font_typeface
        };

        public static final int EditTextTypeface_font_stroke_width = 0;
        public static final int EditTextTypeface_font_typeface = 1;

        public static final int[] IndicatorLayout = new int[]{
                attr.indicator_count, attr.indicator_drawable_normal, attr.indicator_drawable_select,
                attr.indicator_height, attr.indicator_margin, 2130969280,
                2130969281, attr.indicator_width
        };

        public static final int IndicatorLayout_indicator_count = 0;
        public static final int IndicatorLayout_indicator_drawable_normal = 1;
        public static final int IndicatorLayout_indicator_drawable_select = 2;
        public static final int IndicatorLayout_indicator_height = 3;
        public static final int IndicatorLayout_indicator_margin = 4;
        public static final int IndicatorLayout_indicator_normal = 5;
        public static final int IndicatorLayout_indicator_select = 6;
        public static final int IndicatorLayout_indicator_width = 7;

        public static final int[] MaxConstraintLayout = new int[]{
                attr.max_height_mode, attr.max_height_ratio, attr.max_height_size,
                attr.max_width_mode, attr.max_width_ratio, attr.max_width_size
        };

        public static final int[] MaxFrameLayout = new int[]{
                attr.max_height_mode, attr.max_height_ratio, attr.max_height_size,
                attr.max_width_mode, attr.max_width_ratio, attr.max_width_size
        };

        public static final int[] MaxLinearLayout = new int[]{
                attr.max_height_mode, attr.max_height_ratio, attr.max_height_size,
                attr.max_width_mode, attr.max_width_ratio, attr.max_width_size
        };

        public static final int[] MaxRelativeLayout = new int[]{
                attr.max_height_mode, attr.max_height_ratio, attr.max_height_size,
                attr.max_width_mode, attr.max_width_ratio, attr.max_width_size
        };

        public static final int MaxConstraintLayout_max_height_mode = 0;
        public static final int MaxConstraintLayout_max_height_ratio = 1;
        public static final int MaxConstraintLayout_max_height_size = 2;
        public static final int MaxConstraintLayout_max_width_mode = 3;
        public static final int MaxConstraintLayout_max_width_ratio = 4;
        public static final int MaxConstraintLayout_max_width_size = 5;

        public static final int MaxFrameLayout_max_height_mode = 0;
        public static final int MaxFrameLayout_max_height_ratio = 1;
        public static final int MaxFrameLayout_max_height_size = 2;
        public static final int MaxFrameLayout_max_width_mode = 3;
        public static final int MaxFrameLayout_max_width_ratio = 4;
        public static final int MaxFrameLayout_max_width_size = 5;

        public static final int MaxLinearLayout_max_height_mode = 0;
        public static final int MaxLinearLayout_max_height_ratio = 1;
        public static final int MaxLinearLayout_max_height_size = 2;
        public static final int MaxLinearLayout_max_width_mode = 3;
        public static final int MaxLinearLayout_max_width_ratio = 4;
        public static final int MaxLinearLayout_max_width_size = 5;

        public static final int MaxRelativeLayout_max_height_mode = 0;
        public static final int MaxRelativeLayout_max_height_ratio = 1;
        public static final int MaxRelativeLayout_max_height_size = 2;
        public static final int MaxRelativeLayout_max_width_mode = 3;
        public static final int MaxRelativeLayout_max_width_ratio = 4;
        public static final int MaxRelativeLayout_max_width_size = 5;

        public static final int[] TextViewTypeface = new int[]{
                attr.font_stroke_width, attr.font_typeface
        };

        public static final int TextViewTypeface_font_stroke_width = 0;
        public static final int TextViewTypeface_font_typeface = 1;
    }
}
