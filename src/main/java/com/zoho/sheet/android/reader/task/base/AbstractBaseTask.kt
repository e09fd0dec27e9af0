/*
 * Base for tasks that expose a typed result and a bindable status moving between PENDING, STARTED
 * and COMPLETE.
 */
package com.zoho.sheet.android.reader.task.base

import androidx.annotation.IntDef
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

abstract class AbstractBaseTask<T : AbstractBaseTask.PrincipleResult> : BaseObservable() {

    /**
     * Read only once taskStatus is COMPLETE, because the shown subclasses keep the result in a
     * lateinit field.
     */
    abstract fun getResult(): T
    open fun cancel(){}
    open fun retry(){}


    // Observers are notified through BR.taskStatus whenever the status changes
    @TaskStatus
    @Bindable
    var taskStatus: Int = PENDING
        set(value) {
            field = value
            notifyPropertyChanged(BR.taskStatus)
        }

    /**
     * SOURCE retention means these limits are checked only by lint, never at runtime.
     */
    @IntDef(PENDING, COMPLETE, STARTED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TaskStatus


    abstract class PrincipleResult

    abstract class PrincipleData

    companion object {
        const val PENDING = 0
        const val COMPLETE = 1
        const val STARTED = 2

    }


}
