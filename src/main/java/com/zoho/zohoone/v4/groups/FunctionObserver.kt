/*
 * Adapts a (T) -> Unit function into a LiveData Observer that passes each changed value to it;
 * equals and hashCode go through the wrapped function, so two wrappers of one function instance
 * match.
 */
package com.zoho.zohoone.v4.groups

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * To convert [(T) -> Unit] to Observer<T>
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        this.function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        return this.function(value)
    }
}
