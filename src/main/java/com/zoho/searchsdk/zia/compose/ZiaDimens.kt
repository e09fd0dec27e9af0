/*
 * Gathers the fixed measurements used across the Zia chat UI into one object. Corners, strokes,
 * paddings, margins and icon sizes are dp, text sizes are sp, and one value is a plain line count.
 * Callers read the properties directly, and none is computed from another, so changing one value
 * moves every place that reads it.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ZiaDimens {
    val queryBubbleCorner = 12.dp
    val queryBubbleStrokeWidth = 1.dp
    val queryBubblePadding = 12.dp
    val queryBubbleMarginStart = 36.dp
    val queryBubbleMarginTopBottom = 8.dp
    val queryBubbleMarginEnd = 8.dp
    val ziaIconSize = 36.dp
    val ziaIconPadding = 8.dp
    val ziaIconRowPaddingStart = 8.dp
    val ziaIconRowPaddingTop = 4.dp
    val answerPaddingHorizontal = 8.dp
    val answerTextSize = 15.sp
    val answerLineSpacing = 5.dp
    val loadingTextSize = 14.sp
    val actionIconSize = 32.dp
    val actionIconPadding = 6.dp
    val actionIconSpacing = 12.dp
    val actionFooterPaddingHorizontal = 8.dp
    val actionFooterPaddingVertical = 4.dp
    /**
     * The search bar radii line up with its inner margin: the 32dp inner radius plus the 2dp
     * searchBarInnerMargin gives this 34dp outer radius. Changing one of the three without the
     * others breaks that sum.
     */
    val searchBarOuterRadius = 34.dp
    val searchBarFocusedRadius = 12.dp
    val searchBarInnerRadius = 32.dp
    val searchBarStrokeWidth = 1.dp
    val searchBarMargin = 10.dp
    val searchBarMarginTop = 4.dp
    val searchBarMarginBottom = 12.dp
    val searchBarPadding = 8.dp
    val searchBarInnerMargin = 2.dp
    val serviceIconSize = 30.dp
    val sendMicIconSize = 30.dp
    val sendGlyphSize = 16.dp
    val stopGlyphSize = 20.dp
    val micGlyphSize = 24.dp
    val editTextSize = 14.sp
    val editTextPadding = 5.dp
    /**
     * This is an Int count of lines, not a unit value, so it cannot be used where Dp or TextUnit
     * is expected.
     */
    val editTextMaxLines = 4
    val welcomeIconSize = 48.dp
    val welcomeTextSize = 22.sp
    val disclaimerTextSize = 12.sp
    val disclaimerPaddingTop = 6.dp
    val disclaimerPaddingBottom = 8.dp
    val fabSize = 36.dp
    val fabMarginBottom = 16.dp
    val itemPaddingBottom = 16.dp
    val resultCardCorner = 12.dp
    val resultCardElevation = 4.dp
    /**
     * The zero horizontal margin leaves only the 2dp vertical margin around each result card.
     */
    val resultCardMarginHorizontal = 0.dp
    val resultCardMarginVertical = 2.dp
    val resultRowPaddingHorizontal = 10.dp
    val resultRowPaddingVertical = 16.dp
    val resultLeadingIconSize = 50.dp
    val resultLeadingIconInnerPadding = 8.dp
    val resultIconToContentGap = 8.dp
    val resultContentStartPadding = 8.dp
    val resultTitleToSubtitleGap = 8.dp
    val resultTitleTextSize = 16.sp
    val resultSubtitleTextSize = 15.sp
    val resultMetaTextSize = 13.sp
    val resultTextInitialsSize = 19.sp
    val serviceCardCorner = 26.dp
    val serviceCardStroke = 1.dp
    val serviceCardMinHeight = 36.dp
    val serviceCardMinWidth = 100.dp
    val serviceCardOuterPadding = 4.dp
    val serviceCardInnerPadding = 2.dp
    val serviceCardIconSize = 24.dp
    val serviceCardTextSize = 16.sp
}
