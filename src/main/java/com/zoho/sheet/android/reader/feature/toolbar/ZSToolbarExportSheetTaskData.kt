/*
 * Supplies an export task with the values it needs. Most values are read from the toolbar view
 * model's workbook each time a getter is called, while the extension, share domain and cookie are
 * fixed by the constructor. Several getters use !!, so they throw if the workbook lacks that value
 * when asked.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import android.content.Context

import com.zoho.sheet.android.reader.task.ExportSheetTask

class ZSToolbarExportSheetTaskData(
    private val extn: String,
    private val viewModel: ZSToolbarViewModel,
    private val domain: String?,
    private val cookie: String?
) : ExportSheetTask.ExportSheetTaskData() {
    override fun responseKey(): String {
        return viewModel.workbook.getResponseKey()!!
    }

    override fun extension(): String {
        return extn
    }

    override fun context(): Context {
        return viewModel.appContext
    }

    override fun docId(): String {
        return viewModel.workbook.getDocId()!!
    }

    override fun externalShareDomain(): String? {
        return domain
    }

    override fun activeSheetName(): String {
        // Throws if there is no active sheet or if its name is null.
        return viewModel.workbook.getActiveSheet()?.name!!
    }

    override fun tempContainerId(): String? {
        return viewModel.workbook.getTempContainerId()
    }

    override fun cookie(): String? {
        return cookie
    }

    override fun zuid(): String? {
        return viewModel.zuid.toString()
    }

    /**
     * Falls back to the view model's own zuid when the workbook has no remote zuid.
     */
    override fun remoteZuid(): String? {
        return viewModel.workbook.getRemoteZuid() ?:viewModel.zuid.toString()
    }

    override fun rname(): String {
        return viewModel.workbook.getWorkbookName()
    }

    override fun accessIdentity(): String {
        return viewModel.workbook.getAccessIdentity()!!
    }

    override fun accessType(): String {
        return viewModel.workbook.getAccessType()!!
    }

    /**
     * A missing publish record counts as not published to the org.
     */
    override fun isOrgPublishDoc(): Boolean {
        return viewModel.workbook.getPublishData()?.isOrgPublish?:false
    }

    override fun isPublishDoc(): Boolean {
        return viewModel.workbook.isPublished()
    }

    override fun rid(): String {
      return viewModel.workbook.getResourceId()
    }
}
