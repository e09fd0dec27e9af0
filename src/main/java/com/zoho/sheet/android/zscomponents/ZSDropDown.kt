/*
 * Shows an animated popup list anchored to the composable that hosts it, with one clickable row
 * for each data item. ZSDropDown turns the width, height, color and Dp offset arguments into a
 * modifier and a pixel offset, then passes them to ZSAnimatedDropDown. ZSAnimatedDropDown keeps
 * the Popup composed while the expand or shrink animation runs and places it with alignPosition.
 * The vertical part of the alignment, taken from toVerticalAlignment, sets both the popup's y
 * position and the edge the animation grows from. ZSDropdownItem draws each row and reports the
 * click back to the caller.
 */
package com.zoho.sheet.android.zscomponents

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

@Composable
private fun ZSAnimatedDropDown(
    modifier: Modifier,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    properties: PopupProperties,
    alignment: Alignment,
    offset: IntOffset,
    content: @Composable () -> Unit
) {
    // The transition state starts hidden, so the first composition with visible true animates the
    // popup in instead of showing it at once.
    var animateTrigger = remember { MutableTransitionState(false) }
    // The target is set during composition, so the check below already sees the new value in the
    // same pass.
    animateTrigger.targetState = visible
    LaunchedEffect(visible) {
        animateTrigger.targetState = visible
    }
    // The popup stays composed while either state is true. After visible turns false, it remains
    // until the shrink animation ends and currentState becomes false, and only then leaves the
    // composition.
    if (animateTrigger.currentState || animateTrigger.targetState) {
        // Back presses reach onDismissRequest only when the properties allow back dismissal, and
        // only while the popup is composed.
        BackHandler(enabled = properties.dismissOnBackPress) { onDismissRequest() }
        Popup(
            popupPositionProvider = object : PopupPositionProvider {
                override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
                    var calculatedOffset = alignPosition(
                        alignment,
                        anchorBounds,
                        popupContentSize
                    )
                    // When the popup would reach the window's bottom edge below the anchor, it is
                    // flipped above the anchor and x is kept. For example, with anchor bottom 900,
                    // popup height 300 and window height 1100, 1200 ≥ 1100, so y becomes anchor
                    // top − 300.
                    if (anchorBounds.bottom + popupContentSize.height >= windowSize.height) {
                        calculatedOffset = IntOffset(calculatedOffset.x, anchorBounds.top - popupContentSize.height)
                    }
                    // The caller's pixel offset is added after any flip, so it moves the popup the
                    // same way whether it opens below or above.
                    return IntOffset(calculatedOffset.x + offset.x, calculatedOffset.y + offset.y)
                }
            },
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // The animation grows from and shrinks toward the vertical side given by the
            // alignment, for example the top for TopStart, over 200 ms.
            AnimatedVisibility(
                visibleState = animateTrigger,
                enter = expandVertically(
                    animationSpec = tween(200), expandFrom = toVerticalAlignment(alignment)
                ),
                exit = shrinkVertically(
                    animationSpec = tween(200), shrinkTowards = toVerticalAlignment(alignment)
                )
            ) {
                Card(
                    modifier = Modifier.border(
                        1.dp.times(.2f),
                        MaterialTheme.colorScheme.outline,
                        RoundedCornerShape(8.dp)
                    ),
                    shape = RoundedCornerShape(8.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 4.dp
                    )
                ) {
                    // The caller's modifier comes after the surfaceVariant background, so the
                    // backgroundColor set in ZSDropDown draws over it. verticalScroll lets rows
                    // that are taller than the height cap scroll.
                    Column(
                        modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant).then(modifier)
                            .width(IntrinsicSize.Max)
                            .wrapContentHeight()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * A zero dp for maxDropDownHeight or dropDownWidth means no cap, so the list wraps its content in
 * that direction. Each item becomes one row. canEnableItem receives the row index and onItemClick
 * receives the item itself. A click never closes the popup on its own; it stays open until the
 * caller sets expanded to false.
 */
@Composable
fun ZSDropDown(
    expanded: Boolean,
    dropDownData: List<Any>,
    onItemClick: (Any) -> Unit,
    onDismiss: () -> Unit,
    maxDropDownHeight: Dp = 0.dp,
    dropDownWidth: Dp = 0.dp,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    canEnableItem: (Int) -> Boolean = {true},
    properties: PopupProperties = PopupProperties(focusable = false),
    alignment: Alignment = Alignment.TopStart,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    dropDownItemContent: @Composable (item: Any, index: Int) -> Unit,
) {

    val dismissContentModifier = if (dropDownWidth == 0.dp) Modifier.wrapContentWidth() else Modifier.width(dropDownWidth)
    val modifier = (
        if (maxDropDownHeight == 0.dp) {
            dismissContentModifier.wrapContentHeight()
        } else {
            dismissContentModifier.heightIn(max = maxDropDownHeight)
        }
    ).background(backgroundColor)
    // The Dp offset is rounded to whole pixels at the current density. For example, 4.dp at
    // density 2.5 gives 10 px.
    val popupOffset = with(LocalDensity.current) {
        IntOffset(offset.x.roundToPx(), offset.y.roundToPx())
    }
    ZSAnimatedDropDown(
        modifier = modifier,
        visible = expanded,
        onDismissRequest = onDismiss,
        properties = properties,
        alignment = alignment,
        offset = popupOffset
    ) {
        // Rows are emitted in list order, and an empty list gives an empty card.
        dropDownData.forEachIndexed { index, any ->
            ZSDropdownItem(
                onClick = {
                    onItemClick(any)
                },
                enabled = canEnableItem(index),
            ) {
                dropDownItemContent(any, index)
            }
        }
    }
}

/**
 * Each row fills the popup's width and is at least 36 dp tall. The padding comes after clickable,
 * so the ripple and touch area include the padded space. When enabled is false, the row ignores
 * clicks and shows no ripple.
 */
@Composable
private fun ZSDropdownItem(
    onClick: () -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .heightIn(min = 36.dp)
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            enabled = enabled,
            onClick = onClick
        ).padding(
            horizontal = 16.dp,
            vertical = 6.dp
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        content()
    }
}

/**
 * Computes the popup's top-left corner from the anchor bounds. Top alignments put the popup just
 * below the anchor, Bottom alignments put it directly above, and center alignments center it on
 * the anchor's top edge. Horizontally, Start matches left edges and End matches right edges. For
 * CenterHorizontally with anchor left 100, right 300 and content width 120, x = 100 + 100 − 60 =
 * 140.
 */
private fun alignPosition(align: Alignment, parentBounds: IntRect, contentSize: IntSize): IntOffset {

    val top: Int = parentBounds.top
    val bottom: Int = parentBounds.bottom
    val right = parentBounds.right
    val left = parentBounds.left

    val y = when (toVerticalAlignment(align)) {
        Alignment.Top -> bottom
        Alignment.CenterVertically -> top - contentSize.height / 2
        Alignment.Bottom -> top - contentSize.height
        else -> bottom
    }
    val x = when (toHorizontalAlignment(align)) {
        Alignment.Start -> left
        Alignment.CenterHorizontally -> left + (right - left) / 2 - contentSize.width / 2
        Alignment.End -> right - contentSize.width
        else -> left
    }

    return IntOffset(x, y)
}

/**
 * Any alignment other than the nine named constants falls back to Start.
 */
private fun toHorizontalAlignment(alignment: Alignment): Alignment.Horizontal {
    return when (alignment) {
        Alignment.TopStart,
        Alignment.CenterStart,
        Alignment.BottomStart ->
            Alignment.Start

        Alignment.TopCenter,
        Alignment.Center,
        Alignment.BottomCenter ->
            Alignment.CenterHorizontally

        Alignment.TopEnd,
        Alignment.CenterEnd,
        Alignment.BottomEnd ->
            Alignment.End

        else -> Alignment.Start // Fall as default
    }
}

/**
 * Any alignment other than the nine named constants falls back to CenterVertically. That centers
 * the popup on the anchor's top edge, and the animation grows from the popup's middle.
 */
private fun toVerticalAlignment(alignment: Alignment): Alignment.Vertical {
    return when (alignment) {
        Alignment.TopStart,
        Alignment.TopCenter,
        Alignment.TopEnd ->
            Alignment.Top

        Alignment.CenterStart,
        Alignment.Center,
        Alignment.CenterEnd ->
            Alignment.CenterVertically

        Alignment.BottomStart,
        Alignment.BottomCenter,
        Alignment.BottomEnd ->
            Alignment.Bottom

        else -> Alignment.CenterVertically
    }
}
