/*
 * Groups eighteen Color values into one immutable data class, so a whole palette can be passed,
 * compared or copied as a single value.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The annotation promises Compose that no property changes after construction, which holds because
 * every field is a read-only Color.
 */
@Immutable
data class ZiaColors(
    val background: Color,
    val queryBubbleFill: Color,
    val queryBubbleStroke: Color,
    val queryBubbleText: Color,
    val textDark: Color,
    val textMedium: Color,
    val textLight: Color,
    val textIconText: Color,
    val searchBarStroke: Color,
    val searchBarFill: Color,
    val divider: Color,
    val lineSeparator: Color,
    val suggestionChipFill: Color,
    val resultCardBackground: Color,
    val resultCardShadow: Color,
    val iconCircleFill: Color,
    val iconCircleStroke: Color,
    val serviceCardFill: Color
)
