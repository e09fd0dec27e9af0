/*
 * Wraps the Material 3 circular progress indicator, called without a progress value so it spins
 * indefinitely, and fixes its colors so callers set only stroke width and size. The preview shows
 * it at 40 by 40 dp inside the app theme.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zoho.work.drive.kit.ui.designsystem.theme.grayColor
import com.zoho.work.drive.kit.ui.designsystem.theme.DevicePreviews
import com.zoho.work.drive.kit.ui.designsystem.theme.textHintColor
import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme

/**
 * Width and height are applied as separate modifiers rather than one size, so a caller can pass
 * unequal values. The arc uses the opaque textHintColor and the track uses the faint grayColor.
 */
@Composable
fun WDCircularProgressIndicator(
    strokeWidth: Dp,
    width: Dp,
    height: Dp
) {
    CircularProgressIndicator(
        modifier = Modifier
            .width(width)
            .height(height),
        color = textHintColor,
        strokeWidth = strokeWidth,
        trackColor = grayColor,

        )
}

@DevicePreviews
@Composable
private fun WDCircularProgressIndicatorPreview() {
    ZohoWorkDriveTheme {
        // The value 2.8f.dp shows that a fractional stroke width is accepted, because Dp wraps a
        // Float.
        WDCircularProgressIndicator(
            strokeWidth = 2.8f.dp,
            width = 40.dp,
            height = 40.dp
        )
    }
}
