/*
 * Posts InitViewEvent on the grid channel; the send may suspend until it is accepted.
 */
package com.zoho.sheet.android.reader.feature.grid

internal suspend fun GridViewViewModel.switchRequestComplete() {
    gridChannel.send(GridViewViewModel.GridEvent.InitViewEvent)
}
