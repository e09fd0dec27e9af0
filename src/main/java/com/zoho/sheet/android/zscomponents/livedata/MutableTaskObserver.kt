package com.zoho.sheet.android.zscomponents.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Live data that starts out holding a task; its observers hear of each change it posts, not of
 * the task it starts with (a task that was never prepared has no data to read yet).
 */
open class MutableTaskObserver<T>(private val initial: T) : MutableLiveData<T>() {
    override fun getValue(): T? = super.getValue() ?: initial
}
