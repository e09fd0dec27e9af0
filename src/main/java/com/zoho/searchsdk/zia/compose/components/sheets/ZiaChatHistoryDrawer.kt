/*
 * Renders a side drawer with a header (title plus new-chat button), a divider and a scrollable
 * list of chat history titles. ZiaChatHistoryDrawer builds the layout and passes callbacks down:
 * DrawerHeader receives onNewChat, and each ChatHistoryItem gets a click lambda that reports its
 * entry id through onHistorySelected. No selection state is kept here. An item is highlighted only
 * while its id equals currentHistoryId, so the caller must update that value after a selection for
 * the highlight to move.
 */
package com.zoho.searchsdk.zia.compose.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.zoho.searchsdk.R
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.zia.compose.ZiaChatHistoryEntry

/**
 * Stateless drawer whose content and selection come entirely from its parameters. A null
 * currentHistoryId matches no entry, so every row then uses the unselected color.
 */
@Composable
fun ZiaChatHistoryDrawer(
    histories: List<ZiaChatHistoryEntry>,
    currentHistoryId: String?,
    onHistorySelected: (String) -> Unit,
    onNewChat: () -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    // The width follows the current screen width rather than the parent's constraints. For
    // example, a 400 dp wide screen gives a 340 dp drawer.
    val drawerWidthDp = (configuration.screenWidthDp * 0.85f).dp
    Column(
        modifier = modifier
            .width(drawerWidthDp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(topEnd = 18.dp, bottomEnd = 18.dp))
            .background(colorResource(R.color.searchsdk_zia_bg_color))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DrawerHeader(
            color = colorResource(R.color.searchsdk_text_dark_color),
            onNewChat = onNewChat
        )

        // A one-dp-high full-width Box acts as the separator between the header and the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.searchsdk_line_separator_color))
        )

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(top = 8.dp, bottom = 8.dp)
        ) {
            // Entries are keyed by id so item composition follows an entry when the list is
            // reordered. Duplicate ids in histories make LazyColumn throw, so ids must be unique
            // within the list.
            items(
                histories,
                key = { it.id }
            ) { entry ->
                ChatHistoryItem(
                    title = entry.title,
                    selected = entry.id == currentHistoryId,
                    onClick = { onHistorySelected(entry.id) }
                )
            }
        }
    }
}

/**
 * Fixed 56 dp header row. SpaceBetween pushes the title to the start and the new-chat button to
 * the end.
 */
@Composable
private fun DrawerHeader(color: Color, onNewChat: () -> Unit) {
    val title = stringResource(R.string.searchsdk_zia_chat_history_title)
    val newChat = stringResource(R.string.searchsdk_zia_new_chat)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // The clickable is applied after the circular clip, so the ripple stays inside the 40 dp
        // circle. The 8 dp inner padding leaves the icon 24 dp of space.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(percent = 50))
                .clickable(onClick = onNewChat)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.searchsdk_zia_new_conversation),
                contentDescription = newChat,
                tint = color
            )
        }
    }
}

/**
 * A single tappable row. Only the text color changes with selection, and the background stays the
 * same.
 */
@Composable
private fun ChatHistoryItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val noSelectedTextColor = colorResource(R.color.searchsdk_text_medium_color)
    // App accent color; falls back to a fixed color if it cannot be resolved
    val selectedTextColor = remember {
        // remember has no keys, so the color is resolved once per item composition and is not
        // recomputed if the context or app color changes later. runCatching turns any exception
        // from resolving the color into the fallback.
        runCatching { Color(ContextCompat.getColor(context, ColorUtil.getAppColor())) }
            .getOrNull() ?: Color.LightGray
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        // The title is kept to one unwrapped line, and long titles are cut with an ellipsis at the
        // row's end padding.
        Text(
            text = title,
            color = if (selected) selectedTextColor else noSelectedTextColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
