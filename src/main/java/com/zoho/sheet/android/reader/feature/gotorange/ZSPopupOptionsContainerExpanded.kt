/*
 * Shows caller content in a floating card over a full-screen layer while show is true, and draws
 * nothing otherwise. The layer records the screen size, and the card records its own height. On
 * each drag event, the card passes the movement and the screen size to onDrag, and the caller
 * moves the card through offsetX and offsetY. Outside taps and back presses go to callbacks.
 * initValues runs when show turns true.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * These file-level vars are shared by every use of this composable and are not Compose state, so
 * writing them causes no recomposition. They hold 0 until the first layout pass.
 */
var cardHeight = 0
var screenHeight = 0
var screenWidth = 0
@Composable
fun ZSPopupOptionsContainerExpanded(
    show: Boolean?,
    onDrag: (
        offset: Offset,
        heightScreen: Int,
        widthScreen: Int,
    ) -> Unit,
    setScreenDimensions: (rectangle: IntSize) -> Unit = {},
    offsetX: Int,
    offsetY: Int,
    dismissOnClickOutside: Boolean = true,
    dismissOnBackPress: Boolean = true,
    setSize: (rectangle: IntSize) -> Unit,
    onOutsideTouch: () -> Unit,
    onDismiss: () -> Unit,
    initValues: () -> Unit,
    isTransparent: Boolean = true,
    isDraggable: Boolean = true,
    content: @Composable () -> Unit,
) {

    val focusManager = LocalFocusManager.current

    // Taps land on the full-screen box behind the card, so only taps outside the card reach this
    // detector.
    val modifierTouch = if (dismissOnClickOutside) {
        Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = {
                onOutsideTouch()
            })
        }
    } else {
        Modifier
    }

    // When a drag starts, focus moves first. Each move event is then consumed so that parent
    // handlers do not also react to it.
    val modifierDrag = if (isDraggable) {
        Modifier.pointerInput(Unit) {
            detectDragGestures(
                onDragStart = {
                    focusManager.moveFocus(FocusDirection.c())
                },
            ) { change, dragAmount ->
                change.consume()
                // dragAmount is the change since the previous event, not since the drag began, so
                // the caller must add it to its stored offset.
                onDrag(dragAmount, screenHeight, screenWidth)
            }
        }
    } else {
        Modifier
    }

    // Keyed on show, so this effect runs again only when show changes. It calls initValues only on
    // a change to true, not to false or null.
    LaunchedEffect(key1 = show) {
        if (show == true)
            initValues()
    }

    // The back press is intercepted only while the popup is visible and back dismissal is allowed.
    // Otherwise it passes to other handlers.
    BackHandler(
        enabled = show == true && dismissOnBackPress,
        onBack = {
            onDismiss()
        },
    )

    // A null show is treated the same as false.
    if (show == true) {

        Box(
            modifier =
            Modifier.fillMaxSize()
                .onGloballyPositioned { layoutCoordinates ->
                    screenHeight = layoutCoordinates.size.height
                    screenWidth = layoutCoordinates.size.width
                    setScreenDimensions(layoutCoordinates.size)
                }
                .then(modifierTouch)
                .background(
                    color = if (isTransparent) Color.Transparent else Color(0xFF000000).copy(alpha = 0.66f),
                ),
            contentAlignment = Alignment.TopCenter,
        ) {

            // Keyboard height in pixels, which is 0 while the keyboard is hidden.
            val imePadding = WindowInsets.ime.getBottom(LocalDensity.current)

            ElevatedCard(
                modifier = Modifier.wrapContentSize()
                    .onGloballyPositioned { layoutCoordinates ->
                        setSize(layoutCoordinates.size)
                        // Used by the offset below to find the lowest allowed y. For example, with
                        // screenHeight 2000, imePadding 800 and cardHeight 400, the limit is 800,
                        // so offsetY 1000 becomes 800 and offsetY 500 stays 500. Neither x nor a
                        // negative y is limited.
                        cardHeight = layoutCoordinates.size.height
                    }
                    // Keeps the card above the keyboard and within the screen height
                    .offset { IntOffset(offsetX, if (offsetY > screenHeight - imePadding - cardHeight) { screenHeight - imePadding - cardHeight } else { offsetY }) }
                    .then(modifierDrag)
                    .border(1.dp, if (isSystemInDarkTheme()) Color.Transparent else MaterialTheme.colorScheme.K(), RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.a()),
                elevation = CardDefaults.elevatedCardElevation(4.dp),
            ) {
                // The card sizes itself to wrap this content.
                content()
            }
        }
    }
}
