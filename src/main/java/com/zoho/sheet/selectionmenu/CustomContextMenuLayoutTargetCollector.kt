/*
 * Keeps a shared b_2 holder following the n_2 values emitted by a flow. The first non-null value
 * creates the holder. Later differing values launch a call on it in the given scope, so emit
 * returns without waiting.
 */
package com.zoho.sheet.selectionmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import q.b_2
import q.i_2
import q.x2_2
import q.z_2

import z2.n_2

// Animates towards each new target size, creating the animation on first use.
internal class CustomContextMenuLayoutTargetCollector(
    private val targetSizeAnimationDelegate: MutableState<b_2?>,
    private val scope: CoroutineScope
) : FlowCollector<n_2?>
{
    private var targetSizeAnimation by targetSizeAnimationDelegate

    override suspend fun emit(value: n_2?) {
        // Null emissions are ignored and leave the holder unchanged.
        value ?: return
        // A value equal to the holder's k() result starts nothing.
        if (value != targetSizeAnimation?.k()) {
            targetSizeAnimation?.let {
                scope.launch {
                    it.f(value, i_2.l(180, easing = z_2.c()))
                }
            } ?: run {
                b_2(value, x2_2.T(n_2.b))
                    .also { anim -> targetSizeAnimation = anim }
            }
        }
    }
}
