/*
 * Wraps a (Any?) -> Unit function as an Observer; onChanged hands each value straight to it, and
 * equality and hashing follow that function.
 */
package com.zoho.sheet.android.reader.feature.actionTile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        val thisDelegate = this.functionDelegate
        // Equal only to another Observer FunctionAdapter whose delegate equals this one's.
        return if (other is Observer<*> && other is FunctionAdapter) {
            thisDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
