/*
 * Styleable attribute array for ZDCircularImageView, with the index of each attribute within it,
 * for reading a TypedArray obtained with this array.
 */
package com.zoho.desk.image;

public abstract class CircularImageViewStyleable {

	public static final int[] ZDCircularImageView = {R.attr.drawable, R.attr.name, R.attr.photoUrl, R.attr.showNameWithImage, R.attr.signature, R.attr.strokeCircleColor, R.attr.strokeVisibility, R.attr.textColor, R.attr.textSize};
	/**
	 * Each index must match its attribute's position in the array above; reordering the array
	 * without renumbering these reads the wrong attribute.
	 */
	public static final int ZDCircularImageView_drawable = 0;
	public static final int ZDCircularImageView_name = 1;
	public static final int ZDCircularImageView_photoUrl = 2;
	public static final int ZDCircularImageView_showNameWithImage = 3;
	public static final int ZDCircularImageView_signature = 4;
	public static final int ZDCircularImageView_strokeCircleColor = 5;
	public static final int ZDCircularImageView_strokeVisibility = 6;
	public static final int ZDCircularImageView_textColor = 7;
	public static final int ZDCircularImageView_textSize = 8;

	public CircularImageViewStyleable() {
	}
}
