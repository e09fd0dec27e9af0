/*
 * Supplies display data and actions for a Box file callout, read either from a wrapped
 * BoxResultViewModel or from the callout itself. When built with a result view model, the action
 * list and deep link defer to it, while the title and preview flag fall back to callout values
 * when it yields null. Without one, actions depend on SDK copy and share settings, and the link
 * depends on whether the Box app meets its minimum version. Both constructors cast their
 * arguments, so the callout must be an ExternalConnectorsCallout and any view model a
 * BoxResultViewModel.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ExternalConnectorsCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.ZohoAppManager
import com.zoho.searchsdk.viewmodel.search.BoxResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class BoxCalloutViewModel : FileTypeCalloutViewModel {
    private var externalConnectorsCallout: ExternalConnectorsCallout
    /**
     * Stays null with the single-argument constructor; whether it is set picks the branch in each
     * getter.
     */
    private var boxResultViewModel: BoxResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        externalConnectorsCallout = abstractCalloutResult as ExternalConnectorsCallout
        boxResultViewModel = resultViewModel as BoxResultViewModel
    }

    /**
     * A new list is built on every read; with a wrapped view model, its list is returned instead,
     * or an empty list if that is null.
     */
    override val actionList: MutableList<ResultActionObject> get() {
        val actionList = ArrayList<ResultActionObject>()
        if (boxResultViewModel != null) {
            return (boxResultViewModel?.actionList ?: ArrayList<ResultActionObject>()) as MutableList<ResultActionObject>
        } else {
            // Open-in-parent always comes first; the copy and share entries are each added only
            // when their SDK flag is on.
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
            if (ZohoOneSearchSDK.isTextCopyEnabled()) actionList.add(ResultActionUtil.getCopyUrlObject(externalConnectorsCallout.deepLinkingUrl.toString()))
            if (ZohoOneSearchSDK.isShareURLEnabled()) actionList.add(ResultActionUtil.getShareTextActionObject(externalConnectorsCallout.deepLinkingUrl.toString()))
        }
        return actionList
    }

    override val isDeepLinkingSupported: Boolean get() {
        return true
    }

    override val deepLinkingURI: Uri? get() {
        return if(boxResultViewModel != null){
            boxResultViewModel?.deepLinkingURI
        }else {
            // Open in the Box app when its minimum supported version is installed, else use the callout's URL
            if (ZohoAppManager.getInstance(ZohoOneSearchSDK.getApplicationContext())
                    .minVerReqInstalled("box")
            ) {
                // For example, resourceType "file" and entityID "123" give the Box URI prefix
                // followed by "file?id=123".
                Uri.parse(IntentBuilderParams.Box.URI + externalConnectorsCallout.resourceType + "?id=" + externalConnectorsCallout.entityID)
            } else {
                Uri.parse(externalConnectorsCallout.deepLinkingUrl)
            }
        }
    }

    fun getIsPreview(): Boolean {
        // Falls back to the callout's flag when there is no view model or its preview is null.
        return boxResultViewModel?.preview ?: externalConnectorsCallout.isPreview
    }

    fun getPreviewURL(): String? {
        // Always read from the callout, even when a view model is wrapped.
        return externalConnectorsCallout.previewURL
    }

    override val title: String? get() {
        return (boxResultViewModel?.title) ?: externalConnectorsCallout.fileName
    }

}
