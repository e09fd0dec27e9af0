/*
 * Layout callback that stores the measured size of the element it is attached to in shared state,
 * converting the integer size to a float Size, so 120 by 40 becomes 120f by 40f.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

private class UsageDetailsCoordinatesSize(private val textComposeSize: MutableState<Size>) :
	(LayoutCoordinates) -> Unit {
	override fun invoke(coordinates: LayoutCoordinates) {
		textComposeSize.value = coordinates.size.toSize()
	}
}
