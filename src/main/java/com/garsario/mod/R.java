package com.garsario.mod;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f050270;
        public static final int purple_500 = 0x7f050271;
        public static final int purple_700 = 0x7f050272;
        public static final int teal_200 = 0x7f05027f;
        public static final int teal_700 = 0x7f050280;
        public static final int white = 0x7f050283;
    }
    public static final class drawable {
        private drawable() {}

        public static final int decoration = 0x7f070082;
        public static final int ic_baseline_touch_app_24 = 0x7f070089;
        public static final int ic_launcher_background = 0x7f07008d;
        public static final int ic_launcher_foreground = 0x7f07008e;
        public static final int iconapp = 0x7f070097;
        public static final int lights = 0x7f070098;
        public static final int stepa = 0x7f0700e0;
        public static final int stepb = 0x7f0700e1;
        public static final int stepc = 0x7f0700e2;
    }
    public static final class id {
        private id() {}

        public static final int btnInstall = 0x7f080062;
        public static final int chbuttoncontinuehsad = 0x7f080070;
        public static final int dkfjdfg83 = 0x7f08009f;
        public static final int dsfij2389f = 0x7f0800a9;
        public static final int gdfdfdfskss = 0x7f0800c9;
        public static final int gonzprogressallayoutbar = 0x7f0800cd;
        public static final int jfd7f3 = 0x7f0800e7;
        public static final int kdfjhdsjfskdgdsfg = 0x7f0800ea;
        public static final int kdjh38jf = 0x7f0800eb;
        public static final int kjdjh73ff3 = 0x7f0800ec;
        public static final int ksjdggddkdd234 = 0x7f0800ed;
        public static final int lgjg844 = 0x7f0800f3;
        public static final int lgjhghfg856 = 0x7f0800f4;
        public static final int selectstepsids = 0x7f08018e;
        public static final int sj8j3dh73d4 = 0x7f080196;
        public static final int textviewoptiononee = 0x7f0801d4;
        public static final int textviewoptiontwoo = 0x7f0801d5;
        public static final int thisscreenfirst = 0x7f0801d6;
        public static final int wrhfhs = 0x7f0801fc;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_fragment_layout_act = 0x7f0d001c;
        public static final int activity_fragment_layout_dow = 0x7f0d001d;
        public static final int activity_fragment_layout_inf = 0x7f0d001e;
        public static final int alert_active = 0x7f0d001f;
        public static final int alert_dow2 = 0x7f0d0020;
        public static final int alert_rate = 0x7f0d0021;
        public static final int skjdgsd6sjds8d = 0x7f0d006e;
        public static final int splashh = 0x7f0d006f;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;
    }
    public static final class string {
        private string() {}

        public static final int how_to_use_of_the_app = 0x7f11002d;
        public static final int title_of_the_app = 0x7f11009b;
        public static final int title_of_the_open = 0x7f11009c;
    }
    public static final class style {
        private style() {}

        public static final int Theme_Gonzmod = 0x7f120218;
    }
    public static final class xml {
        private xml() {}

        public static final int providerfilearch = 0x7f140000;
    }
}
