/*
 * Builds the top bar as a composable function object. The menu button toggles drawerState, and the
 * new-chat button goes to viewModel. The menu icon appears only when chat history is enabled.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ZiaTopBarContent(
    private val isChatHistoryEnabled: Boolean,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val uiState: State<ZiaChatUiState>,
    private val viewModel: ZiaChatViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ZiaTopBar(
            showMenuIcon    = isChatHistoryEnabled,
            onMenuClick     = {
                scope.launch {
                    // Drawer calls suspend, so they run in scope: an open drawer closes, a closed one
                    // opens.
                    if (drawerState.isOpen) drawerState.close()
                    else drawerState.open()
                }
            },
            onNewChatClick  = {
                if (uiState.value.isLoading) {
                    // Treats the last message as the one being generated; with an empty list
                    // nothing is stopped and the conversation still resets.
                    val lastMsgId = uiState.value.messages.lastOrNull()?.id
                    lastMsgId?.let { viewModel.stopGeneration(it) }
                }
                viewModel.newConversation()
            },
        )
    }
}
