/*
 * Renders the chat screen body as a Compose lambda that takes the scaffold's inner padding. From
 * top to bottom it stacks a weighted message area, contact suggestions and suggestion chips, a
 * fade strip, the input bar and a disclaimer. Every value is read from uiState on each
 * recomposition, and every user action is passed to the view model rather than handled here.
 * Scrolling to the bottom works through a shared boolean flag: flipping it restarts a
 * LaunchedEffect that animates listState to the last message. On tablets the message area and the
 * suggestion column are narrowed to 70% of the width and centred.
 */
package com.zoho.searchsdk.zia.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.searchsdk.R
import com.zoho.searchsdk.zia.compose.components.chat.ZiaChatList
import com.zoho.searchsdk.zia.compose.components.chat.ZiaWelcomeState
import com.zoho.searchsdk.zia.compose.components.input.ZiaContactSuggestionList
import com.zoho.searchsdk.zia.compose.components.input.ZiaInputBar
import com.zoho.searchsdk.zia.compose.components.input.ZiaSuggestionChips
import com.zoho.searchsdk.zia.data.ZiaScopedSearchObject

/**
 * Implements the composable function type, so an instance can be passed directly as scaffold
 * content. The caller creates and owns the list state, the scroll flag and canScrollDown, and this
 * class only reads them or flips the flag.
 */
internal class ZiaComposeScreenInnerContent(
    private val colors: ZiaColors,
    private val isTablet: Boolean,
    private val viewModel: ZiaChatViewModel,
    private val context: Context,
    private val listState: LazyListState,
    private val uiState: State<ZiaChatUiState>,
    private val scrollToBottom: MutableState<Boolean>,
    private val canScrollDown: State<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The padding is applied and then consumed as window insets, so imePadding adds only the
        // part of the keyboard height that innerPadding does not already cover. Without
        // consumeWindowInsets, the bottom system inset would be counted twice while the keyboard
        // is open.
        val columnModifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .imePadding()

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this box all the height left after the rows below are measured. The
            // input bar therefore stays at the bottom, and the message area shrinks when contact
            // suggestions or chips appear.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // On tablets the content takes 70% of the width and is centred. For example, on a
                // screen 1000dp wide the chat column is 700dp, with 150dp on each side.
                Box(
                    modifier = Modifier.fillMaxHeight()
                        .fillMaxWidth(if (isTablet) 0.7f else 1f)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.TopStart
                ) {
                    // ZiaChatList is composed only when there is at least one message, so
                    // listState holds chat items only in that case.
                    if (uiState.value.messages.isEmpty()) {
                        ZiaWelcomeState(
                            welcomeGreeting = uiState.value.welcomeGreeting,
                            modifier = Modifier.fillMaxSize()
                        )
                    } else {
                        ZiaChatList(
                            messages = uiState.value.messages,
                            isStreaming = uiState.value.isLoading,
                            onCopy = { messageId ->
                                viewModel.copyResponseToClipboard(messageId)
                            },
                            onThumbsUp = { messageId ->
                                viewModel.setFeedback(messageId, isPositive = true)
                            },
                            onThumbsDown = { messageId ->
                                viewModel.setFeedback(messageId, isPositive = false)
                            },
                            onReadAloud = { messageId ->
                                viewModel.toggleReadAloud(messageId)
                            },
                            onRetry = { messageId ->
                                viewModel.retryQuery(messageId)
                            },
                            onViewMore = { messageId, serviceName ->
                                viewModel.openSearchResults(messageId, serviceName)
                            },
                            onSummaryLinkClick = { messageId, followupQueries ->
                                viewModel.onSummaryLinkClicked(messageId, followupQueries)
                            },
                            onUrlOpen = { url ->
                                try {
                                    // Any exception from startActivity is swallowed, such as when
                                    // no activity can handle the URL. The tap then does nothing
                                    // instead of crashing the screen.
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (_: Exception) {
                                }
                            },
                            onQueryClick = { input -> viewModel.onInputChanged(input) },
                            modifier = Modifier.fillMaxSize(),
                            listState = listState
                        )
                    }
                }
                // Each flip of the flag (the button, or a ScrollToBottom event) scrolls to the last
                // message.
                LaunchedEffect(scrollToBottom.value) {
                    // The guard is needed because lastIndex of an empty list is -1, which is not a
                    // valid scroll target. The effect also runs once on first composition. With
                    // five messages it scrolls to index 4, and it uses whatever messages exist
                    // when the effect starts.
                    if (uiState.value.messages.isNotEmpty()) listState.animateScrollToItem(uiState.value.messages.lastIndex)
                }
                // Shown only when there are messages and the list can still scroll further down.
                // After the scroll reaches the end, canScrollDown becomes false and the button
                // hides.
                ScrollToBottomFab(
                    visible = uiState.value.messages.isNotEmpty() && canScrollDown.value,
                    // Flipping the flag tells the chat list to scroll to the bottom
                    onClick = { scrollToBottom.value = !scrollToBottom.value },
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(bottom = ZiaDimens.fabMarginBottom)
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth().background(colors.background)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(
                        if (isTablet)
                            0.7f
                        else 1f
                    ).align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Contact suggestions sit above the chips and take no space when the list is
                    // empty.
                    if (uiState.value.contactSuggestions.isNotEmpty()) {
                        ZiaContactSuggestionList(
                            contacts = uiState.value.contactSuggestions,
                            onContactSelected = { contact ->
                                viewModel.onContactSelected(contact)
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // Chips are hidden only while a reply is loading in a conversation that
                    // already has messages. When there are no messages, or no reply is loading,
                    // the chips stay visible.
                    if (uiState.value.messages.isEmpty() || !uiState.value.isLoading) {
                        // A tapped chip sends its title as the query, with a scope built from the
                        // chip's own search data instead of the currently selected service.
                        ZiaSuggestionChips(
                            suggestions = uiState.value.suggestions,
                            selectedService = uiState.value.selectedService,
                            onSuggestionClick = { title, searchData ->
                                viewModel.sendQuery(rawQuery = title, overrideScope = ZiaScopedSearchObject(searchData))
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
            // A 6dp strip that fades from transparent into the background colour, so content above
            // blends into the input area.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(6.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, colors.background)
                        )
                    )
            )
            // onSend reads inputText at the time of the click, not at composition. onStop stops
            // generation for the last message's id and does nothing when there are no messages.
            // The mic button starts or stops voice input depending on isListening.
            ZiaInputBar(
                text = uiState.value.inputText,
                onTextChanged = viewModel::onInputChanged,
                isStreaming = uiState.value.isLoading,
                isListening = uiState.value.isListening,
                selectedService = uiState.value.selectedService,
                onServiceIconClick = { viewModel.showServiceSelectSheet() },
                onSend = { viewModel.sendQuery(uiState.value.inputText) },
                onStop = { uiState.value.messages.lastOrNull()?.id?.let { viewModel.stopGeneration(it) } },
                onMicClick = {
                    if (uiState.value.isListening) viewModel.stopVoiceInput()
                    else viewModel.startVoiceInput()
                },
                modifier = Modifier.fillMaxWidth()
            )
            // A centred disclaimer line in the light text colour, shown below the input bar in
            // every state.
            Text(
                text = stringResource(R.string.searchsdk_zia_ai_disclaimer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = ZiaDimens.disclaimerPaddingTop,
                        bottom = ZiaDimens.disclaimerPaddingBottom
                    ),
                color = colors.textLight,
                fontSize = ZiaDimens.disclaimerTextSize,
                textAlign = TextAlign.Center
            )
        }
    }
}
