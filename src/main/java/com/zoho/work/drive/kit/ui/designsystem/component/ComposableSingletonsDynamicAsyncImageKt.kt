/*
 * Keeps one stored composable that shows DynamicAsyncImage with a fixed sample image address, a
 * colour read from a resource, and packed mode switched off.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import com.zoho.work.drive.kit.core.ui.resources.R

import k2.d_2

/**
 * Shared composable content for [DynamicAsyncImage] previews.
 */
object ComposableSingletonsDynamicAsyncImageKt {

    /**
     * currentComposer may only be read from composable code, which this lambda is, so it must be
     * invoked inside a composition.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DynamicAsyncImage(
            imageUrl = "https://photos.example/file?t=user&ID=1234567&fs=thumb&nps=404",
            accessToken = "",
            modeColorKey = d_2.c(R.color.wd_green_color, currentComposer, 0),
            packedMode = false
        )
    }
}
