/*
 * Holds the eight colors a switch needs: one thumb color and one track color for each pairing of
 * checked and enabled state.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.ui.graphics.Color

class ZSSwitchColors(
    var checkedThumbColor: Color,
    var checkedTrackColor: Color,
    var unCheckedThumbColor: Color,
    var unCheckedTrackColor: Color,
    var disabledCheckedThumbColor: Color,
    var disabledCheckedTrackColor: Color,
    var disabledUnCheckedThumbColor: Color,
    var disabledUnCheckedTrackColor: Color,
)
