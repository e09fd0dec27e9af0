/*
 * Pairs a file id with the role granted on that file.
 */
package com.zoho.work.drive.kit.share.model

import com.zoho.workdrive.webservice.constants.Roles

data class FilePermission(
    val fileId: String,
    val role: Roles
)
