package com.zoho.notebook_api_kit.repo

import api.response.ErrorResponse

/**
 * Resource calls deliver results through the success or error callback.
 */
interface ResourceNetworkRepository {

    /**
     * size is passed as a String, and no default is given for error.
     */
    suspend fun downloadResource(
        notebookId: String, noteCardId: String, resourceId: String, size: String,
        success: (suspend (Any?) -> Unit), error: (suspend (ErrorResponse) -> Unit)
    ): Any?
}
