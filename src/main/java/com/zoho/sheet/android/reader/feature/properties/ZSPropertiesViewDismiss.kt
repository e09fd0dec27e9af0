/*
 * Dismiss callback that tells the view model to hide the properties view.
 */
package com.zoho.sheet.android.reader.feature.properties

private class ZSPropertiesViewDismiss(private val viewModel: ZSPropertiesViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.setShowProperties(false)
	}
}
