package com.zoho.sheet.android.reader.feature.grid

internal suspend fun GridViewViewModel.sendInitViewEvent() {
    // Returns only once gridChannel has accepted the InitViewEvent.
    gridChannel.send(GridViewViewModel.GridEvent.InitViewEvent)
}
