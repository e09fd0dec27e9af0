/*
 * Callback hooks for refresh-loader, empty-view, server-query and move/copy list events.
 */
package com.zoho.work.drive.kit.core.interfaces

interface ILottieAnimationListener {
    fun onHideRefreshLoader(from: Int)
    fun onShowLottieNoFilesView(from: Int)
    fun onQueryServer()
    fun onShowMoveCopyRecyclerView()
}
