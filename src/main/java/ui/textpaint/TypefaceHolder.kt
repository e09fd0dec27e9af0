package ui.textpaint

import android.graphics.Typeface
import androidx.compose.runtime.State

/**
 * Caches the [Typeface] held by a [State] and tracks whether that state, or the
 * state of a parent holder, has changed since.
 */
internal class TypefaceHolder(
    private val state: State<Any>,
    private val parent: TypefaceHolder?
) {
    /**
     * The value is read once, at construction.
     */
    private val cachedValue: Any? = state.value

    val typeface: Typeface
        get() = cachedValue as Typeface

    fun isStale(): Boolean {
        // The check uses identity and is stale if this state or any ancestor's state changed.
        return (state.value !== cachedValue) || parent?.isStale() == true
    }
}
