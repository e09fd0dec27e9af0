/*
 * Shows an empty-state column: a looping animation loaded from a bundled asset, followed by up to
 * two centered lines of text. Each text line is drawn only when its string is non-empty, and the
 * second line responds to taps only when a click handler is passed. Test tags on the column, the
 * animation and both texts let UI tests find each part.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.work.drive.kit.ui.designsystem.theme.colorAstral

@Composable
fun EmptyScreen(
    modifier : Modifier = Modifier,
    infoFirst : String,
    infoSecond : String = "",
    onClick: (() -> Unit)? = null
){
    // The caller's modifier is applied first, so it can add padding or a height while the column
    // still fills the width and centers its children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("search_empty_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously from the assets folder, so the animation draws
        // nothing until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("no_files.json"))
        // IterateForever keeps running progress from 0 to 1 again and again, so the animation
        // loops for as long as this screen is shown.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever,
        )
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.testTag("search_empty_screen_no_files_animation")
        )
        // An empty infoFirst skips this text, so passing "" shows only the animation.
        if(infoFirst.isNotEmpty())
            Text(
                text = infoFirst,
                modifier = Modifier.testTag("search_empty_screen_text"),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 1.5.em,
            )
        // infoSecond defaults to "", so a caller that passes onClick but leaves out infoSecond
        // gets no tappable text.
        if(infoSecond.isNotEmpty())
            Text(
                text = infoSecond,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickable(onClick != null) {
                        // clickable is enabled only when onClick is non-null, so with a null
                        // handler taps are ignored and this safe call never runs.
                        onClick?.invoke()
                    }
                    .testTag("search_empty_screen_zia_search_text"),
                color = colorAstral,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )

    }
}
