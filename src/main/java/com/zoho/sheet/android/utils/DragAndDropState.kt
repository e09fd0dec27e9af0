/*
 * Makes items of a lazy list draggable to new positions, with one DragDropState shared by the list
 * and its items. DraggableItem shifts the dragged item, and the previously dragged one, along the
 * list axis by offsets read from that state, while every other item animates its placement.
 * dragContainer passes pointer callbacks into the state and runs a frame-timed auto-scroll
 * coroutine while calcAutoScrollOffset reports a nonzero distance. rememberDragDropState creates
 * the state once per LazyListState and applies every value from its scrollChannel to the list.
 */
package com.zoho.sheet.android.utils

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import u.i0_2

@Composable
fun LazyItemScope.DraggableItem(dragDropState: DragDropState, index: Int, modifier: Modifier = Modifier, content: @Composable
ColumnScope.(Boolean)
-> Unit) {
    // Only the item whose index equals the state's current dragged index counts as dragging.
    val dragging = dragDropState.draggingItemIndex == index
    val prevItemIndex = dragDropState.previousIndexOfDraggedItem
    // The previously dragged item keeps a manual offset from previousItemOffset; all other items
    // use placement animation instead.
    val draggingModifier = if (dragging || (prevItemIndex != null && index == prevItemIndex)) {
        Modifier
            .alpha(alpha = 1f)
            .graphicsLayer {
                // Orientation picks the axis: vertical lists move items on Y, horizontal lists on
                // X.
                val isVerticalScroll = dragDropState.orientation == Orientation.Vertical
                if (dragging) {
                    if (isVerticalScroll)
                        translationY = dragDropState.draggingItemOffset
                    else translationX = dragDropState.draggingItemOffset
                } else if (dragDropState.previousIndexOfDraggedItem == index) {
                    if (isVerticalScroll)
                        translationY = dragDropState.previousItemOffset.value
                    else {
                        translationX = dragDropState.previousItemOffset.value
                    }
                }
            }
    } else {
        Modifier.animateItemPlacement()
    }
    // The content lambda receives the dragging flag so callers can style the item being dragged.
    Column(
        modifier = modifier.then(draggingModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = { content(dragging) }
    )
}

fun Modifier.dragContainer(dragDropState: DragDropState, isDragEnabled: Boolean = true): Modifier {
    return composed {
        val scope = rememberCoroutineScope()
        // Holds the auto-scroll job across recompositions so drag end and cancel can stop it.
        val overScrollJob = remember { mutableStateOf<Job?>(null) }

        // Caps auto-scroll at 20dp in pixels; at density 2.0 that is 40px.
        val maxScrollPerFrame = with(LocalDensity.current) { 20.dp.toPx() }
        // Keying on the state and the flag restarts the pointer handling when either changes.
        return@composed Modifier.pointerInput(dragDropState, isDragEnabled) {
            // When dragging is disabled, no gesture callbacks are installed.
            if(isDragEnabled)
            i0_2.x(this, { // drag start
                ZSLogger.LOGD("DragAndDropState", "onDragStart")
                dragDropState.onDragStart(it)
            }, { // drag end
                // The scroll job is cancelled before the state is interrupted so no scroll runs
                // after the drag ends.
                overScrollJob.value?.cancel()

                dragDropState.onDragInterrupted()

            }, { // drag cancel
                overScrollJob.value?.cancel()

                dragDropState.onDragInterrupted()
            }, { change, offset ->
                change.consume()
                // Auto-scroll is considered only when onDrag returns true.
                if (dragDropState.onDrag(offset)) {
                    // At most one auto-scroll job runs at a time.
                    if (overScrollJob.value?.isActive != true) {
                        // An elapsed time of 0 only asks whether scrolling is needed; a zero
                        // result launches nothing.
                        dragDropState.calcAutoScrollOffset(0L, maxScrollPerFrame).takeIf { it != 0f }?.let { scrollDistance ->
                            overScrollJob.value = scope.launch {
                                var distance = scrollDistance
                                // Zero marks that no frame time has been recorded yet.
                                var lastFrameTime = 0L
                                while (isActive && distance != 0f) {
                                    withFrameNanos { frameTime ->
                                        // The first frame only records the start time
                                        if (lastFrameTime == 0L) {
                                            lastFrameTime = frameTime
                                        } else {
                                            // Passing the elapsed nanoseconds lets the distance
                                            // follow the real frame interval.
                                            distance =
                                                dragDropState.calcAutoScrollOffset(frameTime - lastFrameTime, maxScrollPerFrame)
                                        }
                                    }
                                    // If the list consumes less than requested, for example 12px
                                    // of 30px, it has reached an end, and setting the distance to
                                    // zero ends the loop.
                                    val preScrollConsumed = dragDropState.state.scrollBy(distance)
                                    if (preScrollConsumed != distance) distance = 0f
                                }
                            }
                        } ?: run {
                            overScrollJob.value?.cancel()
                        }
                    }
                }
            })
        }
    }
}

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState, orientation: Orientation = Orientation.Vertical, onMove: (Int, Int) -> Unit, onDragStart: (Int) -> Unit,
    onDragEnd: () -> Unit
)
: DragDropState {
    val scope = rememberCoroutineScope()
    // Only a change of lazyListState creates a new DragDropState.
    val state = remember(lazyListState) {
        DragDropState(
            state = lazyListState,
            onMove = onMove,
            onDragStart = onDragStart,
            onDragEnd = onDragEnd,
            orientation = orientation, scope = scope
        )
    }
    // The loop runs until the effect leaves composition, scrolling the list by each value in the
    // order received.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}
