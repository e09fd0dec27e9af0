/*
 * Exposes two layout resource ids from R.layout: the image-text view and the circular agent
 * layout.
 */
package com.zoho.desk.image;

public abstract class ImageLayouts {

	public static final int zd_image_text_view = R.layout.zd_image_text_view;
	public static final int zd_circular_agent = R.layout.zd_circular_agent;

	public ImageLayouts() {
	}
}
