/*
 * Computes, on every frame, the size and position of a context menu that animates between a
 * primary bar and a secondary menu, and provides a modifier that fades the top and bottom edges of
 * content. animateContextMenuOffset drives one Compose transition from the input's target state
 * and reads two progress values from it. It combines them with the anchor rectangle, menu sizes
 * and screen bounds to produce a width, a height and an integer offset. isMenuAboveAnchor and
 * isMenuBelowAnchor choose the vertical side from the secondary menu's maximum height rather than
 * its current height.
 */
package com.zoho.sheet.selectionmenu

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.max
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Height of each gradient band drawn by verticalFadingEdge by default, also returned by
 * getFadingEdgeLength.
 */
private val fadingEdgeLength = 20.dp

@Composable
internal fun animateContextMenuOffset(
    menuInput: ContextMenuTransitionInput
): ContextMenuTransitionOutput {
    // The state is remembered once and its target is reassigned on every composition, so a new
    // menuInput.targetState starts an animation from wherever the current value is.
    var transitionState =
        remember { MutableTransitionState(menuInput.targetState) }.apply {
            targetState = menuInput.targetState
        }
    val menuVerticalMargin = menuInput.menuVerticalMargin
    val menuMarginRight = menuInput.menuMarginRight
    val anchorRect: Rect = menuInput.anchorRect
    val primaryMenuSize: Size = menuInput.primaryMenuSize
    val secondaryMenuSize: IntSize = menuInput.secondaryMenuSize

    val screenWidth = menuInput.screenSize.width
    val parentWidth = menuInput.parentSize.width
    val primaryMenuWidth = primaryMenuSize.width
    // A height of 0 means the primary menu has not been measured yet, so the selection_menu_height
    // dimension converted to pixels is used instead.
    val primaryMenuHeight =
        if (primaryMenuSize.height == 0f) {
            val density = LocalDensity.current
            with(density) { dimensionResource(R.dimen.selection_menu_height).toPx() }
        } else {
            primaryMenuSize.height
        }
    val secondaryMenuWidth = secondaryMenuSize.width
    val secondaryMenuHeight = secondaryMenuSize.height

    val anchorLeft = anchorRect.left
    val anchorTop = anchorRect.top
    val anchorBottom = anchorRect.bottom

    val primaryMenuEnd = anchorLeft + primaryMenuWidth

    // Example: anchorLeft 900, width 300, margin 16 and parent width 1080 give 1216 > 1080, so the
    // menu is right-aligned instead.
    val outOfScreenOnRight = (primaryMenuEnd + menuMarginRight) > parentWidth
    val menuAboveAnchor = isMenuAboveAnchor(anchorTop, menuVerticalMargin, menuInput.secondaryMenuMaxHeight)
    val menuBelowAnchor =
        isMenuBelowAnchor(
            anchorBottom,
            menuVerticalMargin,
            menuInput.secondaryMenuMaxHeight,
            menuInput.screenSize.height.toFloat(),
        )

    // Both progress values below come from this one transition with identical specs and targets,
    // so they stay equal while it runs.
    val dimensionTransition = rememberTransition(transitionState, "dimensionTransition")
    val valueAnimationSpec = tween<Float>(300, easing = FastOutSlowInEasing)
    val offsetAnimationSpec = tween<Float>(300, easing = FastOutSlowInEasing)

    // 1 while the primary menu is shown, 0 once the secondary menu is the target
    val sizeValue by
        dimensionTransition.animateFloat(
            transitionSpec = { valueAnimationSpec },
            label = "",
        ) { targetState ->
            if (targetState == MenuTransitionTargetState.SECONDARY) 0f else 1f
        }
    val offsetValue by
        dimensionTransition.animateFloat(
            transitionSpec = { offsetAnimationSpec },
            label = "",
        ) { targetState ->
            if (targetState == MenuTransitionTargetState.SECONDARY) 0f else 1f
        }

    // Example: primary width 400, secondary width 250 and sizeValue 0.5 give max(250, 200) = 250,
    // so the width never drops below the secondary menu's width.
    var targetMenuWidth = max(
        secondaryMenuWidth.toFloat(),
        sizeValue * primaryMenuWidth,
    )
    // A visible secondary menu that reports zero height is not yet measured, so it gets zero
    // height. Otherwise the height grows from the primary height toward the secondary height, e.g.
    // max(48, 300 × 0.75) = 225.
    val menuHeight =
        if (menuInput.isSecondaryMenuVisible && secondaryMenuHeight == 0) {
            0f
        } else {
            max(
                primaryMenuHeight,
                (secondaryMenuHeight * (1 - sizeValue)),
            )
        }
    // Above the anchor, the top edge moves up as the secondary menu grows, so the bottom stays at
    // the margin. Example: anchorTop 800, margin 8, secondary 300 and offsetValue 0 give 492.
    var yOffset =
        if (menuAboveAnchor) {
            if (secondaryMenuHeight * (1 - offsetValue) > primaryMenuHeight) {
                anchorTop -
                    menuVerticalMargin -
                    secondaryMenuHeight * (1 - offsetValue)
            } else {
                anchorTop - menuVerticalMargin - primaryMenuHeight
            }
        } else if (menuBelowAnchor) {
            anchorBottom + menuVerticalMargin
        } else {
            anchorTop + menuVerticalMargin + primaryMenuHeight
        }
    // Because the width uses the same progress, subtracting the larger of the scaled primary width
    // and the secondary width keeps the right edge fixed at screenWidth minus the margin.
    var menuOffset =
        if (outOfScreenOnRight) {
            if (offsetValue * primaryMenuWidth > secondaryMenuWidth) {
                 (screenWidth - menuMarginRight) - (primaryMenuWidth * offsetValue)
            } else {
                 (screenWidth - menuMarginRight) - (secondaryMenuWidth.toFloat())
            }
        } else {
            // This reduces to offsetValue × primary width > secondary width. With anchorLeft 100,
            // primary 400 and secondary 250, the left edge goes from 100 to 250, and the right
            // edge stays at 500.
            val isPrimaryMenuVisible =
                (anchorLeft + (1 - offsetValue) * primaryMenuWidth) <
                    (primaryMenuEnd - secondaryMenuWidth)
            anchorLeft + (if (isPrimaryMenuVisible) primaryMenuWidth * (1 - offsetValue) else (primaryMenuWidth - secondaryMenuWidth))
        }
    // Offsets are truncated to whole pixels. isRunning reports whether the transition is still
    // animating.
    return ContextMenuTransitionOutput(
        targetMenuWidth,
        menuHeight,
        IntOffset(menuOffset.toInt(), yOffset.toInt()),
        dimensionTransition.isRunning,
    )
}

fun getFadingEdgeLength(): Dp = fadingEdgeLength

/**
 * The content is drawn first, then the bands over it: the bottom band goes from transparent to
 * color and the top band from color to transparent, so content appears to fade into that color.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
fun Modifier.verticalFadingEdge(
    length: Dp = fadingEdgeLength,
    color: Color = MaterialTheme.colorScheme.surface,
    visibleAtStart: Boolean = true,
    visibleAtEnd: Boolean = true,
): Modifier =
    this.drawWithCache {
        onDrawWithContent {
            drawContent()
            if (visibleAtEnd) {
                drawRect(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, color),
                        startY =
                            size.height - length.toPx(),
                        endY =
                            size.height,
                    ),
                )
            }
            if (visibleAtStart) {
                drawRect(
                    Brush.verticalGradient(
                        listOf(color, Color.Transparent),
                        startY = 0f,
                        endY = length.toPx(),
                    ),
                )
            }
        }
    }

/**
 * Uses >=, so an exact fit counts. Example: anchorTop 500, margin 8, max height 400 leave 92, so
 * the result is true.
 */
fun isMenuAboveAnchor(
    anchorTop: Float,
    menuVerticalMargin: Float,
    secondaryMenuMaxHeight: Float,
): Boolean = anchorTop - menuVerticalMargin - secondaryMenuMaxHeight >= 0

/**
 * Uses a strict <, and the caller passes the screen height. It is consulted only when the menu
 * does not fit above.
 */
fun isMenuBelowAnchor(
    anchorBottom: Float,
    menuVerticalMargin: Float,
    secondaryMenuMaxHeight: Float,
    parentHeight: Float,
): Boolean = (anchorBottom + menuVerticalMargin + secondaryMenuMaxHeight) < parentHeight
