/*
 * Supplies Compose a Boolean state about EmojiCompat loading and caches it in state. While
 * EmojiCompat.k() is false, nothing is cached and a() returns the shared fallback state, checking
 * again on each call. Otherwise createState returns a constant true if g() already reports
 * LOAD_STATE_SUCCEEDED, or else a mutable false state with a registered callback. That callback's
 * b() sets the mutable state to true, and its a(throwable) swaps in the fallback. Only later a()
 * calls see the new state.
 */
package ui.textpaint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate
import androidx.emoji2.text.EmojiCompat

/**
 * Implementation of [EmojiCompatStatusDelegate] to determine the final state of [EmojiCompat]
 * initialization state.
 */
internal class EmojiStatusDelegate : EmojiCompatStatusDelegate {

    private var state: State<Boolean>? = if (EmojiCompat.k()) {
        createState()
    } else {
        null
    }

    private fun createState(): State<Boolean> {
        val emojiCompat = EmojiCompat.c()
        return if (emojiCompat.g() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            ConstantState(true)
        } else {
            val state = mutableStateOf(false)
            emojiCompat.v(
                EmojiInitCallback(
                    state = state,
                    owner = this
                )
            )
            state
        }
    }

    override fun a(): State<Boolean> {
        return state ?: if (EmojiCompat.k()) {
            createState().also { state = it }
        } else {
            EmojiFallbackState.state
        }
    }

    private class EmojiInitCallback(
        private val state: MutableState<Boolean>,
        private val owner: EmojiStatusDelegate
    ) : EmojiCompat.InitCallback() {
        override fun a(throwable: Throwable?) {
            owner.state = EmojiFallbackState.state
        }

        override fun b() {
            state.value = true
            // A constant replaces the cached state so that later a() calls no longer return the
            // mutable one, whose value is already true.
            owner.state = ConstantState(true)
        }
    }
}
