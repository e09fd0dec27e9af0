/*
 * Sorts the activity's current window into separate width and height size classes for Compose
 * layouts. Bounds come from WindowMetricsCalculator in pixels, are turned into dp with the current
 * density, and then each axis is bucketed into a WindowSize.
 */
@file:JvmName("WindowSizeKt")

package com.zoho.sheet.android.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator
import com.zoho.sheet.android.utils.WindowSize.WindowSizeType.COMPACT
import com.zoho.sheet.android.utils.WindowSize.WindowSizeType.EXPANDED
import com.zoho.sheet.android.utils.WindowSize.WindowSizeType.MEDIUM

@Composable
fun Activity.rememberWindowSizeClass(): WindowSize {
    // Window metrics are recomputed whenever the configuration changes
    val configuration = LocalConfiguration.current
    val layoutMetrics = remember(configuration) {
        WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this)
    }
    val windowDpSize = with(LocalDensity.current) {
        layoutMetrics.bounds.toComposeRect().size.toDpSize()
    }
    val dp = windowDpSize.width
    // Width under 600dp is COMPACT, under 840dp MEDIUM, otherwise EXPANDED; for example, 700dp
    // gives MEDIUM.
    val widthWindowSize = when {
        dp < 600.dp -> {
            COMPACT
        }
        dp < 840.dp -> {
            MEDIUM
        }
        else -> {
            EXPANDED
        }
    }
    val dp1 = windowDpSize.height
    // Height uses its own limits of 480dp and 900dp, and the comparisons are strict, so exactly
    // 480dp is already MEDIUM.
    val heightWindowSize = when {
        dp1 < 480.dp -> {
            COMPACT
        }
        dp1 < 900.dp -> {
            MEDIUM
        }
        else -> {
            EXPANDED
        }
    }
    return WindowSize(widthWindowSizeType = widthWindowSize, heightWindowSizeType = heightWindowSize)
}
