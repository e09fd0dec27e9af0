/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding every changed value to it.
 */
package com.zoho.sheet.android.reader.feature.docload

import androidx.lifecycle.Observer

internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
