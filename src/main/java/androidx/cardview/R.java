package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130903194;
        public static int cardCornerRadius = 2130903195;
        public static int cardElevation = 2130903196;
        public static int cardMaxElevation = 2130903198;
        public static int cardPreventCornerOverlap = 2130903199;
        public static int cardUseCompatPadding = 2130903200;
        public static int cardViewStyle = 2130903201;
        public static int contentPadding = 2130903360;
        public static int contentPaddingBottom = 2130903361;
        public static int contentPaddingLeft = 2130903363;
        public static int contentPaddingRight = 2130903364;
        public static int contentPaddingTop = 2130903366;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131034164;
        public static int cardview_light_background = 2131034165;
        public static int cardview_shadow_end_color = 2131034166;
        public static int cardview_shadow_start_color = 2131034167;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131099735;
        public static int cardview_default_elevation = 2131099736;
        public static int cardview_default_radius = 2131099737;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2131820561;
        public static int CardView = 2131820844;
        public static int CardView_Dark = 2131820845;
        public static int CardView_Light = 2131820846;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CardView = {16843071, 16843072, 2130903194, 2130903195, 2130903196, 2130903198, 2130903199, 2130903200, 2130903360, 2130903361, 2130903363, 2130903364, 2130903366};
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
