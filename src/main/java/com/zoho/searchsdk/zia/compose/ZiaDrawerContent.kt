/*
 * Supplies the navigation drawer's body as a composable function object. When chat history is
 * enabled, it renders ZiaChatHistoryDrawer from the current uiState; otherwise it emits nothing.
 * Reading uiState.value inside invoke ties recomposition to changes in chatHistories and
 * currentHistoryId. The new-chat action resets the conversation through viewModel and then closes
 * drawerState inside scope.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.zoho.searchsdk.zia.compose.components.sheets.ZiaChatHistoryDrawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ── Drawer — conditional on isChatHistoryEnabled() ────────────────────────────

internal class ZiaDrawerContent(
    private val isChatHistoryEnabled: Boolean,
    private val viewModel: ZiaChatViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val uiState: State<ZiaChatUiState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With history disabled the drawer slot stays empty, matching the top bar, which hides its
        // menu icon in that case.
        if (isChatHistoryEnabled) {
            // A new chat starts the conversation first and then closes the drawer in scope,
            // because drawer calls suspend.
            ZiaChatHistoryDrawer(
                histories        = uiState.value.chatHistories,
                currentHistoryId = uiState.value.currentHistoryId,
                onHistorySelected = { },
                onNewChat        = {
                    viewModel.newConversation()
                    scope.launch { drawerState.close() }
                },
            )
        }
    }
}
