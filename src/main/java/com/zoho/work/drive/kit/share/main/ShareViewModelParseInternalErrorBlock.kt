/*
 * Turns a throwable into parsed error info and shows a toast for two known error IDs. Any
 * throwable that is not an HTTP exception yields null.
 */
package com.zoho.work.drive.kit.share.main

import app.network2.ErrorInfo
import app.network2.ErrorParser
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Toasty
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class ShareViewModelParseInternalErrorBlock(
    private val throwable: Throwable,
) {
    suspend operator fun invoke(scope: CoroutineScope): ErrorInfo? {
        if (throwable is HttpException) {
            val info = ErrorParser.parseHttpError(throwable)
            // Only the R008 and F7003 IDs show a toast. Other IDs, or null info, return without
            // any message.
            when (info?.id) {
                "R008" -> {
                    // For R008 the toast shows the server-supplied title, and nothing is shown
                    // when the title is absent.
                    if (info?.title != null) {
                        Toasty.show(info.title.toString(), 1)
                    }
                }
                "F7003" -> {
                    Toasty.show(R.string.wd_iam_error_title, 1)
                }

            }
            // The info is returned even after a toast, so callers can still act on it.
            return info
        } else {
            return null
        }
    }
}
