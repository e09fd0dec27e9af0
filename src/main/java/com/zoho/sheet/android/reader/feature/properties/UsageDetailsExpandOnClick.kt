/*
 * Click callback that opens the usage details by setting the expanded state to true.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState

private class UsageDetailsExpandOnClick(private val expanded: MutableState<Boolean>) :
	() -> Unit {
	override fun invoke() {
		expanded.value = true
	}
}
