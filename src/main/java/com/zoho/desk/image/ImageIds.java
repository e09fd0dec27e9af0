/*
 * Exposes view ids from R.id for the image views: the desk image and name views, ring, the
 * image-text, image and zoomable image views, the placeholder icon and the progress view.
 */
package com.zoho.desk.image;

public abstract class ImageIds {

	public static final int desk_image_view = R.id.desk_image_view;
	public static final int desk_name = R.id.desk_name;
	public static final int ring = R.id.ring;
	public static final int zdITTextView = R.id.zdITTextView;
	public static final int zdITZDImageView = R.id.zdITZDImageView;
	public static final int zdITZDZoomableImageView = R.id.zdITZDZoomableImageView;
	public static final int zdPlaceholderIcon = R.id.zdPlaceholderIcon;
	public static final int zdProgressView = R.id.zdProgressView;

	public ImageIds() {
	}
}
