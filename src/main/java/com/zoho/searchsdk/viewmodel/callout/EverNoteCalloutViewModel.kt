/*
 * Adapts a note callout for display, giving its title, notebook, author, dates, status, preview
 * URL and the link that opens it. When built with an EverNoteResultViewModel, most getters take
 * that view model's value first and use the callout's only when it is null. The title, status,
 * preview URL and raw link string always come from the callout. The action list never uses the
 * result view model's list. It is rebuilt on each read from SDK switches, with copy and share
 * pointing at the resolved deepLinkingURI.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.EverNoteCallOut
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.viewmodel.search.EverNoteResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class EverNoteCalloutViewModel : FileTypeCalloutViewModel {
    private var everNoteCallout: EverNoteCallOut
    private var everNoteResultViewModel: EverNoteResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        // Passing any other callout type throws ClassCastException during construction.
        everNoteCallout = abstractCalloutResult as EverNoteCallOut
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        everNoteCallout = abstractCalloutResult as EverNoteCallOut
        // Throws ClassCastException unless the result view model is an EverNoteResultViewModel.
        everNoteResultViewModel = resultViewModel as EverNoteResultViewModel

    }

    override val actionList: List<ResultActionObject> get() {
        // Built fresh on every read, in the order open in browser, copy URL, share, each gated by
        // its SDK switch. Copy and share go through deepLinkingURI, so they carry the result view
        // model's URI when it has one.
        val actionObjectList: MutableList<ResultActionObject> = ArrayList<ResultActionObject>()
        if (ZohoOneSearchSDK.canOpenParentApp()) actionObjectList.add(ResultActionUtil.OPEN_IN_BROWSER)
        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            actionObjectList.add(
                ResultActionUtil.getCopyUrlObject(
                    deepLinkingURI.toString()
                )
            )
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actionObjectList.add(
                ResultActionUtil.getShareTextActionObject(
                    deepLinkingURI.toString()
                )
            )
        }
        return actionObjectList
    }

    override val title: String? get() {
        // Takes the notebook name straight from the callout and ignores the result view model.
        // getNbName is the variant that prefers the view model.
        return everNoteCallout.nbName
    }

    /**
     * Declared as a non-null Uri. When the result view model gives null, the callout's
     * deepLinkingUrl is parsed instead.
     */
    override val deepLinkingURI: Uri get() {
        return if (everNoteResultViewModel != null) {
            everNoteResultViewModel?.deepLinkingURI ?: Uri.parse(everNoteCallout.deepLinkingUrl)
        } else {
            Uri.parse(everNoteCallout.deepLinkingUrl)
        }
    }

    override val isDeepLinkingSupported: Boolean get() {
        // Always true, so every note is treated as linkable, whatever its link holds.
        return true
    }

    fun getPreviewURL(): String? {
        return everNoteCallout.previewURL
    }

    fun getDeepLinkingUrl(): String? {
        // Returns the callout's raw string, which can differ from deepLinkingURI when the result
        // view model supplies its own URI.
        return everNoteCallout.deepLinkingUrl
    }

    fun setPreviewURL(url: String?) {
        // Writes through to the underlying callout object, so later getPreviewURL calls, and any
        // other holder of that callout, see the new URL.
        everNoteCallout.previewURL = url
    }

    fun getNbId(): String? {
        return if (everNoteResultViewModel != null) {
            everNoteResultViewModel?.nbId ?: everNoteCallout.nbId
        } else {
            everNoteCallout.nbId
        }
    }

    fun getCreatedDate(): String? {
        return if (everNoteResultViewModel != null) {
            everNoteResultViewModel?.createdDate ?: everNoteCallout.createdDate
        } else {
            everNoteCallout.createdDate
        }
    }

    fun getLastmodifiedDate(): String? {
        return if (everNoteResultViewModel != null) {
            // The view model's value is read from its lastLastModifiedDate property.
            everNoteResultViewModel?.lastLastModifiedDate ?: everNoteCallout.lastmodifiedDate
        } else {
            everNoteCallout.lastmodifiedDate
        }
    }

    fun getAuthor(): String? {
        return if (everNoteResultViewModel != null) {
            everNoteResultViewModel?.author ?: everNoteCallout.author
        } else {
            everNoteCallout.author
        }
    }

    fun getNbName(): String? {
        return if (everNoteResultViewModel != null) {
            everNoteResultViewModel?.nbName ?: everNoteCallout.nbName
        } else {
            everNoteCallout.nbName
        }
    }

    fun getName(): String? {
        return if (everNoteResultViewModel != null) {
            everNoteResultViewModel?.name ?: everNoteCallout.name
        } else {
            everNoteCallout.name
        }
    }

    fun getStatus(): String? {
        // Read only from the callout; the result view model is not consulted.
        return everNoteCallout.status
    }
}
