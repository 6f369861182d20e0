package com.github.renrelor;

/**
 * Defines all application resources.
 */
public final class R {
    private R() {
    }

    /**
     * Defines colors.
     */
    public static final class color {
        public static int colorAccent = 0x7f060034;
        public static int colorPrimary = 0x7f060035;
        public static int colorPrimaryDark = 0x7f060036;

        private color() {
        }
    }

    /**
     * Defines dimensions.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070052;
        public static int activity_vertical_margin = 0x7f070053;

        private dimen() {
        }
    }

    /**
     * Defines drawables.
     */
    public static final class drawable {
        public static int ic_pause = 0x7f0800e4;
        public static int ic_play_arrow = 0x7f0800e5;
        public static int ic_skip_next_off = 0x7f0800e6;
        public static int ic_skip_next_on = 0x7f0800e7;
        public static int ic_skip_prev_off = 0x7f0800e8;
        public static int ic_skip_prev_on = 0x7f0800e9;

        private drawable() {
        }
    }

    /**
     * Defines IDs.
     */
    public static final class id {
        public static int button = 0x7f0a007d;
        public static int progress = 0x7f0a01b4;

        private id() {
        }
    }

    /**
     * Defines layout resources.
     */
    public static final class layout {
        public static int activity_main = 0x7f0d001d;

        private layout() {
        }
    }

    /**
     * Defines mipmap resources.
     */
    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0001;

        private mipmap() {
        }
    }

    /**
     * Defines string resources.
     */
    public static final class string {
        public static int app_name = 0x7f12002d;

        private string() {
        }
    }

    /**
     * Defines styles.
     */
    public static final class style {
        public static int AppTheme = 0x7f130008;

        private style() {
        }
    }

}
