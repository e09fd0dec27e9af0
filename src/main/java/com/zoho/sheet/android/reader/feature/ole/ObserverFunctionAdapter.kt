package com.zoho.sheet.android.reader.feature.ole

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that delegates to a function and is equal to other adapters wrapping the same function
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality follows the wrapped function, so two adapters around the same function are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(obj: Any?) = function(obj)
}
