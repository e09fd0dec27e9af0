/*
 * Wraps a WorkDrive callout for display. Most values are read straight from the callout, but the
 * entity ID and creator ZUID come from the attached WorkDriveResultViewModel when the two-argument
 * constructor supplied one. The deep link is a transformed base URI followed by a folder or file
 * path segment and the entity ID, and the copy action reuses that link. Renames go through
 * updateNameLiveData, which writes both the callout's FName and its title so that nameLiveData
 * observers and the title stay in step.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.WorkDriveCallout
import com.zoho.search.android.client.model.callout.WorkDriveFileInfo
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel

class WorkDriveCalloutViewModel: FileTypeCalloutViewModel {

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        // The cast throws ClassCastException unless the result is a WorkDriveCallout.
        this.workDriveCallout = abstractCalloutResult as WorkDriveCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        this.workDriveCallout = abstractCalloutResult as WorkDriveCallout
        // The view model must be a WorkDriveResultViewModel, or this cast throws.
        this.workDriveResultViewModel = resultViewModel as WorkDriveResultViewModel
    }

    private var workDriveCallout: WorkDriveCallout
    /**
     * Stays null after the one-argument constructor, so getters that consult it fall back to the
     * callout.
     */
    private var workDriveResultViewModel: WorkDriveResultViewModel? = null
    override val deepLinkingURI: Uri
        get() {
            val uriString = StringBuilder()
            uriString.append(ZohoOneSearchSDK.getTransformedURl(IntentBuilderParams.WorkDrive.WORKDRIVE_URI))
            // The entity ID comes from the superclass; for example, entity ID "abc" gives
            // "/folder/abc" when isFolder() is true and "/file/abc" otherwise.
            uriString.append(if (isFolder()) "/folder/" + this.entityID else "/file/" + this.entityID)
            return Uri.parse(uriString.toString())
        }

    override val actionList: List<ResultActionObject>
        get() {
            // Open-in-parent-app and copy-URL depend on SDK flags, while the generic action and
            // file-info entries are always appended last, so the list holds two to four entries.
            val resultActionObjectList = ArrayList<ResultActionObject>()
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                val resultActionObject = ResultActionUtil.OPEN_IN_PARENT_APP
                resultActionObjectList.add(resultActionObject)
            }
            if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                // deepLinkingURI is a computed getter, so the link is rebuilt from the current
                // entity ID each time the list is produced.
                val deepLinkingURL = deepLinkingURI.toString()
                val copyUrl = ResultActionUtil.getCopyUrlObject(deepLinkingURL)
                resultActionObjectList.add(copyUrl)
            }
            val actionObject = ResultActionUtil.getActionObject()
            resultActionObjectList.add(actionObject)
            val info = ResultActionUtil.getFileInfoObject()
            resultActionObjectList.add(info)
            return resultActionObjectList
        }



    val documentId: String?
        get() {
            // The view model's entity ID wins; the callout's document ID is used only when there
            // is no view model or its entity ID is null.
            val documentId= workDriveResultViewModel?.entityID ?: workDriveCallout.getDocumentId()
            return  documentId;
        }

    val fileInfo: WorkDriveFileInfo?
        get() = workDriveCallout.getWorkDriveFileInfo()

    val selectedLabelList: ArrayList<String>
        get() = workDriveCallout.getSelectedLabelList() as ArrayList<String>

    fun setFav(isFav: Boolean) {
        // Fails when the callout carries no file info
        fileInfo?.setFav(isFav)!!
    }

    val canLabel: Boolean
        get() = workDriveCallout.isCanLabel()

    val canRename: Boolean
        get() = workDriveCallout.isCanRename()

    val canDownload: Boolean
        get() = workDriveCallout.isCanDownload()

    val videoStreamURL: String?
        get() = workDriveCallout.getVideoStreamURL()

    override val detailFragment: Fragment?
        get() = null

    fun updateNameLiveData(name: String) {
        // Both fields are set so the name shown through nameLiveData and the callout's title match
        // after a rename.
        workDriveCallout.setFName(name)
        workDriveCallout.setTitle(name)
    }

    val nameLiveData: MutableLiveData<String>
        get() = workDriveCallout.getFName()

    val canShare: Boolean?
        get() = workDriveCallout.isCanShare()

    val documentName: String?
        get() {
            return workDriveCallout.getDocumentName();
        }

    val previewDataURL: String?
        get() = workDriveCallout.getPreviewDataURL()

    val previewWebURL: String?
        get() = workDriveCallout.getPreviewWebURL()

    val previewStatus: Int
        get() = workDriveCallout.getPreviewStatus()

    /**
     * Same precedence as documentId: the view model's creator ZUID first, then the callout's when
     * that is absent or null.
     */
    val creatorZuid: String? get() = workDriveResultViewModel?.creatorZUID ?: workDriveCallout.getCreatorZUID()

}
