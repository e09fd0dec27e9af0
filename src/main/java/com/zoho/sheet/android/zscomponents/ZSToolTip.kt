/*
 * Shows tooltips over any composable content, triggered by mouse hover or a long press. Each
 * public container wraps its content in a Box, and the hover and long-click events from that Box
 * set a remembered visibility flag. While the flag is true, a private tooltip composable opens a
 * Popup anchored to the Box. That popup's position provider decides whether the tooltip fits below
 * the anchor and stores the answer in state, which the popup body reads to put the arrow above or
 * below the body. One tooltip shows a plain black label; the other shows a card with the
 * publisher's name and a view count.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

private val PointerSideLength = 12.dp
/**
 * This is the height of an equilateral triangle, side × √3 / 2, using 1.732 for √3: 12 × 1.732 / 2
 * ≈ 10.39 dp.
 */
private val PointerHeight = ((PointerSideLength.value * 1.732) / 2).dp
/**
 * This is the band kept free at the bottom of the window. If a tooltip would reach into it below
 * the anchor, it is placed above the anchor instead.
 */
private val BottomMargin = 12.dp

@Composable
private fun ArrowHeadPointer(isPointedDown: Boolean, color: Color) {
    // The triangle is shifted 2 dp toward the tooltip body, up when it sits below the body and
    // down when it sits above it. This makes it overlap the body's edge rather than just touch it.
    val adjustedOffsetY: Dp = if (isPointedDown) (-2.dp) else 2.dp
        Canvas(
            Modifier.offset(0.dp, adjustedOffsetY).size(PointerSideLength, PointerHeight),
        ) {
            drawIntoCanvas { canvas ->
                val widthPx = PointerSideLength.toPx()
                val heightPx = PointerHeight.toPx()
                val path = Path()
                // When pointing down, the flat edge runs along the top and the tip is at the
                // bottom centre. Otherwise the tip is at the top centre and the flat edge runs
                // along the bottom.
                if(isPointedDown) {
                    path.moveTo(0f, 0f)
                    path.lineTo(widthPx, 0f)
                    path.lineTo(widthPx / 2, heightPx)
                    path.lineTo(0f, 0f)
                    path.close()
                } else {
                    path.moveTo(widthPx / 2, 0f)
                    path.lineTo(widthPx, heightPx)
                    path.lineTo(0f, heightPx)
                    path.lineTo(widthPx / 2, 0f)
                    path.close()
                }
                canvas.drawOutline(
                    outline = Outline.Generic(path),
                    paint = Paint().apply {
                        this.color = color
                        // Rounds all three corners of the triangle with a 3 dp radius.
                        pathEffect = PathEffect.cornerPathEffect(3.dp.toPx())
                    }
                )
            }
        }
}

@Composable
fun PublishedViewContainer(publishedBy: String, views: String, icon: Int) {
    val textColor = MaterialTheme.colorScheme.onSurface
    Row(
        modifier = Modifier
            .width(310.dp)
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(6.dp)),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .weight(1f),
        ) {
            Text(
                text = "Published by",
                modifier = Modifier
                    .padding(top = 0.dp, bottom = 4.dp),
                letterSpacing = 0.2.sp,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = textColor
                )
            )
            Text(
                text = publishedBy,
                modifier = Modifier,
                letterSpacing = 0.2.sp,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = textColor
                )
            )
        }
        Row(modifier = Modifier.wrapContentSize()
            .padding(top = 10.dp, end = 16.dp, bottom = 10.dp)
        , verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier, tint = textColor.copy(alpha = 0.76f))
            androidx.compose.material.Text(text = "$views Views", modifier = Modifier.padding(start = 6.dp), style = MaterialTheme.typography.bodyMedium.copy(color = textColor, letterSpacing = (-0.12).sp))
        }
    }
}


@Composable
private fun ZSPublishedToolTip(publishedBy: String, views: String, icon: Int) {
    val bottomMargin = BottomMargin
    val density = LocalDensity.current
    // This is written from calculatePosition during popup layout and read by the popup body below.
    // Because it is state, a change causes the body to recompose with the arrow on the other side.
    var isPositionedAboveAnchor by remember { mutableStateOf(false) }
    val popUpPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            // Show the popup above the anchor when it would not fit below it
            isPositionedAboveAnchor = anchorBounds.bottomCenter.y + popupContentSize.height > windowSize.height - with(density) { bottomMargin.roundToPx() }

            // Example: window height 2000 px, margin 12 dp at density 2 = 24 px, popup height 120
            // px. With an anchor bottom at 1900, 1900 + 120 = 2020 > 1976, so the popup goes above
            // with y = anchor top − 120. With an anchor bottom at 1000, 1120 ≤ 1976, so it goes
            // below at y = 1000.
            return if(isPositionedAboveAnchor) {
                // x centres the popup on the anchor: anchor centre 300 and width 200 give x = 200.
                // layoutDirection is not used.
                IntOffset(
                    x = anchorBounds.bottomCenter.x - popupContentSize.width / 2,
                    y = anchorBounds.topCenter.y - popupContentSize.height
                )
            } else {
                IntOffset(
                    x = anchorBounds.bottomCenter.x - popupContentSize.width  / 2,
                    y = anchorBounds.bottomCenter.y
                )
            }
        }
    }
    // clippingEnabled = true keeps the popup window within the screen bounds.
    Popup(popUpPositionProvider, properties = PopupProperties(clippingEnabled = true)) {
        if(isPositionedAboveAnchor) {
            // When above the anchor, the card comes first and the arrow under it points down at
            // the anchor. This branch also adds a 4 dp shadow.
            Column(modifier = Modifier.shadow(4.dp, RoundedCornerShape(6.dp)).wrapContentWidth(),  horizontalAlignment = Alignment.CenterHorizontally) {
                PublishedViewContainer(publishedBy, views, icon)
                ArrowHeadPointer(true,MaterialTheme.colorScheme.surface)
            }
        } else {
            Column(modifier = Modifier.wrapContentWidth(),  horizontalAlignment = Alignment.CenterHorizontally) {
                ArrowHeadPointer(false, MaterialTheme.colorScheme.surface)
                PublishedViewContainer(publishedBy, views, icon)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZSPublishedToolTipContainer(
    modifier: Modifier = Modifier,
    publishedBy: String,
    views: String,
    icon: Int,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The same source feeds both hoverable and combinedClickable, so hover and press interactions
    // share one stream. collectIsHoveredAsState turns hover enter and exit into a boolean.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()

    var isToolTipVisible by remember {
        mutableStateOf(false)
    }

    var isLongPressed by remember {
        mutableStateOf(false)
    }

    // This effect restarts on every hover change. If the pointer leaves within 200 ms, the delay
    // is cancelled and the tooltip never appears; leaving later hides it.
    LaunchedEffect(isHovered) {
        if (isHovered) {
            delay(200)
            isToolTipVisible = true
        } else {
            isToolTipVisible = false
        }
    }

    // This restarts whenever the long-press flag changes. While it is true, the tooltip is shown
    // at once and hidden 1000ms later, and the long-press flag is cleared.
    LaunchedEffect(isLongPressed) {
        if (isLongPressed) {
            isToolTipVisible = true
            delay(1000)
            // Clearing the flag restarts this effect with false, which does nothing. A second long
            // press during the 1000 ms writes true again, which is no change, so the timer is not
            // restarted. The hover effect writes the same visibility flag, so whichever runs later
            // wins.
            isLongPressed = false
            isToolTipVisible = false
        }
    }

    // The key is Unit, so this runs once. When the container leaves composition, both flags are
    // reset.
    DisposableEffect(Unit) {
        onDispose {
            isLongPressed = false
            isToolTipVisible = false
        }
    }

    // This bounded ripple is drawn by combinedClickable on press, using the shared interaction
    // source.
    val boundedIndication = ripple()
    Box(
        modifier = modifier
            .pointerHoverIcon(PointerIcon.Default)
            .hoverable(interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = boundedIndication,
                onClick = onClick,
                onLongClick = {
                isLongPressed = true
            }),
        contentAlignment = Alignment.Center
    ) {
        content()
        // The Popup is composed inside this Box, so the Box's bounds are the anchorBounds given to
        // the position provider. The popup exists only while the flag is true.
        if (isToolTipVisible) {
            ZSPublishedToolTip(publishedBy, views, icon)
        }
    }
}


@Composable
private fun ZSToolTip(toolTipLabel: String) {
    val bottomMargin = BottomMargin
    val density = LocalDensity.current
    // Set during popup layout by calculatePosition and read by the Column below to choose the
    // order of label and arrow.
    var isPositionedAboveAnchor by remember { mutableStateOf(false) }
    val popUpPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            // Show the popup above the anchor when it would not fit below it
            isPositionedAboveAnchor = anchorBounds.bottomCenter.y + popupContentSize.height > windowSize.height - with(density) { bottomMargin.roundToPx() }

            // Same rule as the published tooltip: flip above only when anchor bottom + popup
            // height would exceed window height minus the bottom margin in pixels.
            return if(isPositionedAboveAnchor) {
                IntOffset(
                    x = anchorBounds.bottomCenter.x - popupContentSize.width / 2,
                    y = anchorBounds.topCenter.y - popupContentSize.height
                )
            } else {
                IntOffset(
                    x = anchorBounds.bottomCenter.x - popupContentSize.width  / 2,
                    y = anchorBounds.bottomCenter.y
                )
            }
        }
    }
    Popup(popUpPositionProvider, properties = PopupProperties(clippingEnabled = true)) {
        Column(modifier = Modifier.wrapContentWidth(),  horizontalAlignment = Alignment.CenterHorizontally){
            // Above the anchor, the label comes first and the arrow under it points down at the
            // anchor. Below, the arrow points up and comes first.
            if(isPositionedAboveAnchor) {
                Text(text = toolTipLabel, modifier = Modifier.background(Color.Black, RoundedCornerShape(6.dp)).padding(horizontal = 12.dp, vertical = 4.dp), color = Color.White, letterSpacing = 0.2.sp, style = MaterialTheme.typography.bodySmall)
                ArrowHeadPointer(true, Color.Black)
            } else {
                ArrowHeadPointer(false, Color.Black)
                Text(text = toolTipLabel, modifier = Modifier.background(Color.Black, RoundedCornerShape(6.dp)).padding(horizontal = 12.dp, vertical = 4.dp), color = Color.White, letterSpacing = 0.2.sp, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZSToolTipContainer(
    modifier: Modifier = Modifier,
    toolTipText: String,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()

    var isToolTipVisible by remember {
        mutableStateOf(false)
    }

    var isLongPressed by remember {
        mutableStateOf(false)
    }

    // Moving the pointer away within 200 ms cancels this coroutine before it sets the flag, so
    // brief passes over the content show nothing.
    LaunchedEffect(isHovered) {
        if (isHovered) {
            delay(200)
            isToolTipVisible = true
        } else {
            isToolTipVisible = false
        }
    }

    // While the flag stays true, repeated long presses don't restart the 1000 ms timer. Clearing
    // it ends the cycle.
    LaunchedEffect(isLongPressed) {
        if (isLongPressed) {
            isToolTipVisible = true
            delay(1000)
            isLongPressed = false
            isToolTipVisible = false
        }
    }

    // Resets both flags once, when the container leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            isLongPressed = false
            isToolTipVisible = false
        }
    }

    val boundedIndication = ripple()
    Box(
        modifier = modifier
            .pointerHoverIcon(PointerIcon.Default)
            .hoverable(interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = boundedIndication,
                onClick = onClick,
                onLongClick = {
                    isLongPressed = true
                }),
        contentAlignment = Alignment.Center
    ) {
        content()
        // Composed inside the Box, so the popup is anchored to the Box's bounds and is removed as
        // soon as the flag turns false.
        if (isToolTipVisible) {
            ZSToolTip(toolTipText)
        }
    }
}
