/*
 * Wraps a State holding a callback as a DisposableEffectResult, so dispose runs whichever callback
 * the state holds at that moment.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class EffectDisposer(private val state: State<() -> Unit>) : DisposableEffectResult{
    override fun dispose() = state.value.invoke()
}
