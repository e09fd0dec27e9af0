/*
 * Expanded content lambda that renders the goto content, passing true only when the transition of
 * the scope returns equal values from p and w.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class ZSGotoViewKtZSGotoExpanded33(
    private val viewModel: ZSGotoViewModel,
    private val scope: AnimatedVisibilityScope
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
    ZSGotoExpandedContent(viewModel, scope.transition.p() == scope.transition.w())
}
}
