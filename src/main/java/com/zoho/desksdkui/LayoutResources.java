/*
 * Re-exposes layout resource ids, each copied from the R.layout entry of the same name, for calls
 * that inflate a layout by id.
 */
package com.zoho.desksdkui;

/**
 * The class is abstract, so it cannot be constructed directly, and its seven ids are read
 * statically.
 */
public abstract class LayoutResources {
    public static final int zd_bottom_sheet_private_public_switcher = R.layout.zd_bottom_sheet_private_public_switcher;
    public static final int zd_color_picker = R.layout.zd_color_picker;
    public static final int zd_detailed_chip_view = R.layout.zd_detailed_chip_view;
    public static final int zd_no_network = R.layout.zd_no_network;
    public static final int zd_rich_text_features = R.layout.zd_rich_text_features;
    public static final int zd_something_went_wrong = R.layout.zd_something_went_wrong;
    public static final int zd_switcher_view = R.layout.zd_switcher_view;
}
