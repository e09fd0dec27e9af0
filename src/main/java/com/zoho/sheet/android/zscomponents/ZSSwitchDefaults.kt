/*
 * Builds the default switch palette from the current Material color scheme and fixed unchecked
 * colors. The enabled colors keep their transparency. Each disabled color is a translucent color
 * composited over the caller's background, so it comes out opaque and looks faded without letting
 * anything behind it show through. It reads MaterialTheme, so it has to be called during
 * composition.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.zoho.sheet.android.zscomponents.ui.ZSSwitchUnCheckedThumbColorDisabled
import com.zoho.sheet.android.zscomponents.ui.ZSSwitchUnCheckedThumbColorEnabled
import com.zoho.sheet.android.zscomponents.ui.ZSSwitchUnCheckedTrackColor

/**
 * For example, primary at alpha 0.4 composited over a white background gives an opaque color 40%
 * primary and 60% white.
 */
object ZSSwitchDefaults {
    // Disabled colors are blended over the given background color.
    @Composable
    fun colors(
        backgroundColor: Color
    ): ZSSwitchColors = ZSSwitchColors(
        checkedThumbColor = MaterialTheme.colorScheme.primary,
        checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.54f),
        unCheckedThumbColor = ZSSwitchUnCheckedThumbColorEnabled,
        unCheckedTrackColor = ZSSwitchUnCheckedTrackColor.copy(alpha = 0.54f),
        disabledCheckedThumbColor = MaterialTheme.colorScheme.primary
            .copy(alpha = 0.4f)
            .compositeOver(backgroundColor),
        disabledCheckedTrackColor = MaterialTheme.colorScheme.primary
            .copy(alpha = 0.24f)
            .compositeOver(backgroundColor),
        disabledUnCheckedThumbColor = ZSSwitchUnCheckedThumbColorDisabled
            .copy(alpha = 0.5f)
            .compositeOver(backgroundColor),
        disabledUnCheckedTrackColor = ZSSwitchUnCheckedThumbColorDisabled
            .copy(alpha = 0.24f)
            .compositeOver(backgroundColor)
    )
}
