/*
 * Wraps one log call in a suspend block.
 */
package com.zoho.work.drive.kit.share.main

import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope

internal class ShareRepositoryLogBlock(private val message: String, private val repository: ShareRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The tag is the runtime class's simple name, so a subclass of the repository logs under
        // its own name.
        Logger.print(message, repository::class.java.simpleName)
    }
}
