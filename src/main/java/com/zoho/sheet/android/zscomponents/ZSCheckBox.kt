/*
 * Draws a round Compose checkbox whose fill, border and animated check mark follow a
 * ToggleableState. ZSCheckBox turns a Boolean into that state and wraps its callback.
 * ZSTriStateCheckbox adds the click, ripple and checkbox semantics and works out the next state.
 * ZSCheckBoxImpl animates a 0 to 1 draw fraction and paints on a Canvas through the DrawScope
 * helpers, reusing the Path objects kept in a remembered CheckPathCache.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.zscomponents.ui.ZSCheckBoxBorderColor
import com.zoho.sheet.android.zscomponents.ui.ZSCheckBoxUnCheckedBgColor
import kotlin.math.floor

private const val CheckAnimationDuration = 100
private const val UnCheckDuration = 100
private val CheckboxSize = 20.dp
private val StrokeWidth = 2.dp
private val CheckBoxRadius = 10.dp
private val CheckboxRippleRadius = 24.dp
private val CheckboxDefaultPadding = 2.dp

@Composable
fun ZSCheckBox(
    checked: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    checkBoxProperty: ZSCheckBoxProperty = ZSCheckBoxProperty()
) {
    // true maps to On and false to Off, so this entry point never produces Indeterminate.
    val state = ToggleableState(checked)

    // A null onCheckedChange leaves this null, so ZSTriStateCheckbox attaches no toggleable
    // modifier and the box cannot be clicked. The state argument is ignored, and the reported
    // value is the negation of the checked captured in this composition.
    val toggleableOnClick: ((ToggleableState) -> Unit)? = onCheckedChange?.let { valueChange ->
        {
            valueChange(!checked)
        }
    }
    ZSTriStateCheckbox(
        state = state,
        onClick = toggleableOnClick,
        enabled = enabled,
        checkBoxProperty = checkBoxProperty
    )
}

@Composable
private fun ZSCheckBoxImpl(
    checkBoxProperty: ZSCheckBoxProperty = ZSCheckBoxProperty(),
    enabled: Boolean,
    value: ToggleableState,
    modifier: Modifier
) {
    val transition = updateTransition(targetState = value, label = "")
    // Any change into Off uses a tween of checkAnimationDuration. A change out of Off uses
    // unCheckDuration, and On to or from Indeterminate uses a spring.
    val checkDrawFraction by transition.animateFloat(
        transitionSpec = {
            if (targetState == ToggleableState.Off) {
                tween(
                    durationMillis = checkBoxProperty.checkAnimationDuration
                )
            } else if (initialState == ToggleableState.Off
            ) {
                tween(
                    durationMillis = checkBoxProperty.unCheckDuration
                )
            } else {
                spring()
            }
        }, label = ""
    ) { value ->
        when (value) {
            // On and Indeterminate both map to the full path, so only changes involving Off
            // animate the stroke length. A switch between On and Indeterminate changes the mark's
            // shape at once.
            ToggleableState.On -> 1f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }

    // The paths inside are reset on every draw, so one cache per call site can be reused across
    // frames without keeping stale geometry.
    val checkPathCache = remember {
        CheckPathCache()
    }

    // The mark and the fill swap the same two colours between themes: in dark theme a primary mark
    // sits on a ZSCheckBoxUnCheckedBgColor fill, and in light theme the reverse.
    val checkColor = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.primary
    } else {
        ZSCheckBoxUnCheckedBgColor
    }
    val boxColor = if (enabled) {
        when (value) {
            ToggleableState.On,
            ToggleableState.Indeterminate ->
                if (isSystemInDarkTheme()) {
                    ZSCheckBoxUnCheckedBgColor
                } else {
                    MaterialTheme.colorScheme.primary
                }

            ToggleableState.Off -> Color.Transparent
        }
    } else {
        when (value) {
            ToggleableState.On,
            ToggleableState.Indeterminate ->
                MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)

            ToggleableState.Off -> Color.Transparent
        }
    }
    val borderColor = ZSCheckBoxBorderColor

    // wrapContentSize centres the box, and requiredSize forces exactly checkboxSize even when the
    // incoming constraints differ.
    Canvas(modifier.wrapContentSize(Alignment.Center).requiredSize(checkBoxProperty.checkboxSize)) {
        // The stroke is rounded down to whole pixels, for example 2.dp at density 2.625 gives
        // 5.25, which becomes 5px.
        val strokePx = floor(checkBoxProperty.strokeWidth.toPx())

        // Off shows only a border ring, and every other state a filled circle with no ring. The
        // mark is drawn in all states: at fraction 0 the segment is empty, so it only shows while
        // animating toward Off.
        if (value == ToggleableState.Off) {
            drawCheckBoxBorder(borderColor, checkBoxProperty.checkBoxRadius)
        } else {
            drawCheckBox(boxColor, checkBoxProperty.checkBoxRadius)
        }
        drawCheckMark(
            checkColor,
            checkDrawFraction,
            value == ToggleableState.Indeterminate,
            strokePx,
            checkPathCache
        )
    }
}

/**
 * A base composable for a 3-state Checkbox.
 *
 * Three state checkbox should be used to represent binary-like controls where one state toggles
 * multiple sub-controls. For the most common checkbox use-case (2-state), if you have multiple
 * sub-controls that need a separate control on/off state, refer to the 2-state
 * [ZSCheckBox] method instead.
 *
 * @param state whether TriStateCheckbox is On, Off, or Indeterminate
 * @param onClick will be called when the state of the [ZSTriStateCheckbox] should be
 * changed
 * @param modifier Modifier to be applied to the layout of the checkbox
 * @param enabled Controls the enabled state of the checkbox. When `false`, this component will not
 * respond to user input, and it will appear visually disabled and disabled to accessibility
 * services.
 * @param checkBoxProperty Properties of the Checkbox.
 */
@Suppress("DEPRECATION")
@Composable
fun ZSTriStateCheckbox(
    state: ToggleableState,
    checkBoxProperty: ZSCheckBoxProperty = ZSCheckBoxProperty(),
    onClick: ((ToggleableState) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() }
) {
    val toggleableModifier =
        if (onClick != null) {
            // The unbounded ripple spreads to checkboxRippleRadius around the centre instead of
            // being clipped to the box.
            val indication = androidx.compose.material3.ripple(
                bounded = false,
                radius = checkBoxProperty.checkboxRippleRadius
            )
            Modifier.triStateToggleable(
                state = state,
                onClick = {
                    onClick(
                        when (state) {
                            // Both Off and Indeterminate advance to On, so a click never yields
                            // Indeterminate.
                            ToggleableState.Off, ToggleableState.Indeterminate -> ToggleableState.On
                            ToggleableState.On -> ToggleableState.Off
                        }
                    )
                },
                enabled = enabled,
                role = Role.Checkbox,
                interactionSource = interactionSource,
                indication = indication
            )
        } else {
            Modifier
        }

    // The click modifier comes before the padding, so the padded area is part of the touch target,
    // and the Canvas is sized inside it.
    ZSCheckBoxImpl(
        checkBoxProperty = checkBoxProperty,
        enabled = enabled,
        value = state,
        modifier =
        modifier
            .then(toggleableModifier)
            .padding(checkBoxProperty.checkboxDefaultPadding)
    )
}

private fun DrawScope.drawCheckBox(boxBackgroundColor: Color, radius: Dp) {
    drawCircle(
        color = boxBackgroundColor,
        radius = radius.toPx(),
        style = Fill
    )
}

/**
 * The stroke width of 4 is in raw pixels, not dp, so the ring's thickness does not scale with
 * density. The stroke is centred on the radius, so half of it lies outside.
 */
private fun DrawScope.drawCheckBoxBorder(borderColor: Color, radius: Dp) {
    drawCircle(
        color = borderColor,
        radius = radius.toPx(),
        style = Stroke(width = 4f)
    )
}

private fun DrawScope.drawCheckMark(
    checkColor: Color,
    checkFraction: Float,
    isInterMediateState: Boolean,
    strokeWidthPx: Float,
    pathCache: CheckPathCache
) {
    // A square cap extends each end by half the stroke width past the path's endpoints.
    val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
    // Every point is derived from the width only, so the shape assumes a square canvas.
    val width = size.width
    // For width 60 checked, the path runs (15,30) to (24,42) to (45,18). In the indeterminate
    // state it runs (15,30) to (30,30) to (45,30), a flat dash.
    val quarter = if (isInterMediateState) {
        width * 0.5f
    } else {
        width * 0.4f
    }
    val middle = if (isInterMediateState) {
        width * 0.5f
    } else {
        width * 0.7f
    }

    val side = if (isInterMediateState) {
        width * 0.5f
    } else {
        width * 0.3f
    }
    pathCache.checkPath.reset()
    pathCache.checkPath.moveTo(width * 0.25f, width * 0.5f)
    pathCache.checkPath.lineTo(quarter, middle)
    pathCache.checkPath.lineTo(width * 0.75f, side)
    // forceClosed is false, so the measured length covers only the open polyline, with no closing
    // edge back to the start.
    pathCache.pathMeasure.setPath(pathCache.checkPath, false)
    pathCache.pathToDraw.reset()
    // The mark is taken from the start of the path up to length times fraction, so 0.5 shows the
    // first half of the polyline. startWithMoveTo is true, so the segment begins with a fresh
    // moveTo.
    pathCache.pathMeasure.getSegment(
        0f,
        pathCache.pathMeasure.length * checkFraction,
        pathCache.pathToDraw,
        true
    )
    drawPath(pathCache.pathToDraw, checkColor, style = stroke)
}
