/*
 * Click callback that sets the shared expanded state to true and never sets it back to false.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState

private class CollaboratorExpandOnClickA(private val expanded: MutableState<Boolean>) :
	() -> Unit {
	override fun invoke() {
		expanded.value = true
	}
}
