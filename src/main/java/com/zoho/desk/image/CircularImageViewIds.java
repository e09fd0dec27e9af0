/*
 * Holds one int constant named ZDCircularImageView, given as a literal value.
 */
package com.zoho.desk.image;

public abstract class CircularImageViewIds {

	public static final int ZDCircularImageView = 2132084166;

	public CircularImageViewIds() {
	}
}
