/*
 * Draws the chat's top bar as one row below the status bar: an optional menu button, a title that
 * fills the free width, and the new-conversation button at the end. The caller supplies both click
 * handlers and the menu flag, and the bar keeps no state.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The chat screen's bar: the history menu (only when chat history is on), the title, and the
 * new-conversation button.
 */
@Composable
internal fun ZiaTopBar(
    showMenuIcon: Boolean,
    onMenuClick: () -> Unit,
    onNewChatClick: () -> Unit,
) {
    val colors = ziaColors()
    // The status-bar padding comes before the fixed height, so the row's content keeps its full
    // 56dp under the inset.
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showMenuIcon) {
            IconButton(onClick = onMenuClick) {
                Icon(Icons.Filled.Menu, "Chat history", tint = colors.textDark)
            }
        }
        // The weight makes the title take the width the buttons leave, so the new-chat button
        // stays at the end whether or not the menu button is shown.
        Text(
            text = "Zia",
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            color = colors.textDark,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        // The button's icon is drawn by ZiaTopBar31 with the same theme colours.
        IconButton(onClick = onNewChatClick, content = { ZiaTopBar31(colors).invoke() })
    }
}
