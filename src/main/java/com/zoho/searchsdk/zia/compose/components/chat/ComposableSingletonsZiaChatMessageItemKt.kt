/*
 * Keeps one shared lambda holding a retry control's content: a 16 dp refresh icon followed by a
 * "Retry" label in the theme's labelLarge style.
 */
package com.zoho.searchsdk.zia.compose.components.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

/**
 * Holds @Composable lambdas for ZiaChatMessageItem.
 */
object ComposableSingletonsZiaChatMessageItemKt {
    /**
     * With a RowScope receiver, the icon and text sit side by side. The leading space in the label
     * separates it from the icon, and the content description gives the icon a spoken label.
     */
    internal val lambda1: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Retry",
            modifier = Modifier.size(16.dp)
        )
        Text(" Retry", style = MaterialTheme.typography.labelLarge)
    }
}
