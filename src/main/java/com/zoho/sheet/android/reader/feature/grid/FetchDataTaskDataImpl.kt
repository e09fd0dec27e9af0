/*
 * Provides a fetch-data task with its request parameters. The viewport, counter, persist value and
 * timer flag are fixed when the object is built. Context, workbook, resource id, active sheet and
 * offline state are read from the view model on each call. Fetching is always requested and
 * sparkline fetching never is. Truncation is passed as the literal string "null", not a Kotlin
 * null.
 */
package com.zoho.sheet.android.reader.feature.grid

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask

internal class FetchDataTaskDataImpl(private val boundaries: ViewportBoundaries,private val model: GridViewViewModel,private val counter:Int,private val persist:String,private val timerEnabled : Boolean) : FetchDataTask.FetchDataTaskData() {
    override fun enableTimer(): Boolean {
        return timerEnabled
    }
    override fun fetchDataCounter(): Int {
        return counter
    }
    override fun getContext(): Context {
        return model.context
    }
    override fun getResourceId(): String {
        return model.workbook.getResourceId()
    }
    /**
     * The sheet is looked up on every call, so it follows whichever sheet is active when the task
     * asks, and it may be null.
     */
    override fun getSheet(): Sheet? {
        return model.workbook.getActiveSheet()
    }
    override fun getViewportBoundaries(): ViewportBoundaries {
        return boundaries
    }
    override fun getWorkbook(): Workbook {
        return model.workbook
    }
    override fun ispersist(): String {
        return persist
    }
    override fun supportOffline(): Boolean {
        return model.workbook.isOffline()
    }

    override fun isFetchData(): Boolean {
        return true
    }
    override fun sparklineFetch(): Boolean {
        return false
    }
    override fun isTruncateViewPort(): String {
        return "null"
    }
}
