/*
 * Wraps a given click action and forwards each invocation to it unchanged.
 */
package com.zoho.sheet.android.reader.feature.properties

private class CollapsedCollabViewClickA(private val onClick: () -> Unit) : () -> Unit {
	override fun invoke() {
		onClick()
	}
}
