/*
 * Groups the LiveData values behind the action tile and is injected once per view-model scope, so
 * every observer in that scope sees the same state. Both tile states start hidden with type -1,
 * and all flags start false except isNewContactState.
 */
package com.zoho.sheet.android.reader.feature.actionTile

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

import androidx.compose.ui.unit.IntOffset

@ViewModelScope
class ActionTileState @Inject constructor() {
    val actionTileVisibleState = MutableLiveData(ActionTileInfo(false, -1))
    val hrefVisibleState = MutableLiveData(ActionTileInfo(false, -1))
    val actionTilePosition = MutableLiveData(IntOffset.Zero)
    val isNewContactState = MutableLiveData(true)
    val permissionRequestCallState = MutableLiveData(false)
    val launchActivity = MutableLiveData(false)
    val isCallOptionsVisible = MutableLiveData(false)
    val isEditable = MutableLiveData(false)
}
