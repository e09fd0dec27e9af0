package com.zoho.sheet.android.zscomponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The reader's on/off switch: Material's switch drawn in the [ZSSwitchDefaults] colors. It keeps
 * no state of its own; [checked] shows the caller's value and a toggle reports the new one.
 */
@Composable
fun ZSSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ZSSwitchColors = ZSSwitchDefaults.colors(MaterialTheme.colorScheme.surface)
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colors.checkedThumbColor,
            checkedTrackColor = colors.checkedTrackColor,
            uncheckedThumbColor = colors.unCheckedThumbColor,
            uncheckedTrackColor = colors.unCheckedTrackColor,
            disabledCheckedThumbColor = colors.disabledCheckedThumbColor,
            disabledCheckedTrackColor = colors.disabledCheckedTrackColor,
            disabledUncheckedThumbColor = colors.disabledUnCheckedThumbColor,
            disabledUncheckedTrackColor = colors.disabledUnCheckedTrackColor
        )
    )
}
