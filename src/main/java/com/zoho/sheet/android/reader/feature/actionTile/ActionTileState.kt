package com.zoho.sheet.android.reader.feature.actionTile

import androidx.lifecycle.x_2

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

import z2.j_2

@ViewModelScope
class ActionTileState @Inject constructor() {
    /**
     * Both tile states start hidden with type -1. Of the flags below, only isNewContactState
     * starts true.
     */
    val actionTileVisibleState = x_2(ActionTileInfo(false, -1))
    val hrefVisibleState = x_2(ActionTileInfo(false, -1))
    val actionTilePosition = x_2(j_2.c(j_2.b.b()))
    val isNewContactState = x_2(true)
    val permissionRequestCallState = x_2(false)
    val launchActivity = x_2(false)
    val isCallOptionsVisible = x_2(false)
    val isEditable = x_2(false)
}
