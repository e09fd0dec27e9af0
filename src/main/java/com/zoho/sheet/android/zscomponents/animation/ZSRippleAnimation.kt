/*
 * Draws a looping ripple behind composable content. Three identical rings each grow from 0 to full
 * size while fading out, and repeat forever. Each ring's progress lives in its own remembered
 * Animatable, driven by its own LaunchedEffect. Reading .value during composition makes the box
 * recompose on every frame. Start delays of 0, 500 and 1000 ms against a 1500 ms cycle keep the
 * rings a third of a cycle apart.
 */
package com.zoho.sheet.android.zscomponents.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Length of one ripple cycle in milliseconds; the 500 ms stagger steps are a third of it.
 */
private const val AnimationDuration = 1500

/**
 * Ties scale and opacity to the same progress value: at 0.25 the ring is quarter size and 75%
 * opaque, and at 1 it is full size and invisible.
 */
@Composable
private fun AnimationLayer(animatedValue: Float, color: Color, shape: Shape, size: Dp) {
    Box(
        Modifier.scale(animatedValue)
            .size(size)
            .border(
                width = 1.dp,
                color = color.copy(alpha = 1f - animatedValue),
                shape = shape
            )
            .clip(shape)
            .background(
                color = color.copy(alpha = 1f - animatedValue)
            )
    )
}

@Composable
fun ZSRippleAnimation(
    color: Color,
    shape: Shape,
    size: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // remember keeps each Animatable across recompositions; without it every frame would create a
    // fresh one stuck at 0.
    val firstLayerAnimation = remember { Animatable(0f) }
    val secondLayerAnimation = remember { Animatable(0f) }
    val thirdLayerAnimation = remember { Animatable(0f) }

    // The layers start staggered so the ripples stay evenly spaced
    LaunchedEffect(Unit) {
        // The Unit key starts each loop once on first composition; it is cancelled only when the
        // composable leaves.
        firstLayerAnimation.animateTo(
            1f,
            infiniteRepeatable(
                tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            )
        )

    }
    LaunchedEffect(Unit) {
        delay(500)
        secondLayerAnimation.animateTo(
            1f,
            infiniteRepeatable(
                tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    }

    LaunchedEffect(Unit) {
        delay(1000)
        thirdLayerAnimation.animateTo(
            1f,
            infiniteRepeatable(
                tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    }

    // Children drawn later sit on top, so calling content() last keeps it above the centered
    // rings.
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        AnimationLayer(
            animatedValue = firstLayerAnimation.value,
            color = color,
            shape = shape,
            size = size
        )
        AnimationLayer(
            animatedValue = secondLayerAnimation.value,
            color = color,
            shape = shape,
            size = size
        )
        AnimationLayer(
            animatedValue = thirdLayerAnimation.value,
            color = color,
            shape = shape,
            size = size
        )
        content()
    }
}
