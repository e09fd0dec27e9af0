/*
 * Shows a small looping loader animation from a raw resource at a fixed 50 by 20 dp, tagged for UI
 * tests.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.work.drive.kit.core.ui.resources.R

@Composable
fun LoadingAnimation(modifier: Modifier){
    // The animation comes from the shared resources module's raw folder and draws nothing until it
    // has loaded.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.new_loading_animation))
    // IterateForever restarts progress each time it reaches the end, so the loader spins until it
    // leaves the composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    // The caller's modifier comes first, so a size it already sets takes priority over the 50 by
    // 20 dp default.
    LottieAnimation(
        composition,
        { progress },
        modifier = modifier
            .size(50.dp, 20.dp)
            .testTag("search_loader")
    )
}
