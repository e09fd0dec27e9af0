/*
 * Presents a Google Drive file callout by wrapping an ExternalConnectorsCallout, optionally paired
 * with a GDriveResultViewModel. Each getter returns the result view model's non-null value when
 * one is attached and otherwise falls back to the callout's own field. The action list is rebuilt
 * on every read from the SDK's feature flags, and both its copy and share entries use the resolved
 * deep link.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri

import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ExternalConnectorsCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.viewmodel.search.GDriveResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class GDriveCalloutViewModel : FileTypeCalloutViewModel {
    private var externalConnectorsCallout: ExternalConnectorsCallout
    private var gDriveResultViewModel: GDriveResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        // The cast throws ClassCastException if the callout result is not an
        // ExternalConnectorsCallout.
        this.externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        this.externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
        // Both casts must succeed; a ResultViewModel of another type fails construction.
        this.gDriveResultViewModel = resultViewModel as GDriveResultViewModel
    }

    /**
     * Resolved on each access: the attached result view model's URI wins, otherwise the callout's
     * deepLinkingUrl string is parsed.
     */
    override val deepLinkingURI: Uri get() {
        gDriveResultViewModel?.deepLinkingURI?.let {
            return it
        }
        return Uri.parse(externalConnectorsCallout.deepLinkingUrl)
    }

    override val emailID: String? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean get() {
        return true
    }

    override val mobileNumber: String? get() {
        return null
    }


    /**
     * Entries appear in a fixed order (open in parent app, copy URL, share URL), each only if its
     * SDK flag is on, so with all flags off the list is empty.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionList: MutableList<ResultActionObject> = ArrayList()
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        }
        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            actionList.add(ResultActionUtil.getCopyUrlObject(deepLinkingURI.toString()))
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actionList.add(ResultActionUtil.getShareTextActionObject(deepLinkingURI.toString()))
        }
        return actionList
    }

    fun getResourceType():String? {
        gDriveResultViewModel?.resourceType?.let {
            return it
        }
        return externalConnectorsCallout.resourceType
    }

    fun getFileName():String? {
        gDriveResultViewModel?.fileName?.let {
            return it
        }
        return externalConnectorsCallout.fileName
    }

    /**
     * The let unwraps the result view model's Boolean, so a null there falls back to the callout's
     * flag.
     */
    override fun isDownloadable(): Boolean {
        gDriveResultViewModel?.isDownloadable?.let {
            return it
        }
        return externalConnectorsCallout.isDownloadable
    }

    /**
     * Unlike the other getters, this reads only the callout and ignores any attached result view
     * model.
     */
    fun getPreviewURL() :String? {
        return externalConnectorsCallout.previewURL
    }

    fun getPreview():Boolean {
        gDriveResultViewModel?.preview?.let {
            return it
        }
        return externalConnectorsCallout.isPreview
    }
}
