/*
 * Renders the snackbar host as a composable function object, drawing each snackbar from
 * snackbarHostState with inverted theme colors: colors.textDark behind and colors.background for
 * the text. The event collector posts messages to the same host state.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ZiaSnackbarHostContent(
    private val snackbarHostState: SnackbarHostState,
    private val colors: ZiaColors,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar  = { data ->
                Snackbar(
                    snackbarData   = data,
                    containerColor = colors.textDark,
                    contentColor   = colors.background
                )
            },
        )
    }
}
