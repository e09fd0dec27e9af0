/*
 * Builds, once at class load, an int table indexed by ImageView.ScaleType ordinal. CENTER maps to
 * 1, CENTER_CROP to 2 and CENTER_INSIDE to 3.
 */
package com.zoho.desk.image;

import android.widget.ImageView;

public abstract class CenterScaleTypeSwitchMap {

	// Ordinal lookup table for switches over the centering ImageView.ScaleType values.
	public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

	static {
		// Sized by values().length so every ordinal is a valid index; any other scale type keeps
		// the default 0.
		int[] iArr = new int[ImageView.ScaleType.values().length];
		iArr[ImageView.ScaleType.CENTER.ordinal()] = 1;
		iArr[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
		iArr[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
		$SwitchMap$android$widget$ImageView$ScaleType = iArr;
	}
}
