/*
 * Holds a task and posts it again whenever the task's taskStatus changes, so anyone observing the
 * holder sees each status step.
 */
package com.zoho.sheet.android.reader.task.base

import androidx.databinding.Observable
import androidx.databinding.library.baseAdapters.BR

import com.zoho.sheet.android.zscomponents.livedata.MutableTaskObserver

class TaskObserver<T: AbstractBaseTask<*>>  (value: T) :MutableTaskObserver<T>(value) {


    var propertyChangedCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Other property ids are ignored, and the shown base class raises only BR.taskStatus.
            if (BR.taskStatus == propertyId) {
                postValue(this@TaskObserver.value)
            }
        }
    }
    init {
        value.addOnPropertyChangedCallback(propertyChangedCallback)
    }

    /**
     * Moves the callback from the old task to the new one so only the held task drives updates; a
     * null value throws at the !!.
     */
    override fun setValue(value: T?) {
        this.value?.removeOnPropertyChangedCallback(propertyChangedCallback)
        super.setValue(value)
          value!!.addOnPropertyChangedCallback(propertyChangedCallback)
    }

}
