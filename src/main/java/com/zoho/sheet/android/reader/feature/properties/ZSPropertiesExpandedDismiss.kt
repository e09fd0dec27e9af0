/*
 * Dismiss callback that hides the properties view through the view model.
 */
package com.zoho.sheet.android.reader.feature.properties

private class ZSPropertiesExpandedDismiss(private val viewModel: ZSPropertiesViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.setShowProperties(false)
	}
}
