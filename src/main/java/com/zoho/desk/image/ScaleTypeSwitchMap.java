/*
 * Builds, once at class load, an int table indexed by ImageView.ScaleType ordinal: CENTER maps to
 * 1, CENTER_CROP to 2, CENTER_INSIDE to 3 and FIT_CENTER to 4.
 */
package com.zoho.desk.image;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {

	// Ordinal lookup table for switches over ImageView.ScaleType.
	public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

	static {
		// Sized by values().length so every ordinal is a valid index; any other scale type keeps
		// the default 0.
		int[] iArr = new int[ImageView.ScaleType.values().length];
		iArr[ImageView.ScaleType.CENTER.ordinal()] = 1;
		iArr[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
		iArr[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
		iArr[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
		$SwitchMap$android$widget$ImageView$ScaleType = iArr;
	}
}
