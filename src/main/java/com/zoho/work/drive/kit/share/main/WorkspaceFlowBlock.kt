/*
 * Emits the locally stored workspace for one ID into a flow, with one database lookup per
 * invocation.
 */
package com.zoho.work.drive.kit.share.main

import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.db.DbHandler
import kotlinx.coroutines.flow.FlowCollector

class WorkspaceFlowBlock(private val workspaceID: String) {
    suspend operator fun invoke(collector: FlowCollector<Workspace?>) {
        val workspace = DbHandler.getWorkspaceObjectFromWorkspaceId(workspaceID)
        // The lookup result is emitted as it is, null included, because the collector accepts
        // Workspace?.
        collector.emit(workspace)
    }
}
