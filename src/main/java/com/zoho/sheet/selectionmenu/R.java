package com.zoho.sheet.selectionmenu;

    public final class R {
        private R() {}
        public static final class attr {
            public static final int maxHeight = 0x7f0403c8;

            private attr() {}
        }
        public static final class color {
            public static final int sm_icon_color = 0x7f0607b2;
            public static final int sm_tint_76_percent = 0x7f0607b3;
            public static final int sm_zs_background_color = 0x7f0607b4;
            public static final int sm_zs_text_color = 0x7f0607b5;

            private color() {}
        }
        public static final class dimen {
            public static final int context_menu_margin_bottom = 0x7f0700be;
            public static final int context_menu_margin_right = 0x7f0700bf;
            public static final int selection_menu_elevation = 0x7f070548;
            public static final int selection_menu_first_item_padding_start = 0x7f070549;
            public static final int selection_menu_height = 0x7f07054a;
            public static final int selection_menu_item_bottom_padding = 0x7f07054b;
            public static final int selection_menu_item_more_padding_start = 0x7f07054c;
            public static final int selection_menu_item_more_padding_top_bottom = 0x7f07054d;
            public static final int selection_menu_item_padding_end = 0x7f07054e;
            public static final int selection_menu_item_padding_start = 0x7f07054f;
            public static final int selection_menu_item_top_padding = 0x7f070550;
            public static final int selection_menu_last_before_item_padding_end = 0x7f070551;
            public static final int selection_menu_last_item_padding_end = 0x7f070552;
            public static final int selection_menu_last_item_padding_start = 0x7f070553;
            public static final int selection_menu_more_icon_dimension = 0x7f070554;
            public static final int selection_menu_secondary_height = 0x7f070555;
            public static final int selection_menu_secondary_scroll_height = 0x7f070556;
            public static final int selection_menu_text_size = 0x7f070557;
            public static final int selection_menu_width = 0x7f070558;

            private dimen() {}
        }
        public static final class drawable {
            public static final int sm_context_menu_bg = 0x7f080621;
            public static final int sm_ic_arrow_tip_right = 0x7f080622;
            public static final int sm_ic_back = 0x7f080623;
            public static final int sm_ic_more_vert = 0x7f080624;

            private drawable() {}
        }
        public static final class id {
            public static final int context_menu_layout = 0x7f0a02b2;
            public static final int context_menu_moreoptions = 0x7f0a02b3;
            public static final int primary_context_menu = 0x7f0a090d;
            public static final int secondary_context_menu = 0x7f0a0a36;
            public static final int secondary_context_menu_parentview = 0x7f0a0a37;
            public static final int secondary_context_menu_scrollview = 0x7f0a0a38;

            private id() {}
        }
        public static final class styleable {
            public static final int[] CustomScrollView = {
                    0x7f0403c8
            };
            public static final int CustomScrollView_maxHeight = 0;

            private styleable() {}
        }
        public static final class transition {
            public static final int sm_context_menu_transition = 0x7f170003;

            private transition() {}
        }
    }
