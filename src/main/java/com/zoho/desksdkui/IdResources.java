/*
 * Re-exposes view id resources as public static int constants, each copied from the R.id entry of
 * the same name. Callers use them wherever Android expects a view id, such as findViewById.
 */
package com.zoho.desksdkui;

/**
 * The class is abstract, so it cannot be constructed with new, and all access is through the
 * static fields.
 */
public abstract class IdResources {
    /**
     * These five ids have no zd prefix, and some are upper-case or camelCase (CIRCLE,
     * customColorPicker). The field names copy the R.id names exactly, so renaming a view id means
     * renaming both.
     */
    public static final int customColorPicker = R.id.customColorPicker;
    public static final int CIRCLE = R.id.CIRCLE;
    public static final int LINE = R.id.LINE;
    public static final int RECTANGLE = R.id.RECTANGLE;
    public static final int ok = R.id.ok;


    /**
     * The zdNoNetwork, zdPrivate, zdPublic, zdSomethingWentWrong, zdSwitcher, zdTV and zdTryAgain
     * ids use camelCase after zd. The later ids use zd_ with underscores.
     */
    public static final int zdNoNetworkIcon = R.id.zdNoNetworkIcon;
    public static final int zdNoNetworkText = R.id.zdNoNetworkText;
    public static final int zdNoNetworkTryAgainButton = R.id.zdNoNetworkTryAgainButton;
    public static final int zdPrivateContainer = R.id.zdPrivateContainer;
    public static final int zdPrivateIcon = R.id.zdPrivateIcon;
    public static final int zdPublicContainer = R.id.zdPublicContainer;
    public static final int zdPublicIcon = R.id.zdPublicIcon;
    public static final int zdSomethingWentWrongDescription = R.id.zdSomethingWentWrongDescription;
    public static final int zdSomethingWentWrongIcon = R.id.zdSomethingWentWrongIcon;
    public static final int zdSomethingWentWrongText = R.id.zdSomethingWentWrongText;
    public static final int zdSwitcherContainer = R.id.zdSwitcherContainer;
    public static final int zdSwitcherDropDown = R.id.zdSwitcherDropDown;
    public static final int zdSwitcherText = R.id.zdSwitcherText;
    public static final int zdTVPrivateDescription = R.id.zdTVPrivateDescription;
    public static final int zdTVPrivateTitle = R.id.zdTVPrivateTitle;
    public static final int zdTVPublicDescription = R.id.zdTVPublicDescription;
    public static final int zdTVPublicTitle = R.id.zdTVPublicTitle;
    public static final int zdTryAgainButton = R.id.zdTryAgainButton;
    /**
     * zd_bold through zd_underline share stems with zd_ic_ drawables in DrawableResources. A view
     * id and a drawable id with the same stem are different ints.
     */
    public static final int zd_bold = R.id.zd_bold;
    public static final int zd_bullet = R.id.zd_bullet;
    public static final int zd_color = R.id.zd_color;
    /**
     * The zd_detailed_chip_view_ ids share their prefix with the zd_detailed_chip_view layout in
     * LayoutResources.
     */
    public static final int zd_detailed_chip_view_circular_image = R.id.zd_detailed_chip_view_circular_image;

    public static final int zd_detailed_chip_view_content = R.id.zd_detailed_chip_view_content;
    public static final int zd_detailed_chip_view_delete_button = R.id.zd_detailed_chip_view_delete_button;
    public static final int zd_detailed_chip_view_info = R.id.zd_detailed_chip_view_info;
    public static final int zd_detailed_chip_view_info_layout = R.id.zd_detailed_chip_view_info_layout;
    public static final int zd_detailed_chip_view_name = R.id.zd_detailed_chip_view_name;
    public static final int zd_detailed_chip_view_parent = R.id.zd_detailed_chip_view_parent;
    public static final int zd_italic = R.id.zd_italic;

    public static final int zd_number = R.id.zd_number;
    public static final int zd_strike = R.id.zd_strike;
    public static final int zd_underline = R.id.zd_underline;
}
