/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hashCode come
 * from the wrapped function, so two wrappers around the same lambda count as one observer, for
 * example when it is removed.
 */
package com.zoho.zohoone.lightuser

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can be equal to this one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
