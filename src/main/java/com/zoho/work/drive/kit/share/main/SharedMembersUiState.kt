package com.zoho.work.drive.kit.share.main

import com.zoho.work.drive.kit.share.ShareMeta

/**
 * UI state for the shared members screen.
 *
 * Holds the current list of collaborators and all control flags.
 * [noData] is derived from [isLoading] and [metaList] rather than stored.
 */
data class SharedMembersUiState(
    val metaList: List<ShareMeta> = emptyList(),
    val customized: Boolean = false,
    val canCustomize: Boolean = false,
    val externalShareAllowed: Boolean = false,
    val isLoading: Boolean = false
) {
    companion object {
        val EMPTY = SharedMembersUiState()
    }

    /**
     * Stays false while loading, so an in-flight fetch is not shown as empty; true only once
     * loading ends with no members.
     */
    val noData: Boolean get() = !isLoading && metaList.isEmpty()
}
