/*
 * Sends StopScrolling on the grid channel before a switch request.
 */
package com.zoho.sheet.android.reader.feature.grid

internal suspend fun GridViewViewModel.preSwitchRequest() {
    gridChannel.send((GridViewViewModel.GridEvent.StopScrolling))
}
