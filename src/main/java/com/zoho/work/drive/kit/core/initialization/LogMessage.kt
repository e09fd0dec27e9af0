/*
 * Sends a message and optional throwable to Logger on the IO dispatcher, tagged with the helper's
 * class name.
 */
package com.zoho.work.drive.kit.core.initialization

import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs a message tagged with the helper's class name.
 */
@Suppress("LocalVariableName")
internal suspend fun InitialUserDataHelper.log(
    message: String,
    throwable: Throwable? = null,
) {
    withContext(Dispatchers.IO) {
        // Uses the receiver's runtime class, so each concrete helper gets its own tag.
        val TAG = this@log.javaClass.simpleName

        Logger.print(message, throwable, TAG)
    }
}
