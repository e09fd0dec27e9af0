/*
 * prepare stores input and returns the task, and dispatch then runs it.
 */
package com.zoho.sheet.android.reader.task.base

interface BaseTask<T : AbstractBaseTask.PrincipleData?> {

  fun prepare(data: T) : BaseTask<*>
 fun dispatch()

}
