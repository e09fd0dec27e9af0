/*
 * Exposes two drawable resource ids from R.drawable: a circle background and an avatar icon.
 */
package com.zoho.desk.image;

public abstract class ImageDrawables {

	public static final int zd_bg_circle = R.drawable.zd_bg_circle;
	public static final int zd_ic_avatar = R.drawable.zd_ic_avatar;

	public ImageDrawables() {
	}
}
