/*
 * Shows a floating context menu near a source rectangle. Options that fit across the available
 * width go in a horizontal row, and the rest go in a scrollable column opened from an overflow
 * icon. ZSHorizontalContextMenu composes nothing when hidden; otherwise it passes through
 * ZSContextMenuLayout into CustomContextMenuLayout. That composable first runs an invisible
 * measuring pass that splits the options and records sizes and constraints. Effects then compute a
 * target offset from those sizes and animate both the menu's offset and its size toward it. Item
 * clicks go to the caller's callback, while the overflow and back icons only toggle the column.
 */
package com.zoho.sheet.selectionmenu

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.approachLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Duration in milliseconds shared by the offset tween and the size tween, so the menu moves and
 * resizes in step.
 */
const val AnimationDuration = 180


/**
 * Margins kept between the menu and the horizontal edges of the container; CustomContextMenuLayout
 * shadows these with pixel values of the same name.
 */
val minStartPadding = 32.dp
val minEndPadding = 36.dp
/**
 * Applied as start and end padding of the row and also added twice to the measured row width, so
 * the stored primary width matches the padded Row that is drawn.
 */
val PrimaryMenuInnerPadding = 8.dp

/**
 * Holds all menu state. The measuring Layout writes sizes and the option split into state during
 * its measure pass. The keyed effects turn those sizes into targetOffset. The Box reads the
 * animated offset and the animated size when it lays itself out.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
@OptIn(ExperimentalComposeUiApi::class)
private fun CustomContextMenuLayout(
    optionsList: List<ZSContextMenuItem>,
    srcRect: Rect,
    isRtlEnabled: Boolean,
    onItemClicked: (ZSContextMenuItem) -> Unit
) {
    val density = LocalDensity.current
    val minStartPadding = with(density) { minStartPadding.roundToPx() }
    val minEndPadding = with(density) { minEndPadding.roundToPx() }
    // Vertical gap in pixels between the source rectangle and the menu.
    val defMenuVerticalOffset = with(density) { 10.dp.roundToPx() }

    // Sizes in pixels, written only by the measuring pass and read by the placement code; they
    // stay 0 until that pass has run.
    var primaryMenuWidth by remember { mutableStateOf(0) }
    var secondaryMenuWidth by remember { mutableStateOf(0) }
    var primaryMenuHeight by remember { mutableStateOf(0) }
    var secondaryMenuHeight by remember { mutableStateOf(0) }
    // Maximum width and height of the container, used for horizontal clamping and the above/below
    // thresholds.
    var constraintWidth by remember { mutableStateOf(0) }
    var constraintHeight by remember { mutableStateOf(0) }

    // Keyed on optionsList: a new list gives a new empty list here, which makes the measuring pass
    // below run again.
    val secondaryOptions = remember(optionsList) {
        mutableStateListOf<ZSContextMenuItem>()
    }

    val primaryOptions = remember(optionsList) {
        mutableStateListOf<ZSContextMenuItem>()
    }

    // Keyed on srcRect, so moving the source closes the overflow column.
    var isSecondaryMenuVisible by remember(srcRect) {
        mutableStateOf(false)
    }

    var isMoreOptionVisible by remember {
        mutableStateOf(false)
    }

    var isPlacedAboveSrc by remember {
        mutableStateOf(false)
    }
    // Keyed on srcRect: it is reset to Zero whenever the source changes, and the offset effect
    // treats Zero as "not yet placed" and snaps instead of animating.
    var placementOffset by remember(srcRect) {
        mutableStateOf(IntOffset.Zero)
    }
    // Top-left position in pixels that the menu moves toward.
    var targetOffset by remember {
        mutableStateOf(IntOffset.Zero)
    }

    //Get calculated target menu size after update
    var menuTargetSize by remember {
        mutableStateOf<IntSize?>(null)
    }

    // Created from the first non-null lookahead size, so the menu appears at full size without
    // growing from zero; later sizes animate from the current value.
    var targetSizeAnimation by remember {
        mutableStateOf<Animatable<IntSize, AnimationVector2D>?>(null)
    }

    // This Layout stays in composition only while the primary list is empty, so it normally runs
    // once per options list. Its onMenuClick is a no-op because nothing is placed.
    if (primaryOptions.isEmpty()) {
        // Measures every option once to split them into the primary row and the overflow column
        Layout(content = {
            optionsList.forEach { item ->
                ZSContextMenuItemLayout(
                    menuText = stringResource(id = item.itemTextResId),
                    onMenuClick = { }
                )
            }
        }) { measurables, constraints ->
            constraintWidth = constraints.maxWidth
            constraintHeight = constraints.maxHeight
            // Empty Constraints() are unbounded, so each option reports its natural width instead
            // of one squeezed by the screen.
            val placeables = measurables.map { it.measure(Constraints()) }
            // At density 2.75 with maxWidth 1080, the margins are 88 and 99 px, which leaves 893
            // px for the row.
            val availableWidth = constraints.maxWidth - minStartPadding - minEndPadding
            var rowWidth = 0
            var rowHeight = 0
            var columnWidth = 0
            var columnHeight = 0
            primaryOptions.clear()
            secondaryOptions.clear()
            placeables.forEachIndexed { index, placeable ->
                if (secondaryOptions.isEmpty() && rowWidth + placeable.width <= availableWidth) {
                    primaryOptions.add(optionsList[index])
                    rowWidth += placeable.width
                    rowHeight = max(rowHeight, placeable.height)
                } else {
                    secondaryOptions.add(optionsList[index])
                    columnWidth = max(columnWidth, placeable.width)
                    columnHeight += placeable.height
                }
            }
            isMoreOptionVisible = secondaryOptions.isNotEmpty()
            // For example, 650 + 2 × 22 = 694 px at density 2.75.
            primaryMenuWidth = rowWidth + 2 * PrimaryMenuInnerPadding.roundToPx()
            primaryMenuHeight = rowHeight
            secondaryMenuWidth = columnWidth
            secondaryMenuHeight = columnHeight
            // Positions the row only while the column is closed. The menu goes above the source
            // when the source's top lies below 40% of the height; with a height of 2000 and top =
            // 900, 900 > 800 places it above.
            if (!isSecondaryMenuVisible) {
                val isAboveSrc = srcRect.top > constraintHeight * 4 / 10
                // The menu is centred on the source and clamped. With source left 100, width 200
                // and menu width 694, 200 − 347 = −147 is raised to 88. The upper bound is
                // max(1080 − 99 − 694, 88) = 287; the max keeps coerceIn from receiving an upper
                // bound below its lower one, which would throw.
                targetOffset = IntOffset(
                    x = ((srcRect.left + srcRect.width / 2).roundToInt() - primaryMenuWidth / 2)
                        .coerceIn(minStartPadding, max(constraintWidth - minEndPadding - primaryMenuWidth, minStartPadding)),
                    y = if (isAboveSrc) srcRect.top.roundToInt() - primaryMenuHeight - defMenuVerticalOffset
                    else srcRect.bottom.roundToInt() + defMenuVerticalOffset
                )
            }
            // Zero size, so the measuring pass takes no space and draws nothing.
            layout(0, 0) {}
        }
    }


    // A single collector for the composable's lifetime. snapshotFlow emits each new lookahead
    // size, and each emission launches an animateTo that interrupts any running size animation.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { menuTargetSize }
            .collect { targetSize ->
                if (targetSize != null) {
                    val animation = targetSizeAnimation
                    if (animation == null) {
                        targetSizeAnimation = Animatable(targetSize, IntSize.VectorConverter)
                    } else {
                        launch {
                            animation.animateTo(targetSize, tween(AnimationDuration))
                        }
                    }
                }
            }
    }

    // Recomputes the position whenever the column opens or closes or the source moves. Nothing
    // happens until the split has produced at least one option.
    LaunchedEffect(key1 = isSecondaryMenuVisible, srcRect) {
        if(primaryOptions.isNotEmpty() || secondaryOptions.isNotEmpty()) {
            if(isSecondaryMenuVisible) {
                // The same 40% rule as the measuring pass, stored so the column can put its back
                // icon on the side facing the source.
                isPlacedAboveSrc = srcRect.top > constraintHeight * 4 / 10
                val srcCenterXAxis = srcRect.left + srcRect.width / 2
                val maxX = max(
                    constraintWidth - minEndPadding - secondaryMenuWidth,
                    minStartPadding
                )
                // When the menu is below the source and the source's bottom passes 3/4 of the
                // height, the menu starts at the source's vertical centre instead. With height
                // 2000 and bottom 1600 (> 1500), y becomes top + height / 2.
                targetOffset = IntOffset(
                    x = (srcCenterXAxis.roundToInt() - secondaryMenuWidth / 2)
                        .coerceIn(minStartPadding, maxX),

                    y = if (isPlacedAboveSrc) (srcRect.top).roundToInt() - secondaryMenuHeight - defMenuVerticalOffset
                    else (if (srcRect.bottom <= constraintHeight * 3 / 4) srcRect.bottom.roundToInt() + defMenuVerticalOffset
                    else (srcRect.top + srcRect.height / 2).roundToInt())
                )
            }else {
                // Same calculation as the column branch above, but using the row's width and
                // height.
                isPlacedAboveSrc = srcRect.top > constraintHeight * 4 / 10
                val srcCenterXAxis = srcRect.left + srcRect.width / 2
                val maxX = max(
                    constraintWidth - minEndPadding - primaryMenuWidth,
                    minStartPadding
                )
                targetOffset = IntOffset(
                    x = (srcCenterXAxis.roundToInt() - primaryMenuWidth / 2)
                        .coerceIn(minStartPadding, maxX),

                    y = if (isPlacedAboveSrc) (srcRect.top).roundToInt() - primaryMenuHeight - defMenuVerticalOffset
                    else (if (srcRect.bottom <= constraintHeight * 3 / 4) srcRect.bottom.roundToInt() + defMenuVerticalOffset
                    else (srcRect.top + srcRect.height / 2).roundToInt())
                )
            }
        }
    }

    // Created once, starting from the initial placementOffset of Zero.
    val offsetAnimatable = remember {
        Animatable(placementOffset, IntOffset.VectorConverter)
    }

    LaunchedEffect(key1 = isSecondaryMenuVisible, srcRect) {
        // A Zero value means the first placement or a moved source, which jumps straight to the
        // target. Toggling the column keeps a non-zero value and animates linearly.
        if (placementOffset == IntOffset.Zero) {
            placementOffset = targetOffset
            offsetAnimatable.snapTo(targetOffset)
        } else {
            placementOffset = targetOffset
            offsetAnimatable.animateTo(targetOffset,
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            )
        }
    }

    // The offset lambda reads the animated value during placement. The shadow is drawn before clip
    // so its outer half is not clipped, and the background comes after approachLayout so the
    // surface fills the animated size.
    Box(modifier = Modifier
        .wrapContentSize()
        .offset { offsetAnimatable.value }
        .shadowBorder(4.dp, 2.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.6f))
        .clip(RoundedCornerShape(4.dp))
        .approachLayout(isMeasurementApproachInProgress = { true }) { measurable, _ ->
            menuTargetSize = lookaheadSize
            val w = targetSizeAnimation?.value ?: lookaheadSize
            // Fixed constraints force the content to the interpolated size while switching between
            // row and column; Constraints.fixed rejects negative sizes, hence the coerceAtLeast(0)
            // calls.
            val placeable = measurable.measure(
                Constraints.fixed(
                    width = w.width.coerceAtLeast(0),
                    height = w.height.coerceAtLeast(0)
                )
            )
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
        .background(MaterialTheme.colorScheme.surface)) {

        if (isSecondaryMenuVisible) {
            // IntrinsicSize.Max gives the column the width of its widest item, and the items'
            // fillMaxWidth stretches every clickable area to that width.
            Column(modifier = Modifier
                .wrapContentHeight()
                .width(IntrinsicSize.Max)
                .graphicsLayer {
                    // Mirrors the drawing horizontally around the column's centre when
                    // isRtlEnabled is set.
                    scaleX = if(isRtlEnabled) -1f else 1f
                }) {
                // Below the source the back icon sits at the top of the column, and above it sits
                // at the bottom, so it is always on the edge nearest the source.
                if (!isPlacedAboveSrc) {
                    Image(
                        painter = painterResource(id = R.drawable.sm_ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = ripple()) {
                                isSecondaryMenuVisible = false
                            }
                            .padding(top = 6.dp, bottom = 6.dp))
                }
                Column(modifier = Modifier
                    .verticalFadingEdge(10.dp)
                    .heightIn(max = with(density) { secondaryMenuHeight.toDp() } - 30.dp)
                    .verticalScroll(rememberScrollState())) {
                    secondaryOptions.forEach { item ->
                        ZSContextMenuItemLayout(
                            modifier = Modifier
                                .fillMaxWidth(),
                            menuText = stringResource(item.itemTextResId)
                        ) {
                            // Item clicks are only forwarded; the menu stays open until the caller
                            // stops showing it.
                            onItemClicked.invoke(item)
                        }
                    }
                }
                if (isPlacedAboveSrc) {
                    Image(
                        painter = painterResource(id = R.drawable.sm_ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = ripple()) {
                                isSecondaryMenuVisible = false
                            }
                            .padding(top = 6.dp, bottom = 6.dp))
                }
            }
        }else {
            // IntrinsicSize.Max height lets the overflow icon's fillMaxHeight match the tallest
            // item.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(IntrinsicSize.Max)
                    .padding(start = PrimaryMenuInnerPadding, end = PrimaryMenuInnerPadding)
                    .graphicsLayer {
                        scaleX = if(isRtlEnabled) -1f else 1f
                    },
                verticalAlignment = Alignment.CenterVertically) {
                primaryOptions.forEach { item ->
                    ZSContextMenuItemLayout(
                        menuText = stringResource(item.itemTextResId)
                    ) {
                        onItemClicked.invoke(item)
                    }
                }
                if (isMoreOptionVisible) {
                    Image(
                        painter = painterResource(id = R.drawable.sm_ic_more_vert),
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = ripple()) {
                                // Changing this key reruns both keyed effects, which reposition
                                // the menu for the column's size and animate to the new offset.
                                isSecondaryMenuVisible = true
                            }
                            .padding(end = 6.dp),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}


/**
 * Used both in the measuring pass and on screen, so the measured widths match the displayed ones.
 * The 8dp and 16dp padding is included in the measured sizes.
 */
@Composable
private fun ZSContextMenuItemLayout(
    modifier : Modifier = Modifier,
    menuText : String,
    onMenuClick : () -> Unit
){
    val textStyle = MaterialTheme.typography.bodyMedium
    val textColor = MaterialTheme.colorScheme.onSurface

    Text(
        text = menuText,
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onMenuClick
            )
            .padding(horizontal = 8.dp, vertical = 16.dp)
        ,
        color = textColor,
        fontWeight = FontWeight.Normal,
        style = textStyle,
    )
}

/**
 * Fills the parent with top-start alignment, so the offsets derived from srcRect are applied from
 * the container's top-left corner. The container's size also becomes the constraints that the
 * measuring pass records.
 */
@Composable
private fun ZSContextMenuLayout(
    scope: LookaheadScope,
    optionsList: List<ZSContextMenuItem>,
    rect: Rect,
    isRtlEnabled: Boolean,
    onItemClicked: (ZSContextMenuItem) -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CustomContextMenuLayout(
            optionsList,
            rect,
            isRtlEnabled,
            onItemClicked
        )
    }
}

/**
 * When hidden, nothing is composed, so all remembered state is dropped and the split is recomputed
 * the next time the menu is shown. LookaheadScope supplies the lookaheadSize that approachLayout
 * reads.
 */
@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun ZSHorizontalContextMenu(
    optionsList: List<ZSContextMenuItem>,
    isVisible: Boolean, rect: Rect,
    isRtlEnabled: Boolean = false,
    onItemClicked: (ZSContextMenuItem) -> Unit
) {
    if (!isVisible) {
        return
    }

    LookaheadScope {
        ZSContextMenuLayout(
            scope = this,
            optionsList = optionsList,
            rect = rect,
            isRtlEnabled = isRtlEnabled,
            onItemClicked = onItemClicked
        )
    }
}
/**
 * Each access returns a new lambda. Every child is measured with the parent's maximums and no
 * minimums and placed at the origin, so children stack. The result is the largest child size, but
 * never smaller than the minimum constraints.
 */
val DefaultMeasurePolicy: (MeasureScope, List<Measurable>, Constraints) -> MeasureResult
    get() = { measureScope, list, constraints ->
        var width: Int = constraints.minWidth
        var height: Int = constraints.minHeight
        val placeables = arrayOfNulls<Placeable>(list.size)
        for (i in list.indices) {
            val measurable = list[i]
            val placeable =
                measurable.measure(
                    Constraints(
                        maxWidth = constraints.maxWidth,
                        maxHeight = constraints.maxHeight
                    )
                )
            width = max(width, placeable.width)
            height = max(height, placeable.height)
            placeables[i] = placeable
        }
        measureScope.layout(width, height) {
            for (i in placeables.indices) {
                val placeable = placeables[i]
                // The non-null assertion holds because the loop above filled every slot.
                placeable!!.place(0, 0)
            }
        }
    }


/**
 * Modifier to draw a shadow border around the container
 *
 * @param radius Corner radius of container
 * @param shadowWidth Width of shadow border
 * @param color Color of shadow border
 *
 */
fun Modifier.shadowBorder(
    radius: Dp,
    shadowWidth: Dp,
    color: Color
): Modifier = composed {
    // The stroke's corner radius is one dp larger than radius, for example 4dp becomes 5dp.
    val shadowRadius = remember {
        radius + 1.dp
    }

    // The stroke is centred on the element's bounds, so half of shadowWidth lies outside them.
    // Pixel values are resolved at draw time with the current density.
    val drawShadow = remember<DrawScope.() -> Unit>(color, shadowWidth) {
        {
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(shadowRadius.toPx()),
                style = Stroke(width = shadowWidth.toPx())
            )
        }
    }

    this.then(drawBehind(drawShadow))
}
