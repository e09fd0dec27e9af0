/*
 * Keeps one shared lambda that adds a 16 dp vertical gap as a lazy list item.
 */
package com.zoho.searchsdk.zia.compose.components.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds @Composable lambdas for ZiaChatList.
 */
object ComposableSingletonsZiaChatListKt {
    /**
     * The LazyItemScope receiver lets this be passed straight in as item content.
     */
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(16.dp))
    }
}
