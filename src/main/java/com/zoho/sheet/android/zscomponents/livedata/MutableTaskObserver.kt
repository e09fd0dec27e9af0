package com.zoho.sheet.android.zscomponents.livedata

import androidx.lifecycle.MutableLiveData

/** Live data that starts out holding a task; its observers hear of each change it posts. */
open class MutableTaskObserver<T>(value: T) : MutableLiveData<T>(value)
