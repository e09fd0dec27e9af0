/*
 * Wraps a lambda as a LiveData Observer and exposes it as the function delegate. Two wrappers of
 * the same lambda then compare equal and hash alike, so removing an observer can match the one
 * that was added.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ZSToolbarSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) {
        function.invoke(any)
    }

    override val functionDelegate: Function<*>
        get() = function
    
    override fun equals(other: Any?): Boolean { return  other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate }

    override fun hashCode(): Int { return  functionDelegate.hashCode() }
}
