/*
 * Renders a sheet's top formula bar in Compose: a clickable fx icon, a thin separator, a content
 * slot and an expand/collapse toggle, framed by optional dividers. Every dynamic value comes from
 * ZSTopFbViewModel LiveData read through observeAsState, so recomposition follows the view model's
 * emissions. User actions go back to the model through onFxIconClicked, toggleExpandedState and
 * onTextAreaTapped. The bar's height follows expansion and visibility: wrapped when collapsed,
 * 90dp when expanded and nothing when hidden. The default content slot shows the current cell
 * text, or a hint when editing is allowed.
 */
package com.zoho.sheet.android.reader.feature.formulabar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.common.rememberNetworkConnectivityState
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.LocalHardKeyboardInfo

/**
 * Shows the model's content text, or the formula-bar hint when there is no content and editing is
 * allowed, or an empty string otherwise; tapping it calls onTextAreaTapped.
 */
@Composable
private fun DefaultTopFormulaBarContent(model: ZSTopFbViewModel) {

    val content by model.content.observeAsState()

    // Hardware keyboard connection state is captured here and passed into onTextAreaTapped on each
    // tap.
    val connected = LocalHardKeyboardInfo.current.isConnected
    val isViewEnabled by model.isViewEnabled.observeAsState()
    // Expansion for this text is read from model.topFbState.isExpanded, which is a separate
    // LiveData from the model.isExpanded that sizes the outer bar.
    val isExpanded by model.topFbState.isExpanded.observeAsState()
    val editEnabled = model.workbook.isEditEnabled()
    // The hint needs both isEditEnabled() to be true and isEditable() to return exactly 1; any
    // other return value hides it.
    val showHint = editEnabled && model.workbook.isEditable() == 1
    // Example: content "=SUM(A1:A3)" shows that text; null or "" with showHint true shows the hint
    // resource; null with showHint false shows "".
    val hint = when {
        !content.isNullOrEmpty() -> content.toString()
        showHint -> stringResource(R.string.formula_bar_hint)
        else -> ""
    }

    val textStyle = MaterialTheme.typography.bodyMedium

    val modifier =
        Modifier
            .padding(start = 10.dp, top = 8.dp, end = 32.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .pointerInput(isViewEnabled) {
                // pointerInput is keyed on isViewEnabled, so this block restarts when it changes;
                // while it is false or still null before the first emission, no tap detector is
                // installed and taps do nothing.
                if (isViewEnabled == true) {
                    detectTapGestures(
                        onTap = { model.onTextAreaTapped(connected) },
                    )
                }
            }.pointerHoverIcon(PointerIcon.Hand)

    // Real content is drawn in full onSurface, while the hint or empty text is drawn at 30% alpha
    // of the same colour.
    val color =
        if (!content.isNullOrEmpty()) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
        }
    Text(
        text = hint,
        modifier = modifier,
        color = color,
        softWrap = true,
        maxLines = if (isExpanded == true) Int.MAX_VALUE else 1,
        style = textStyle,
    )
}

/**
 * Lays out the bar; isCompact adds a top divider, isVisible false removes the row and the bottom
 * divider, and content replaces the default text area.
 */
@Composable
fun ZSTopFormulaBar(
    viewModel: ZSTopFbViewModel,
    isVisible: Boolean = true,
    content: @Composable () -> Unit = { DefaultTopFormulaBarContent(viewModel) },
    isCompact: Boolean = true,
) {

    val fxEnabled by viewModel.fxEnabled.observeAsState()
    val viewEnabled by viewModel.isViewEnabled.observeAsState()
    val isExpanded by viewModel.isExpanded.observeAsState()
    // Network connectivity is observed here only to gate the fx icon's click.
    val isConnected by LocalContext.current.rememberNetworkConnectivityState()

    // Collapses to zero height when the bar is hidden
    val dynamicHeight by remember(isExpanded, isVisible) {
        // Recomputed only when isExpanded or isVisible changes. Example: expanded and visible
        // gives 90dp, collapsed and visible gives 30dp, hidden gives 0dp even if expanded.
        derivedStateOf {
            when {
                isExpanded == true && isVisible -> 90.dp
                isVisible -> 30.dp
                else -> 0.dp
            }
        }
    }

    // Animates the expand icon between 0 and 180 degrees so it flips when the bar expands or
    // collapses.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded == true) 180f else 0f,
    )

    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isCompact) {

            Divider(
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }

        // A 0dp height means the bar is hidden, so the whole row, including both icons, is left
        // out of composition.
        if (dynamicHeight != 0.dp) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .then(
                            if (isVisible && isExpanded != true) {
                                Modifier
                                    .wrapContentHeight()
                                    .height(IntrinsicSize.Max)
                                    .padding(vertical = 4.dp)
                            } else {
                                Modifier
                                    .height(dynamicHeight)
                                    .padding(vertical = 4.dp)
                            },
                        ),
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top,
                ) {
                    val interactionSource = remember { MutableInteractionSource() }
                    // The click needs fx enabled, view enabled and network connected, but the
                    // icon's alpha below checks only the first two. Offline, the icon looks
                    // enabled while its click is disabled.
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(),
                                    enabled = fxEnabled == true && viewEnabled == true && isConnected,
                                    onClick = { viewModel.onFxIconClicked() },
                                )
                                .size(30.dp)
                                .pointerHoverIcon(PointerIcon.Default),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.zs_ic_formula_new),
                            contentDescription = null,
                            alpha = if (fxEnabled == true && viewEnabled == true) ContentAlpha.high else ContentAlpha.disabled,
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                        )
                    }
                    // Vertical separator between the fx icon and the content
                    Box(
                        modifier =
                            Modifier
                                .padding(vertical = 6.dp)
                                .fillMaxHeight()
                                .width(1.dp)
                                .background(Color(0xFFE0E0E0)),
                    )
                    // The caller's content fills the rest of the row after the icon and separator.
                    content()
                }
                // As a second child of the outer Box, this 30dp strip is drawn over the bottom of
                // the row and puts the toggle at the bottom-end corner in both states.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(30.dp)
                            .padding(end = 10.dp, bottom = 4.dp),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    val expandInteractionSource = remember { MutableInteractionSource() }
                    // Always clickable, whatever the view or network state; the unbounded 12dp
                    // ripple radius matches the 24dp icon box.
                    Box(
                        modifier =
                            Modifier
                                .padding(top = 6.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = expandInteractionSource,
                                    indication = ripple(bounded = false, radius = 12.dp),
                                    enabled = true,
                                    onClick = { viewModel.toggleExpandedState() },
                                ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.zs_ic_expand_new),
                            contentDescription = null,
                            modifier = Modifier.rotate(rotation),
                        )
                    }
                }
            }
        }

        // The bottom divider depends only on visibility, not on isCompact.
        if (isVisible) {

            Divider(
                color = MaterialTheme.colorScheme.outlineVariant,
                thickness = 1.dp,
            )
        }
    }
}
