/*
 * Assembles the Zia chat screen's outer Scaffold as a callable composable object. The constructor
 * holds every state holder and dependency, and invoke passes them to three content objects: the
 * top bar, the snackbar host and the body. The top bar gets the drawer state, coroutine scope and
 * view model. The body gets the list state, scroll flags and the padding that Scaffold supplies.
 */
package com.zoho.searchsdk.zia.compose

import android.content.Context

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class ZiaComposeScreen8(
    private val colors: ZiaColors,
    private val isChatHistoryEnabled: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: DrawerState,
    private val uiState: androidx.compose.runtime.State<ZiaChatUiState>,
    private val viewModel: ZiaChatViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val isTablet: Boolean,
    private val context: Context,
    private val listState: LazyListState,
    private val scrollToBottom: androidx.compose.runtime.MutableState<Boolean>,
    private val canScrollDown: androidx.compose.runtime.State<Boolean>,
) : @Composable () -> Unit {

    /**
     * Each slot lambda builds a new content object and calls it straight away. This happens
     * whenever that slot composes. The body's padding comes from Scaffold and is passed through,
     * so the content can lay itself out clear of the top bar.
     */
    @Composable
    override fun invoke() {
        // Scaffold with top bar, snackbar host and content slots
        Scaffold(
            topBar = { ZiaTopBarContent(isChatHistoryEnabled, scope, drawerState, uiState, viewModel).invoke() },
            snackbarHost = { ZiaSnackbarHostContent(snackbarHostState, colors).invoke() },
            containerColor = colors.background,
            // Insets are read on every composition, so they follow window changes.
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
            content = { padding -> ZiaComposeScreenInnerContent(colors, isTablet, viewModel, context, listState, uiState, scrollToBottom, canScrollDown).invoke(padding) },
        )
    }
}
