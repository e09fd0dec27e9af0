/*
 * Holds one shared composable lambda that shows the localized feedback submit label as 14sp text
 * in a row scope.
 */
package com.zoho.searchsdk.zia.compose.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.searchsdk.R

internal object ComposableSingletonsZiaFeedbackSheet {

    /**
     * As an object property, this is built once and the same instance is handed to every
     * row-scoped slot that uses it.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.searchsdk_zia_feedback_submit),
            fontSize = 14.sp
        )
    }
}
