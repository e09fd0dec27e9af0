/*
 * Draws a text button whose label is followed by a drop-down arrow, with the label and arrow in
 * the same color. The arrow is shown only while the button is enabled. A preview renders it inside
 * the app theme.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme
import com.zoho.work.drive.kit.ui.designsystem.theme.accentColor

/**
 * Only text and onClick must be given. The color tints both the label and the arrow, and passing
 * null for fontWeight falls back to the bodyLarge style's weight.
 */
@Composable
fun DropDownButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = accentColor,
    fontWeight: FontWeight? = FontWeight.Medium,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // When enabled is false, TextButton ignores taps, so onClick is never called.
    TextButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        // Keep the default vertical padding, narrow the horizontal one
        contentPadding = PaddingValues(
            start = 6.dp,
            top = ButtonDefaults.TextButtonContentPadding.calculateTopPadding(),
            end = 6.dp,
            bottom = ButtonDefaults.TextButtonContentPadding.calculateBottomPadding()
        )
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = fontWeight
        )

        // A disabled button shows only its label, with no 4dp gap or 24dp arrow. For example,
        // enabled = false with text "Click" renders just "Click".
        if (enabled) {
            Spacer(modifier = Modifier.size(4.dp))
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "Edit DropDown",
                modifier = Modifier.size(24.dp),
                tint = color
            )
        }
    }
}

@Composable
@Preview
private fun DropDownButtonPreview() {
    ZohoWorkDriveTheme {
        // This renders the enabled state, so the arrow appears.
        DropDownButton(text = "Click", enabled = true, onClick = {})
    }
}
