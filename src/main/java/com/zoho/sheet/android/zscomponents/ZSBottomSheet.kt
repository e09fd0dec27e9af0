/*
 * Draws a bottom sheet in Compose that slides in and out with a visibility flag and whose height
 * is set by drags on its top header, not by its content. ZSBottomSheet works out the largest
 * allowed height, either given or measured from the space around it, and passes it with the other
 * limits to bottomSheetDraggable. That modifier keeps the sheet height in pixels in an Animatable,
 * follows vertical drags, and on release settles at the default height or the maximum, or calls
 * onViewClosed. ZSBottomSheetTitle draws the fixed header row with an optional drag handle, a
 * title and leading or trailing slots.
 */
package com.zoho.sheet.android.zscomponents

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.zscomponents.ui.ZSDefaultBottomSheetShape
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
fun ZSBottomSheet(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(
        end = 4.dp
    ),
    visible: Boolean,
    title: String? = null,
    expandToMaxHeight: Boolean = false,
    draggable: Boolean = true,
    isDragIconVisible: Boolean = draggable,
    dismissible: Boolean = true,
    expandable: Boolean = true,
    dragHeaderHeight: Float = with(LocalDensity.current) { 60.dp.toPx() },
    defaultHeight: Float = with(LocalDensity.current) { 200.dp.toPx() },
    maximumHeight: Float = 0f,
    minHeight: Float = 0f,
    shape: Shape = ZSDefaultBottomSheetShape,
    sheetBackgroundColor: Color = MaterialTheme.colorScheme.surface,
    onViewClosed: () -> Unit = {},
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {

    // Enter and exit both slide by the sheet's full height over 400 ms at a constant speed.
    // Everything inside, including the remembered maxHeight and the sheet height, exists only
    // while shown or sliding out, so each new show starts again from a height of 0.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            animationSpec = tween(400, easing = LinearEasing), initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(400, easing = LinearEasing), targetOffsetY = { it }
        ),
    ) {
        // Height the sheet may be dragged up to; falls back to the default height when no maximum is given
        var maxHeight by remember(maximumHeight) { mutableStateOf(if (maximumHeight == 0f) defaultHeight else maximumHeight) }

        // The Box fills the space it is given so that its measured height can serve as the maximum
        // height, with the sheet pinned to its bottom edge.
        Box(
            modifier
                .fillMaxSize()
                .onSizeChanged {
                    // The measured height replaces the fallback only when the sheet may expand and
                    // no maximum was passed. For example, an 1800 px tall area gives maxHeight
                    // 1800. This happens after layout, so the first frame still uses
                    // defaultHeight.
                    if (expandable && maximumHeight == 0f) {
                        maxHeight = it.height.toFloat()
                    }
                },
            contentAlignment = Alignment.BottomStart
        ) {

            // The Surface's height comes only from bottomSheetDraggable. The content inside does
            // not change it.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .bottomSheetDraggable(
                        visible,
                        defaultHeight,
                        maxHeight,
                        draggable,
                        minHeight,
                        dismissible,
                        expandable,
                        expandToMaxHeight,
                        dragHeaderHeight,
                        onViewClosed
                    ),
                shape = shape,
                color = sheetBackgroundColor,
                shadowElevation = 36.dp
            ) {
                Column {
                    // The header is always drawn; a null title becomes an empty text.
                    ZSBottomSheetTitle(
                        title = title ?: "",
                        shape = shape,
                        paddingValues = paddingValues,
                        isDragIconVisible = isDragIconVisible,
                        trailingIcon = trailingIcon,
                        leadingIcon = leadingIcon,
                    )

                    content()
                }
            }

        }
    }
}

/**
 * Bottom sheet title content layout - it can contain any custom composable inside
 */
@Composable
internal fun ZSBottomSheetTitle(
    title: String,
    shape: Shape?,
    paddingValues: PaddingValues,
    isDragIconVisible: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    // The header is a fixed 56 dp tall. The default drag zone of 60 dp, measured from the sheet's
    // top, covers it plus a few pixels of the content below.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shadowElevation = 4.dp,
    ) {

        // This function falls back to 10 dp rounded top corners when no shape is given.
        // ZSBottomSheet always passes a non-null shape.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = shape ?: RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {

            // The handle is laid out on its own, 10 dp from the top and centred horizontally. The
            // title row below is centred vertically in the same Box and draws over the same area.
            if (isDragIconVisible) {
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(3.dp)
                            .background(
                                color = MaterialTheme.colorScheme.onSurface,
                                shape = RoundedCornerShape(2.5.dp)
                            )
                    )
                }
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Weight 1 gives the leading icon and title all the width the trailing slot does
                // not need, which pushes the trailing slot to the end. A long title is cut to one
                // line with an ellipsis.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Title leading component
                        leadingIcon?.invoke()

                        Text(
                            text = title,
                            modifier = Modifier.padding(start = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                Box(
                    modifier = Modifier.wrapContentWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Title trailing component
                    trailingIcon?.invoke()
                }

            }

        }

    }
}


/**
 * Takes heights in pixels and returns a modifier that handles drag input and sets the element's
 * height from the animated sheet height.
 */
@SuppressLint("ComposableModifierFactory", "ComposableNaming")
@Composable
private fun Modifier.bottomSheetDraggable(
    isVisible: Boolean,
    defaultHeight: Float,
    maximumHeight: Float,
    draggable: Boolean = true,
    minHeight: Float = 0f,
    dismissible: Boolean = true,
    expandable: Boolean = true,
    expandedToMaxHeight: Boolean = false,
    topDraggableHeight: Float,
    onViewClosed: () -> Unit
) = composed {
    with(LocalDensity.current) {
        // When draggable changes, the pointerInput key changes, so the gesture block restarts with
        // the new value.
        val isDraggable by rememberUpdatedState(draggable)
        var isDragging = remember { false }
        // Sheet height in pixels, starting at 0. Every change to its value recomposes the height
        // modifier at the end of this chain.
        val sheetHeight = remember { Animatable(0f) }
        // Coroutines that are already running read the newest maximum through this, for example
        // after onSizeChanged has replaced the fallback height.
        val currentMaxHeight by rememberUpdatedState(maximumHeight)

        // When expandedToMaxHeight is set, the sheet animates again each time the maximum changes,
        // for example from the fallback height to the measured height.
        LaunchedEffect(maximumHeight, expandedToMaxHeight) {
            if (expandedToMaxHeight) {
                sheetHeight.animateTo(currentMaxHeight)
            }
        }

        // Each time the sheet becomes visible, it animates up from its current value (0 on a fresh
        // show) to the maximum or the default height.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                sheetHeight.animateTo(if (expandedToMaxHeight) currentMaxHeight else defaultHeight)
            }
        }

        this@composed
            .pointerInput(Unit, isDraggable) {
                // With dragging turned off, the block ends at once, so no drag gestures are
                // detected at all.
                if (!isDraggable) return@pointerInput
                // The scope lets the gesture callbacks start animations while detection runs.
                coroutineScope {
                    detectVerticalDragGestures(
                        onDragStart = { offset ->
                            // Only a drag started in the top header area moves the sheet
                            isDragging = offset.y <= topDraggableHeight
                        },
                        onDragEnd = {
                            if (isDragging) {
                                // Only a drag that began in the header is settled here. Drags that
                                // started lower do not change the sheet height.
                                isDragging = false
                                launch {
                                    when {
                                        // The first matching rule wins. With default 500, max 1800
                                        // and min 0, letting go at 700 on an expandable sheet
                                        // animates to 1800, letting go at 400 returns to 500, and
                                        // dragging down to 0 on a dismissible sheet calls
                                        // onViewClosed. Closing leaves the height and visibility
                                        // to the caller.
                                        dismissible && sheetHeight.value <= minHeight -> onViewClosed()
                                        expandable && sheetHeight.value > defaultHeight ->
                                            sheetHeight.animateTo(currentMaxHeight)

                                        else -> sheetHeight.animateTo(defaultHeight)
                                    }
                                }
                            }
                        },
                        onVerticalDrag = { change, dragAmount ->
                            if (isDragging) {
                                // Consuming the change stops parent layouts from also handling
                                // this drag.
                                change.consume()
                                // A sheet that cannot expand can be dragged no higher than its
                                // default height.
                                val upperBound = if (expandable) currentMaxHeight else defaultHeight
                                launch {
                                    // dragAmount is positive when the finger moves down, so it is
                                    // subtracted. For example, height 500 with dragAmount -30
                                    // gives 530, capped at the upper bound and never below 0. Each
                                    // event snaps at once, with no animation.
                                    sheetHeight.snapTo(
                                        (sheetHeight.value - dragAmount)
                                            .coerceAtMost(upperBound)
                                            .coerceAtLeast(0f)
                                    )
                                }
                            }
                        }
                    )
                }
            }
            .height(sheetHeight.value.toDp())
    }
}
