/*
 * Holds the UI state of the document properties view, built through @Inject under @ViewModelScope.
 * It keeps MutableLiveData holders for flags, the bitmap dp and a document thumbnail, Compose
 * snapshot lists of active and inactive collaborators, and snapshot maps of sheet and document
 * info keyed by String.
 */
package com.zoho.sheet.android.reader.feature.properties

import android.graphics.Bitmap

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import androidx.compose.runtime.mutableStateMapOf

import javax.inject.Inject

@ViewModelScope
open class ZSPropertiesViewState @Inject constructor() {
    /**
     * These private values are read only once, as initial values for the LiveData below, so
     * assigning them later would not reach observers; every flag here starts false.
     */
    private var dp: Bitmap? = null
    private var photoFetchTaskCompleted: Boolean = false
    private var showLoading: Boolean = false
    private var showProperties: Boolean = false
    private var triggerRequest: Boolean = false
    val showPropertiesData = MutableLiveData(showProperties)
    val triggerRequestData = MutableLiveData(triggerRequest)
    val dpData = MutableLiveData(dp)
    val docThumbnail = MutableLiveData<Bitmap?>(null)
    val showLoadingData = MutableLiveData(showLoading)
    /**
     * Declared var, so replacing the list leaves code holding the earlier reference with the old
     * list.
     */
    var activeListData: SnapshotStateList<CollaboratorsInfo> = SnapshotStateList()
    var inActiveListData: SnapshotStateList<CollaboratorsInfo> = SnapshotStateList()
    val sheetInfoData = mutableStateMapOf<String, SheetInfo>()
    var documentInfoData = mutableStateMapOf<String, DocumentInfo>()
    private val selectedSpinnerItem: String = ""
    val selectedSpinnerItemData = MutableLiveData(selectedSpinnerItem)
    val photoFetchTaskCompletedData = MutableLiveData(photoFetchTaskCompleted)

    /**
     * Usage details start visible, unlike the other flags.
     */
    private val usageDetailsVisibility: Boolean = true
    val usageDetailsVisibilityData = MutableLiveData(usageDetailsVisibility)
}
