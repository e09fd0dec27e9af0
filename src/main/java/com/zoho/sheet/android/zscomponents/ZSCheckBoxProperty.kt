package com.zoho.sheet.android.zscomponents

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults give checkBoxRadius 10.dp, exactly half of the 20.dp checkboxSize.
 */
data class ZSCheckBoxProperty(
    var checkAnimationDuration: Int = 100,
    var unCheckDuration: Int = 100,

    var checkboxSize: Dp = 20.dp,
    var strokeWidth: Dp = 2.dp,
    var checkBoxRadius: Dp = 10.dp,
    var checkboxRippleRadius: Dp = 24.dp,
    var checkboxDefaultPadding: Dp = 2.dp
)
