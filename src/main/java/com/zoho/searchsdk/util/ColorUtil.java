/*
 * Maps the SDK config's clickable-colour code to resources: getAppColor returns a colour resource
 * id and getAppThemeColor a style resource id for the same code, and saturatedColor turns a colour
 * into a very pale tint of it.
 */
package com.zoho.searchsdk.util;

import android.graphics.Color;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

public class ColorUtil {

    /**
     * Codes 1 to 10 select a fixed colour, and any other code, including 0, keeps the accent
     * colour. The result is a resource id, not a colour value, so it must be resolved through
     * Resources.
     */
    public static int getAppColor() {
        int color_clickable = R.color.searchsdk_colorAccent;
        int colorCode = ZohoOneSearchSDK.getZohoOneSearchConfig().getClickableColor();
        if (colorCode == 1) {
            color_clickable = R.color.searchsdk_clickable_red;

        } else if (colorCode == 2) {
            color_clickable = R.color.searchsdk_clickable_green;

        } else if (colorCode == 3) {
            color_clickable = R.color.searchsdk_clickable_yellow;

        } else if (colorCode == 4) {
            color_clickable = R.color.searchsdk_zoho_cliq_first;

        } else if (colorCode == 5) {
            color_clickable = R.color.searchsdk_zoho_cliq_second;

        } else if (colorCode == 6) {
            color_clickable = R.color.searchsdk_zoho_cliq_third;

        } else if (colorCode == 7) {
            color_clickable = R.color.searchsdk_zoho_cliq_fourth;

        } else if (colorCode == 8) {
            color_clickable = R.color.searchsdk_zoho_cliq_fifth;

        } else if (colorCode == 9) {
            color_clickable = R.color.searchsdk_zoho_cliq_sixth;

        } else if (colorCode == 10) {
            color_clickable = R.color.searchsdk_zoho_cliq_seventh;

        }

        return color_clickable;

    }

    /**
     * Uses the same code table as getAppColor, so the two must change together to keep theme and
     * colour matched.
     */
    public static int getAppThemeColor() {

        int color_clickable = R.style.searchsdk_colorAccentTheme;
        int colorCode = ZohoOneSearchSDK.getZohoOneSearchConfig().getClickableColor();
        if (colorCode == 1) {

            color_clickable = R.style.searchsdk_RedTheme;
        } else if (colorCode == 2) {
            color_clickable = R.style.searchsdk_GreenTheme;

        } else if (colorCode == 3) {
            color_clickable = R.style.searchsdk_YellowTheme;

        } else if (colorCode == 4) {
            color_clickable = R.style.searchsdk_Cliq1Theme;

        } else if (colorCode == 5) {
            color_clickable = R.style.searchsdk_Cliq2Theme;

        } else if (colorCode == 6) {
            color_clickable = R.style.searchsdk_Cliq3Theme;

        } else if (colorCode == 7) {
            color_clickable = R.style.searchsdk_Cliq4Theme;

        } else if (colorCode == 8) {
            color_clickable = R.style.searchsdk_Cliq5Theme;

        } else if (colorCode == 9) {
            color_clickable = R.style.searchsdk_Cliq6Theme;

        } else if (colorCode == 10) {
            color_clickable = R.style.searchsdk_Cliq7Theme;

        }

        return color_clickable;
    }

    /**
     * Cuts saturation to a tenth and sets value to 100, which HSVToColor clamps to full
     * brightness, e.g. HSV (200, 0.8, 0.5) becomes (200, 0.08, 1).
     */
    public static int saturatedColor(int color) {
        // Holds hue, saturation and value as filled by colorToHSV.
        float []hSL = new float[3];
        Color.colorToHSV(color,hSL);
        hSL[1]=hSL[1]/10;
        hSL[2]=100;
        return Color.HSVToColor(hSL);
    }
}
