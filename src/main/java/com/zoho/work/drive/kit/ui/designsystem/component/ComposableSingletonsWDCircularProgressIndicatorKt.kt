/*
 * Holds one stored composable that shows WDCircularProgressIndicator with fixed arguments of 2 dp,
 * 24 dp and 24 dp.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Shared composable content for [WDCircularProgressIndicator] previews.
 */
object ComposableSingletonsWDCircularProgressIndicatorKt {

    internal val lambda_1: @Composable () -> Unit = {
        WDCircularProgressIndicator(2.dp, 24.dp, 24.dp)
    }
}
