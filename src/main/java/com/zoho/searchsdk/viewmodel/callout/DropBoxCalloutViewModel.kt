/*
 * Adapts a file callout from an external connector for display, supplying the file's link, time,
 * resource type, name and preview and download flags, plus the actions a user may take on it. When
 * built with a DropBoxResultViewModel, its action list is taken whole from that view model, and
 * most other getters prefer that view model's values, using the callout's when they are null.
 * Without one, actions are chosen from the SDK's feature switches. Preview URL and file name
 * always come from the callout.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ExternalConnectorsCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.viewmodel.search.DropBoxResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class DropBoxCalloutViewModel : FileTypeCalloutViewModel {
    private var externalConnectorsCallout: ExternalConnectorsCallout
    private var dropBoxResultViewModel: DropBoxResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        // Passing any other callout type throws ClassCastException during construction.
        externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
        // Throws ClassCastException unless the result view model is a DropBoxResultViewModel.
        dropBoxResultViewModel = resultViewModel as DropBoxResultViewModel

    }

    override val actionList: List<ResultActionObject> get() {
        val actionObjectList: MutableList<ResultActionObject> = ArrayList<ResultActionObject>()
        // With a result view model, its list is copied and the SDK switch checks below are skipped
        // entirely.
        if (dropBoxResultViewModel != null) {
            // The result view model's list is used as the action list
            dropBoxResultViewModel?.getActionList()?.let { actionObjectList.addAll(it as List<ResultActionObject>) }
        } else {
            // Each action is added only when its SDK switch is on, in the order open, copy, share.
            // With all three off, the list is empty.
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                actionObjectList.add(ResultActionUtil.OPEN_IN_BROWSER)
            }
            if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                // Copy and share use the callout's raw deep-linking URL, not deepLinkingURI, so a
                // URI supplied by the result view model is not used here.
                actionObjectList.add(ResultActionUtil.getCopyUrlObject(externalConnectorsCallout.deepLinkingUrl.toString()))
            }
            if (ZohoOneSearchSDK.isShareURLEnabled()) {
                actionObjectList.add(
                    ResultActionUtil.getShareTextActionObject(
                        externalConnectorsCallout.deepLinkingUrl.toString()
                    )
                )
            }
        }
        return actionObjectList
    }

    override val deepLinkingURI: Uri? get() {
        return if (dropBoxResultViewModel != null) {
            // The callout's URL is parsed only when the result view model gives a null URI.
            dropBoxResultViewModel?.deepLinkingURI ?: Uri.parse(externalConnectorsCallout.deepLinkingUrl)
        } else {
            Uri.parse(externalConnectorsCallout.deepLinkingUrl)
        }
    }

    fun getTime(): String {
        return if (dropBoxResultViewModel != null) {
            dropBoxResultViewModel?.time ?: externalConnectorsCallout.time
        } else externalConnectorsCallout.time
    }

    fun getResourceType(): String {
        return if (dropBoxResultViewModel != null) {
            dropBoxResultViewModel?.resourceType ?: externalConnectorsCallout.resourceType
        } else externalConnectorsCallout.resourceType
    }

    fun getPreviewURL(): String? {
        return externalConnectorsCallout.previewURL
    }

    /**
     * Writes through to the underlying callout object, so later getPreviewURL calls, and any other
     * holder of that callout, see the new URL.
     */
    fun setPreviewURL(url: String?) {
        externalConnectorsCallout.previewURL = url
    }

    fun getFileName(): String? {
        return externalConnectorsCallout.fileName
    }

    override val emailID: String? get() {
        //Not implemented
        return null
    }

    /**
     * The result view model's preview flag wins whenever it is non-null.
     */
    fun getPreview(): Boolean =
        if (dropBoxResultViewModel != null) dropBoxResultViewModel?.preview ?: externalConnectorsCallout.isPreview else externalConnectorsCallout.isPreview

    /**
     * Same rule as getPreview: the result view model's flag is used unless it is null.
     */
    override fun isDownloadable(): Boolean
    = if(dropBoxResultViewModel != null) dropBoxResultViewModel?.isDownloadable ?: externalConnectorsCallout.isDownloadable else externalConnectorsCallout.isDownloadable
}
