/*
 * Holds the outcome of sharing one file: its sharing type, any permissions, an optional permalink,
 * and an error message on failure.
 */
package com.zoho.work.drive.kit.share.model

import android.content.Context
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.share.attachfiles.getSharedTypeLabel
import com.zoho.work.drive.kit.share.helper.FileShareType

data class FileShareResult(
    val files: FileModel,
    val sharingType: FileShareType,
    val permissions: List<Permission> = emptyList(),
    val permaLink: String? = null,
    val errorMessage: String? = null
) {
    fun getSharedTypeLabel(context: Context): String =
        sharingType.getSharedTypeLabel(context)
    /**
     * Success means only that no error message was set; permissions may still be empty.
     */
    val isSuccess: Boolean get() = errorMessage == null
}
