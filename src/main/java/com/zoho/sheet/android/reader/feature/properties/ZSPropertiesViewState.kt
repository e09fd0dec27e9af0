package com.zoho.sheet.android.reader.feature.properties

import android.graphics.Bitmap

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.x_2

import com.zoho.sheet.android.di.ViewModelScope

import h1.u_2

import javax.inject.Inject

@ViewModelScope
open class ZSPropertiesViewState @Inject constructor() {
    private var dp: Bitmap? = null
    private var photoFetchTaskCompleted: Boolean = false
    private var showLoading: Boolean = false
    private var showProperties: Boolean = false
    private var triggerRequest: Boolean = false
    /**
     * Each holder starts from its private field: false for the flags and null for dp. Reassigning
     * those fields later would not reach the holders.
     */
    val showPropertiesData: x_2 = x_2(showProperties)
    val triggerRequestData: x_2 = x_2(triggerRequest)
    val dpData: x_2 = x_2(dp)
    val docThumbnail: x_2 = x_2(null)
    val showLoadingData: x_2 = x_2(showLoading)
    /**
     * These lists are var, so replacing one leaves any holder of the old list with the old one.
     */
    var activeListData: SnapshotStateList<CollaboratorsInfo> = SnapshotStateList()
    var inActiveListData: SnapshotStateList<CollaboratorsInfo> = SnapshotStateList()
    val sheetInfoData: u_2 = u_2()
    var documentInfoData: u_2 = u_2()
    private val selectedSpinnerItem: String = ""
    val selectedSpinnerItemData: x_2 = x_2(selectedSpinnerItem)
    val photoFetchTaskCompletedData: x_2 = x_2(photoFetchTaskCompleted)

    private val usageDetailsVisibility: Boolean = true
    val usageDetailsVisibilityData: x_2 = x_2(usageDetailsVisibility)
}
