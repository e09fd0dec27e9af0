package com.zoho.searchsdk.zia.compose

import android.content.Context

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.l4_2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.k8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import lazylist.UrlBuilder

import lambdas.ComposableLambdas

/**
 * Content body for the chat screen. The constructor fields are captured state, so each instance
 * always renders with the same colours, flags, scope and view model.
 */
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
    private val listState: UrlBuilder,
    private val scrollToBottom: androidx.compose.runtime.MutableState<Boolean>,
    private val canScrollDown: androidx.compose.runtime.State<Boolean>,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean no parameter changed; with the composer skipping, the whole
        // group is reused and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace start and end are each guarded by the same check, so a trace section is opened and
        // closed only while tracing is active.
        if (isTraceInProgress()) {
            traceEventStart(2035677939, changed, -1, "com.zoho.searchsdk.zia.compose.ZiaComposeScreen.<anonymous> (ZiaComposeScreen.kt:235)")
        }
        // Insets are read on every composition that is not skipped, so they follow window changes.
        val contentWindowInsets = l4_2.e(WindowInsets.Companion, composer, 6)
        val containerColor = colors.background
        // Scaffold with top bar, snackbar host and content slots
        k8_2.f(
            null,
            ComposableLambdas.rememberComposableLambda(-18965321, true, ZiaComposeScreen81(isChatHistoryEnabled, scope, drawerState, uiState, viewModel), composer, 54),
            null,
            ComposableLambdas.rememberComposableLambda(1138566969, true, ZiaComposeScreen82(snackbarHostState, colors), composer, 54),
            null,
            0,
            containerColor,
            0L,
            contentWindowInsets,
            ComposableLambdas.rememberComposableLambda(-2045310142, true, ZiaComposeScreen83(colors, isTablet, viewModel, context, listState, uiState, scrollToBottom, canScrollDown), composer, 54),
            composer,
            805309488,
            181,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
