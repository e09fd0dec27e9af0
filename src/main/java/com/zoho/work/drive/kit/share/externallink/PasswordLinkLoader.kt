/*
 * Fetches the password record of the existing share link and passes the raw response to the
 * fragment's success handler on the main thread.
 */
package com.zoho.work.drive.kit.share.externallink

import kotlinx.coroutines.withContext

internal suspend fun ShareExternalLinkFragment.loadPasswordLink() {
    val token = kotlinx.coroutines.runBlocking { com.zoho.work.drive.kit.core.helper.ApiSdkHelper.getOAuthToken(viewModel.existingLink?.linkId) }
    val connector = com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper.getWorkDriveConnector(token)
    // The token lookup and the links store both use the existing link's ID, which is null when no
    // link is set.
    val crud = connector.getLinksStore(viewModel.existingLink?.linkId).findOne<com.zoho.teamdrive.sdk.model.Password>("password")
    val resp = crud.response
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        onSuccessAPIObject(resp, true, 9990)
    }
}
