/*
 * Exposes a OneDrive file callout to the UI. Each getter takes its value from the attached
 * OneDriveResultViewModel when there is one and that value is non-null, and otherwise from the
 * wrapped ExternalConnectorsCallout. The single-argument constructor leaves the result model null,
 * so every getter then reads the callout alone. Both constructors cast their arguments, so a
 * callout or result model of another type fails here with a ClassCastException. Getters are
 * recomputed on every access and nothing is cached.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ExternalConnectorsCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.viewmodel.search.OneDriveResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class OneDriveCalloutViewModel : FileTypeCalloutViewModel {

    private var externalConnectorsCallout: ExternalConnectorsCallout

    private var oneDriveResultViewModel: OneDriveResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
        oneDriveResultViewModel = resultViewModel as OneDriveResultViewModel
    }

    /**
     * A new list is built on each read. When a result model is attached, its action list is copied
     * as it is and the SDK flags are not consulted here. Otherwise the list is assembled from the
     * flags in a fixed order: browser, copy, share.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionList = ArrayList<ResultActionObject>()
        if (oneDriveResultViewModel != null) {
            oneDriveResultViewModel?.actionList?.let { actionList.addAll(it as List<ResultActionObject>) }
        } else {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                actionList.add(ResultActionUtil.OPEN_IN_BROWSER)
            }

            if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                actionList.add(
                    ResultActionUtil.getCopyUrlObject(externalConnectorsCallout.deepLinkingUrl.toString())
                )
            }

            if (ZohoOneSearchSDK.isShareURLEnabled()) {
                actionList.add(
                    ResultActionUtil.getShareTextActionObject(externalConnectorsCallout.deepLinkingUrl.toString())
                )
            }
        }
        return actionList
    }

    override val deepLinkingURI: Uri? get() {
        // The result model's URI wins. Only when it is null is the callout's URL string parsed.
        return oneDriveResultViewModel?.deepLinkingURI ?: Uri.parse(externalConnectorsCallout.deepLinkingUrl)
    }

    /**
     * Read from the callout alone, even when a result model is attached.
     */
    fun getIsBusinessAccount(): Boolean {
        return externalConnectorsCallout.isBusinessAccount
    }

    fun getFileName(): String {
        return oneDriveResultViewModel?.fileName ?: externalConnectorsCallout.fileName
    }

    val preview: Boolean
        get() = oneDriveResultViewModel?.preview ?: externalConnectorsCallout.isPreview

    fun getTime(): String {
        return oneDriveResultViewModel?.time ?: externalConnectorsCallout.time
    }

    /**
     * Always the callout's URL, with no fallback to the result model.
     */
    fun getPreviewURL(): String {
        return externalConnectorsCallout.previewURL
    }
}
