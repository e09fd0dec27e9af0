package com.zoho.sheet.android.zscomponents;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static final int cd_zs_alert_dialog_close_button=2132017743;

        public static final int zs_viewpager=2132021940;

        public static final int cd_sheet_list_expand_icon = 2132017742;

    }

    public static final class dimen{

        private dimen(){}

        public static final int bottom_sheet_collapsed_height=2131165312;
    }

    public static final class drawable{
        private drawable(){}

        public static final int zs_comp_ic_back= 2131232755;

        public static final int zs_comp_ic_close = 2131232756;

        public static final int zs_ic_microphone = 2131232886;

        public static final int zs_ic_minus = 2131232887;

        public static final int zs_ic_plus= 2131232898;

    }

    public static final class color {

        private color() {}

        public static final int icon_color=2131100441;

        public static final int mic_icon_color = 2131101110;

    }

    public  static final class font {
        private font(){}

        public static final int latoregular=2131296256;

    }
}
