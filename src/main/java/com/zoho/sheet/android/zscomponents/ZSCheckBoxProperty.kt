package com.zoho.sheet.android.zscomponents

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults give CheckBoxRadius 10.dp, exactly half of the 20.dp CheckboxSize.
 */
data class ZSCheckBoxProperty(
    var CheckAnimationDuration: Int = 100,
    var UnCheckDuration: Int = 100,

    var CheckboxSize: Dp = 20.dp,
    var StrokeWidth: Dp = 2.dp,
    var CheckBoxRadius: Dp = 10.dp,
    var CheckboxRippleRadius: Dp = 24.dp,
    var CheckboxDefaultPadding: Dp = 2.dp
)
