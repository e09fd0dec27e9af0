/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value to it.
 * Equality and hash code use the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class Function1ObserverAdapter(private val function: Function1<Any?, Any?>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter)
        getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
