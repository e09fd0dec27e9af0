/*
 * Focus-change callback that only logs the current isFocused value as a debug message tagged
 * FocusIssue.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.ui.focus.FocusState

import com.zoho.sheet.android.utils.ZSLogger

internal object ZSGotoViewKtCustomTextField33 : (FocusState) -> Unit {
    override operator fun invoke(it: FocusState) {
    ZSLogger.LOGD("FocusIssue", "isFocused: ${it.isFocused}")
            }
}
