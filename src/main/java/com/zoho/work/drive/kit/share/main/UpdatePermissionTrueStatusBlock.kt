/*
 * A suspend block that passes true to the status callback it was given.
 */
package com.zoho.work.drive.kit.share.main

import kotlinx.coroutines.CoroutineScope

class UpdatePermissionTrueStatusBlock(private val status: (Boolean) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        status(true)
    }
}
