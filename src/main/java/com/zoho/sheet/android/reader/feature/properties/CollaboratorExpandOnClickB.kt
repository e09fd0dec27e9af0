/*
 * Callback that only opens the shared expanded flag, so repeated calls leave it true.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState

private class CollaboratorExpandOnClickB(private val expanded: MutableState<Boolean>) :
	() -> Unit {
	override fun invoke() {
		expanded.value = true
	}
}
