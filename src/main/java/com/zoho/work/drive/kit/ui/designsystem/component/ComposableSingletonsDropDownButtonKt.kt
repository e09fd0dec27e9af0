/*
 * Holds one stored composable that renders a DropDownButton titled "Preview" whose item click
 * callback does nothing.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Shared composable content for [DropDownButton] previews.
 */
object ComposableSingletonsDropDownButtonKt {

    internal val lambda_1: @Composable () -> Unit = {
        DropDownButton(
            title = "Preview",
            onItemClick = {}
        )
    }
}
