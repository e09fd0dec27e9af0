/*
 * Draws the Zia avatar and a loading row built around it. ZiaAvatarLabel paints a gradient disc,
 * covers it with a background-coloured disc 2 dp smaller, and centres the Zia icon on top, which
 * leaves a thin gradient ring. ZiaLoadingIndicator puts that avatar at the start of a row. When a
 * status text is given, it paints the text with a gradient that an infinite transition slides
 * across it.
 */
package com.zoho.searchsdk.zia.compose.components.chat

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.zoho.searchsdk.R
import com.zoho.searchsdk.zia.compose.ZiaDimens
import com.zoho.searchsdk.zia.compose.ziaColors

/**
 * Gradient for the Zia icon circle.
 */
private val GradientCircleBrush = Brush.linearGradient(
    colors = listOf(
        Color(0xFFC5ECFC),
        Color(0xFFBDB7F8),
        Color(0xFFF8E5A7)
    )
)

/**
 * Zia icon in a circle with a gradient ring.
 */
@Composable
fun ZiaAvatarLabel(
    modifier: Modifier = Modifier,
) {
    // The background colour is captured by the draw lambda, where it fills the inner disc so only
    // the outer edge shows the gradient.
    val bg = ziaColors().background
    Box(
        modifier = modifier
            .size(ZiaDimens.ziaIconSize)
            .drawBehind {
                // The inner radius is half the width minus 2 dp. For a box 40 px wide at density
                // 1, that is 20 − 2 = 18 px, which leaves a 2 px ring.
                val radius = size.width / 2f
                // With no radius given, this fills the box, centred; the next circle is drawn over
                // it.
                drawCircle(brush = GradientCircleBrush)
                drawCircle(
                    color = bg,
                    radius = radius - 2.dp.toPx()
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The Color.Unspecified tint keeps the drawable's own colours.
        Icon(
            painter = painterResource(R.drawable.searchsdk_zia_icon),
            contentDescription = "Zia",
            modifier = Modifier
                .size(ZiaDimens.ziaIconSize)
                .padding(ZiaDimens.ziaIconPadding),
            tint = Color.Unspecified
        )
    }
}

/**
 * Zia typing row: left-aligned (icon + gradient text). Shows status text next to the icon.
 */
@Composable
fun ZiaLoadingIndicator(
    statusText: String,
    modifier: Modifier = Modifier,
) {
    val colors = ziaColors()

    // Shimmer animation: sweeps from left to right
    val infiniteTransition = rememberInfiniteTransition(label = "zia_shimmer")
    // Moves linearly from -400 to 1200 over 2000 ms, then restarts at -400. At 1000 ms, shimmerX
    // is -400 + 1600 × 0.5 = 400.
    val shimmerX by infiniteTransition.animateFloat(
        initialValue = -400f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer_offset"
    )

    // Gradient: faded text color → text color → white highlight → text color → faded
    val dim = colors.textMedium
    // The five colours are spread evenly over a 400 px band starting at shimmerX, so the white
    // highlight sits 200 px in; at shimmerX = 400 it falls at x = 600. Outside the band the end
    // colours are clamped, so the rest of the text stays faded.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(
            dim.copy(alpha = 0.4f),
            dim,
            Color.White.copy(alpha = 0.90f),
            dim,
            dim.copy(alpha = 0.4f)
        ),
        start = Offset(shimmerX, 0f),
        end = Offset(shimmerX + 400f, 0f)
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = ZiaDimens.ziaIconRowPaddingStart, top = ZiaDimens.ziaIconRowPaddingTop),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZiaAvatarLabel()
        // A blank status shows the avatar alone, with no empty text.
        if (statusText.isNotBlank()) {
            Text(
                text = statusText,
                modifier = Modifier.padding(start = ZiaDimens.answerPaddingHorizontal),
                style = TextStyle(
                    brush = shimmerBrush,
                    fontSize = ZiaDimens.loadingTextSize
                )
            )
        }
    }
}
