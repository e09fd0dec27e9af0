/*
 * Adapter that forwards every call straight to the supplied onClick action.
 */
package com.zoho.sheet.android.reader.feature.properties

private class CollapsedCollabViewClickB(private val onClick: () -> Unit) : () -> Unit {
	override fun invoke() {
		onClick()
	}
}
