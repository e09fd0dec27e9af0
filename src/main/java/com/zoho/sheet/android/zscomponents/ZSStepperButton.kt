/*
 * Draws a compact stepper: a text label with the value and suffix, then a minus button, a thin
 * divider and a plus button, all 30dp tall in one row. The control keeps no count of its own: the
 * caller owns the value, changes it in the click callbacks and passes the new string back on the
 * next recomposition. Each enabled flag only turns off that button's clicks and ripple, while its
 * icon and background are drawn the same either way.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
private fun DecButton(onDecButtonClick: () -> Unit, isDecClickable: Boolean) {
    // Only the left corners are rounded, so this button, the divider and the plus button's
    // right-rounded corners read as one pill-shaped segment.
    val roundedShape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
    // The interaction source is remembered so the same instance survives recomposition and the
    // ripple keeps following a press that is still in progress.
    val mutableInteractionSource = remember {
        MutableInteractionSource()
    }
    val ripple = ripple()
    // Clipping to the same shape as the background keeps the ripple inside the rounded corners,
    // and with enabled set to false both the click and the ripple are switched off.
    Box(
        Modifier
            .height(30.dp)
            .width(35.dp)
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                roundedShape
            )
            .clip(roundedShape)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple,
                enabled = isDecClickable,
                onClick = onDecButtonClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.zs_ic_minus),
            contentDescription = "stepper_minus_icon"
        )
    }
}

@Composable
private fun IncButton(onIncButtonClick: () -> Unit, isIncClickable: Boolean) {
    // Mirrors the minus button with only the right corners rounded, which closes the pill shape on
    // the other side.
    val roundedShape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
    val mutableInteractionSource = remember {
        MutableInteractionSource()
    }
    val ripple = ripple()

    Box(
        Modifier
            .height(30.dp)
            .width(35.dp)
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                roundedShape
            )
            .clip(roundedShape)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple,
                enabled = isIncClickable,
                onClick = onIncButtonClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.zs_ic_plus),
            contentDescription = "stepper_plus_icon"
        )
    }
}


@Composable
fun ZSStepperButton(
    value: String? = "",
    suffix: String? = "",
    onIncButtonClick: () -> Unit,
    onDecButtonClick: () -> Unit,
    isIncClickable: Boolean = true,
    isDecClickable: Boolean = true

) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The template always puts a space between the two parts, so value "12" with suffix "pt"
        // shows "12 pt", and an empty suffix still leaves a trailing space.
        Text(
            text = "$value $suffix",
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        DecButton(onDecButtonClick, isDecClickable)
        // A 1dp-wide divider at the full 30dp height separates the two buttons.
        Divider(
            Modifier.height(30.dp).width(1.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )
        IncButton(onIncButtonClick, isIncClickable)
    }
}
