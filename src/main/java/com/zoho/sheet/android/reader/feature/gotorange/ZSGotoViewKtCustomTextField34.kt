/*
 * Positioning callback that logs a fixed debug message tagged FocusIssue and ignores the layout
 * coordinates it receives.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.ui.layout.LayoutCoordinates

import com.zoho.sheet.android.utils.ZSLogger

internal object ZSGotoViewKtCustomTextField34 : (LayoutCoordinates) -> Unit {
    override operator fun invoke(it: LayoutCoordinates) {
    ZSLogger.LOGD("FocusIssue", "onPositioned")
                    }
}
