/*
 * Adapts a lambda to a LiveData Observer, passing each changed value, possibly null, straight to
 * it.
 */
package com.zoho.sheet.android.reader.feature.contextmenu

import androidx.lifecycle.Observer

internal class ContextMenuObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
