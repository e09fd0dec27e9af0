/*
 * Holds two shared composable lambdas for lazy list items, each drawing a 24dp vertical spacer.
 */
package com.zoho.searchsdk.zia.compose.components.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsZiaServiceSelectSheet {

    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        // spacer
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Draws the same 24dp gap as lambda1 but is a separate instance, so swapping one for the other
     * leaves the layout unchanged.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        // spacer
        Spacer(Modifier.height(24.dp))
    }
}
