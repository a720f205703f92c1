package com.jalvavex.barakat;

public final class R {
    private R() {}

    public static final class string {
        public static int title_activity_main = 2131623995;
        public static int package_name = 2131623992;
        public static int custom_url_scheme = 2131623990;
        public static int app_name = 2131623964;

        private string() {}
    }

    public static final class raw {
        public static int thalmic_powerup = 2131558400;

        private raw() {}
    }

    public static final class mipmap {
        public static int ic_launcher_round = 2131492866;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher = 2131492864;

        private mipmap() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {}
    }

    public static final class xml {
        public static int file_paths = 2131820545;
        public static int config = 2131820544;

        private xml() {}
    }

    public static final class style {
        public static int AppTheme_NoActionBarLaunch = 2131689479;
        public static int AppTheme_NoActionBar = 2131689478;
        public static int AppTheme = 2131689477;

        private style() {}
    }

    public static final class color {
        public static int ic_launcher_background = 2131034179;

        private color() {}
    }

    public static final class drawable {
        public static int splash = 2131165318;
        public static int ic_launcher_foreground = 2131165302;
        public static int ic_launcher_background = 2131165301;

        private drawable() {}
    }
}
