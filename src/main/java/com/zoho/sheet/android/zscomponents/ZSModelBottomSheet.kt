/*
 * Shows a Material modal bottom sheet whose visibility stays in step with a caller-owned flag. One
 * effect reacts to changes in isVisible and animates the sheet to show or hide. The other watches
 * the sheet's settled value and reports changes the caller did not ask for, such as a swipe-down,
 * through onStateChange. The layout stays composed while either side still counts as visible, so a
 * hide animation can finish.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZSModelBottomSheet(
    isVisible: Boolean,
    onStateChange: (Boolean) -> Unit,
    sheetContent: @Composable () -> Unit,
    isTransparent: Boolean,
    shape: Shape = RectangleShape,
    padding: PaddingValues = PaddingValues()
) {

    // Remember the sheet state
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Starts at the sheet's initial value, Hidden, so the first run of the value-watching effect
    // returns early and sends no callback on first composition.
    val lastSeenValue = remember { mutableStateOf(bottomSheetState.currentValue) }

    // Whenever the sheet's value changes, notify the owner
    LaunchedEffect(bottomSheetState.currentValue) {
        if (lastSeenValue.value == bottomSheetState.currentValue) return@LaunchedEffect
        lastSeenValue.value = bottomSheetState.currentValue
        // Reports only when the sheet and the owner disagree. If the user swipes the sheet away
        // while isVisible is true, onStateChange(false) is sent. A hide started by the owner,
        // where isVisible is already false, sends nothing back.
        if (!bottomSheetState.isVisible && isVisible) {
            onStateChange(false)
        } else if (bottomSheetState.isVisible && !isVisible) {
            onStateChange(true)
        }

    }

    // Whenever the owner's state changes, update the sheet
    LaunchedEffect(isVisible) {
        if (isVisible && !bottomSheetState.isVisible) {
            // Runs in the composable's own scope rather than the effect's scope, so a restart of
            // this keyed effect does not cancel an animation that is already running.
            coroutineScope.launch {
                bottomSheetState.show()
            }
        } else if (!isVisible && bottomSheetState.isVisible) {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }

    }


    // If only isVisible were checked, the layout would leave composition as soon as the owner hid
    // the sheet, and the hide animation would be cut off.
    if (isVisible || bottomSheetState.isVisible) {
        val backgroundColor = Color.Transparent
        val scrimColor = if (isTransparent) {
            Color.Transparent
        } else {
            Color(0xFF000000).copy(alpha = 0.82f)
        }
        // A transparent sheet keeps the default elevation. The dark-scrim variant gets zero
        // elevation.
        val elevation = if(isTransparent) ModalBottomSheetDefaults.Elevation else 0.dp
        // The main content slot is empty, so only the scrim lies behind the sheet.
        ModalBottomSheetLayout(
            sheetContent = {
                Box(
                    modifier = Modifier.padding(40.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(padding)
                        .navigationBarsPadding()
                        .clip(shape),
                    contentAlignment = Alignment.Center,
                ) {
                    sheetContent()
                }
            },
            sheetState = bottomSheetState,
            sheetShape = shape,
            scrimColor = scrimColor,
            sheetElevation = elevation,
            sheetBackgroundColor = backgroundColor,
        ) {
        }
    }

}
