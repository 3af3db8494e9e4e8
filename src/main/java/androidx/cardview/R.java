package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int cardBackgroundColor = 2130968735;
        public static final int cardCornerRadius = 2130968736;
        public static final int cardElevation = 2130968737;
        public static final int cardMaxElevation = 2130968739;
        public static final int cardPreventCornerOverlap = 2130968740;
        public static final int cardUseCompatPadding = 2130968741;
        public static final int cardViewStyle = 2130968742;
        public static final int contentPadding = 2130968856;
        public static final int contentPaddingBottom = 2130968857;
        public static final int contentPaddingLeft = 2130968859;
        public static final int contentPaddingRight = 2130968860;
        public static final int contentPaddingTop = 2130968862;
    }

    public static final class color {
        private color() {}

        public static final int cardview_dark_background = 2131099690;
        public static final int cardview_light_background = 2131099691;
        public static final int cardview_shadow_end_color = 2131099692;
        public static final int cardview_shadow_start_color = 2131099693;
    }

    public static final class dimen {
        private dimen() {}

        public static final int cardview_compat_inset_shadow = 2131166027;
        public static final int cardview_default_elevation = 2131166028;
        public static final int cardview_default_radius = 2131166029;
    }

    public static final class style {
        private style() {}

        public static final int Base_CardView = 2131951630;
        public static final int CardView = 2131951845;
        public static final int CardView_Dark = 2131951846;
        public static final int CardView_Light = 2131951847;
    }

    public static final class styleable {
        private styleable() {}

        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f04009f, 0x7f0400a0, 0x7f0400a1,
            0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f040118, 0x7f040119,
            0x7f04011b, 0x7f04011c, 0x7f04011e
        };
    }
}
