/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash come from the lambda
 * itself, so two wrappers around the same function count as the same observer.
 */
package com.zoho.zohoone.DeviceFragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * @suppress
 */
internal class FunctionDelegateObserver<T>(private val function: (T) -> Unit) :
    FunctionAdapter, Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?) =
        when {
            other is Observer<*> && other is FunctionAdapter ->
                functionDelegate == other.functionDelegate
            else -> false
        }

    override fun hashCode() = functionDelegate.hashCode()
}
