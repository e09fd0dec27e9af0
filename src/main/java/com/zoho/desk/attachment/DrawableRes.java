package com.zoho.desk.attachment;

import com.zoho.zohoone.R;

/**
 * Drawable ids of the attachment picker's lists, as its adapters name them.
 */
public abstract class DrawableRes {
    public static final int zd_rounded_background = R.drawable.zd_rounded_background;
}
