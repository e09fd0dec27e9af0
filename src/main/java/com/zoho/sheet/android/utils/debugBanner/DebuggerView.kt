/*
 * Declares composables for the compact and expanded debug banner and for its tool toggle, each
 * reading from a DebuggerViewModel.
 */
package com.zoho.sheet.android.utils.debugBanner

import androidx.compose.runtime.Composable

@Composable
fun DebuggerBannerCompact(debuggerViewModel: DebuggerViewModel) {
}


@Composable
fun DebuggingBannerExpanded(viewModel: DebuggerViewModel) {
}

@Composable
fun debuggerToolToggleCompact(viewModel: DebuggerViewModel) {
}

@Composable
fun debuggerToolToggleExpanded(viewModel: DebuggerViewModel) {
}
