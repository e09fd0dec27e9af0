/*
 * A suspend block that passes false to the status callback it was given.
 */
package com.zoho.work.drive.kit.share.main

import kotlinx.coroutines.CoroutineScope

class UpdatePermissionFalseStatusBlock(private val status: (Boolean) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        status(false)
    }
}
