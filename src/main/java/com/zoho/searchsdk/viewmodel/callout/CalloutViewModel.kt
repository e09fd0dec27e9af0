/*
 * Abstract base for callout view models that wrap an AbstractCalloutResult and, optionally, the
 * ResultViewModel it came from. The shared ID and service getters read the result view model first
 * and use the callout's value only when the view model is absent or returns null. Subclasses
 * supply the display fields, actions, detail fragment and deep-link data. The protected isNotEmpty
 * helper gives them a whitespace-aware emptiness check.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/**
 * Base ViewModel of [AbstractCalloutResult] which will provide required properties for all View Model.
 */
abstract class CalloutViewModel {

    private var abstractCalloutResult: AbstractCalloutResult

    /**
     * Stays null when the single-argument constructor is used, so every getter below falls back to
     * abstractCalloutResult.
     */
    private var resultViewModel: ResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) {
        this.abstractCalloutResult = abstractCalloutResult
    }

    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) {
        this.abstractCalloutResult = abstractCalloutResult
        this.resultViewModel = resultViewModel
    }

    /**
     * returns the portal ID
     */
    val accountID: String
        get() {
            // The elvis operator also falls back when a view model exists but its portalID is
            // null.
            return resultViewModel?.portalID ?: abstractCalloutResult.portalID
        }

    /**
     * returns the key for entity_id
     */
    val entityID: String
        get() {
            return resultViewModel?.entityID ?: abstractCalloutResult.entityID
        }

    /**
     * returns the service name
     */
    val serviceName: String
        get() {
            return resultViewModel?.serviceName ?: abstractCalloutResult.serviceName
        }

    abstract val title: String?

    abstract val emailID : String?

    abstract val mobileNumber : String?

    abstract val actionList: List<ResultActionObject>?

    abstract val detailFragment: Fragment?

    abstract val deepLinkingURI: Uri?

    abstract val isDeepLinkingSupported: Boolean

    /**
     * Returns true if the string is not null and still has characters after
     * leading and trailing whitespace is trimmed.
     */

    protected fun isNotEmpty(str: String?): Boolean {
        // A null input returns false straight away without scanning.
        if (str != null) {
            // Two cursors close in from both ends; startFound switches the loop from advancing
            // startIndex to retreating endIndex.
            var startIndex = 0
            var endIndex = str.length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                // Any character at or below the space code point counts as blank, which covers
                // tabs, newlines and other control characters as well as spaces.
                val match = str[index] <= ' '

                if (!startFound) {
                    if (!match)
                        startFound = true
                    else
                        startIndex += 1
                } else {
                    if (!match) break
                    endIndex -= 1
                }
            }
            // For "  a " the scan ends with startIndex 2 and endIndex 2, giving "a". For "   "
            // startIndex passes endIndex and subSequence(3, 3) is empty. An empty string skips the
            // loop because endIndex starts at -1.
            val trimmed = str.subSequence(startIndex, endIndex + 1).toString()
            return trimmed.isNotEmpty()
        }
        return false
    }

}
