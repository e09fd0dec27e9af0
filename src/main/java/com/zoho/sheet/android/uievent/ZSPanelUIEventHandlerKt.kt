/*
 * Collects UI events from a shared flow in the owner's lifecycle scope, only while at least
 * STARTED.
 */
package com.zoho.sheet.android.uievent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Util method to collect ui event from given [flow].
 */
inline fun LifecycleOwner.collectEvent(
    flow: SharedFlow<ZSUIEvent>,
    crossinline action : (ZSUIEvent) -> Unit
) {
    lifecycleScope.launch{
        // Collection stops when the owner drops below STARTED and restarts when it returns, so
        // events emitted meanwhile are missed.
        repeatOnLifecycle(Lifecycle.State.STARTED){
            flow.collect{
                action(it)
            }
        }
    }
}
