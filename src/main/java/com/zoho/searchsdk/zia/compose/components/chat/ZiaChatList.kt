package com.zoho.searchsdk.zia.compose.components.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.searchsdk.R
import com.zoho.searchsdk.zia.compose.ZiaDimens
import com.zoho.searchsdk.zia.compose.ZiaMessageState
import com.zoho.searchsdk.zia.compose.ziaColors

/**
 * LazyColumn of chat messages. Auto-scrolls to the last message when one is appended or
 * when the streaming flag flips.
 */
@Composable
fun ZiaChatList(
    messages: List<ZiaMessageState>,
    isStreaming: Boolean,
    onCopy: (String) -> Unit,
    onThumbsUp: (String) -> Unit,
    onThumbsDown: (String) -> Unit,
    onReadAloud: (String) -> Unit,
    onRetry: (String) -> Unit,
    onViewMore: (String, String) -> Unit,
    onSummaryLinkClick: (String, List<Int>) -> Unit,
    onUrlOpen: (url: String) -> Unit,
    /** Invoked with the message's query. */
    onQueryClick: (query: String) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val lastMessageId = messages.lastOrNull()?.id

    // Viewport height of the list; used to give the last message a minimum height so it
    // can be scrolled to the top of the list.
    val listTopPadding = 4.dp
    // This read is state, so the list recomposes once it is first laid out. Before that the height
    // is 0, which is why the last-message sizing below checks for a positive value.
    val viewportHeightDp = with(LocalDensity.current) {
        listState.layoutInfo.viewportSize.height.toDp()
    }

    // Jump to the last message whenever streaming starts/stops or a new message lands.
    LaunchedEffect(isStreaming, messages.size) {
        // On an empty list, lastIndex is -1, which is not a valid scroll target.
        if (messages.isNotEmpty()) {
            listState.scrollToItem(messages.lastIndex)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = listTopPadding),
    ) {
        // Ids must be unique: LazyColumn throws when two items share a key.
        items(messages, key = { it.id }) { msg ->
            // Give the last message AT LEAST the viewport height (minus the top padding)
            // so it can fill the whole visible area.
            val itemModifier = if (
                msg.id == lastMessageId && viewportHeightDp > 0.dp
            ) {
                // For example, an 800dp viewport gives the last message at least 796dp. Together
                // with the scroll to that item, this lets a short final message sit at the top of
                // the list with blank space below it.
                Modifier.heightIn(min = viewportHeightDp - listTopPadding)
            } else {
                Modifier
            }
            ZiaChatMessageItem(
                message = msg,
                onCopy = { onCopy(msg.id) },
                onThumbsUp = { onThumbsUp(msg.id) },
                onThumbsDown = { onThumbsDown(msg.id) },
                onReadAloud = { onReadAloud(msg.id) },
                onRetry = { onRetry(msg.id) },
                onViewMore = { serviceName -> serviceName?.let { onViewMore(msg.id, it) } },
                onSummaryLinkClick = { queryIds -> queryIds?.let { onSummaryLinkClick(msg.id, it) } },
                onUrlOpen = onUrlOpen,
                onQueryClick = { onQueryClick(msg.query) },
                modifier = itemModifier,
            )
        }
        item {}
    }
}

/**
 * Welcome state: the Zia icon and, when not blank, the greeting text.
 */
@Composable
fun ZiaWelcomeState(
    welcomeGreeting: String,
    modifier: Modifier = Modifier,
) {
    val colors = ziaColors()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.searchsdk_zia_icon),
                contentDescription = "Zia",
                modifier = Modifier.size(ZiaDimens.welcomeIconSize),
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )
            // The spacer stays even when the greeting is blank.
            Spacer(Modifier.height(12.dp))
            if (welcomeGreeting.isNotBlank()) {
                Text(
                    text = welcomeGreeting,
                    color = colors.textDark,
                    fontSize = ZiaDimens.welcomeTextSize,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
