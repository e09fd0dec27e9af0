/*
 * Fetches a workspace's settings only once per workspace ID. A database entry for that ID marks
 * that the fetch has already run. The loading flag is raised only while the network call is in
 * progress.
 */
package com.zoho.work.drive.kit.share.main

import com.zoho.work.drive.kit.core.data.db.DbHandler
import kotlinx.coroutines.CoroutineScope

internal class ShareViewModelFetchWorkSpaceSettingsBlock(
    private val workspaceID: String,
    private val model: ShareViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the database check throws, the block returns quietly, before loading is shown or any
        // fetch starts.
        val isExists = try {
            DbHandler.checkFileIdEntryAvailable(workspaceID)
        } catch (e: Throwable) {
            return
        }
        model.log("fetchWorkSpaceSettings() called with: isExists = $isExists")
        // An existing entry means the settings were fetched before, so no network call is made.
        if (isExists) return
        model._loading.value=true
        val result = model.shareRepository.fetchWorkspaceSettings(workspaceID)
        // On failure the loading flag is cleared and no entry is written, so the next invocation
        // tries again.
        if (result.isFailure) {
            model._loading.value=false
            return
        }
        val workspaceSettings = result.getOrThrow()
        model._loading.value=false
        // An insert error is swallowed, which leaves no entry, so the next invocation fetches
        // again.
        try {
            DbHandler.insertFileIdEntry(workspaceID, pagingCount = 213)
        } catch (e: Throwable) {
        }
    }
}
