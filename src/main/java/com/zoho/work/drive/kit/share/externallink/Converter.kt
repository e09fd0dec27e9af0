/*
 * Converts share links between the SDK Link model and the webservice ExternalShareLink model, in
 * both directions. The two functions are independent mappings with no shared state. Neither
 * direction carries every field across: some values are dropped as null or rebuilt on the way.
 */
package com.zoho.work.drive.kit.share.externallink

import com.zoho.teamdrive.sdk.model.Link
import com.zoho.teamdrive.sdk.util.DownloadLink
import com.zoho.teamdrive.sdk.util.Field
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.workdrive.webservice.data.model.ExternalShareLink

/**
 * Builds the result with positional arguments, so their order must follow the ExternalShareLink
 * constructor. The owner id comes from the signed-in user via authHelper, not from the Link.
 */
fun Link.toExternalShareLink(): ExternalShareLink {
    return ExternalShareLink(
        linkId,
        InternalCoreModule.authHelper.zUid,
        modifiedTimeI18,
        notes,
        link,
        inputFields.map {
            // Each input field keeps only its name, type and name-field flag. The other three
            // slots are passed as null.
            ExternalShareLink.InputField(
                null,
                it.fieldName,
                null,
                it.fieldType,
                it.isNameField,
                null
            )
        },
        null,
        expirationDate,
        expirationDateInMillis,
        createdTimeI18,
        requestUserData,
        modifiedTime,
        roleId,
        downloadUrl,
        linkName,
        modifiedTimeInMillis,
        createdTime,
        fileName,
        canDisplayProfile,
        createdBy,
        useShortenLink,
        allowDownload,
        linkType,
        downloadLink?.downloadLimit?.let {
            // This stays null when the Link has no downloadLink or no limit. Otherwise the limit
            // is narrowed with toInt.
            ExternalShareLink.DownloadLink(
                it.toInt()
            )
        },
        null,
        isPasswordProtected,
        null,
        resourceId,
        createdTimeInMillis,
        status.toLong()
    )
}

/**
 * Converts from ExternalShareLink model to Link model
 */
fun ExternalShareLink.toLink(): Link {
    // Inside with(Link()), unqualified names resolve to the new Link first, so source values are
    // read through this alias.
    val self: ExternalShareLink = this@toLink
    with(Link())
    {
        linkId = self.id
        resourceId = self.resourceID
        linkName = self.linkName
        // The password text is never copied; only isPasswordProtected is carried over.
        passwordText = null
        expirationDate = self.expirationDate
        requestUserData = self.requestUserData
        allowDownload = self.allowDownload
        linkType = self.linkType
        roleId = self.roleID
        isPasswordProtected = self.isPasswordProtected
        createdBy = self.createdBy
        // A null status stays null instead of failing.
        status = self.status?.toInt()
        link = self.link
        inputFields = self.inputFields.map {
            Field().apply {
                fieldName = it.fieldName
                fieldType = it.fieldType
                isNameField = it.isNameField
            }
        }
        fileName = self.fileName
        canDisplayProfile = self.canDisplayProfile
        useShortenLink = self.useShortenLink
        expirationDateInMillis = self.expirationDateInMillis
        createdTimeInMillis = self.createdTimeInMillis
        createdTime = self.createdTime
        createdTimeI18 = self.createdTimeI18
        modifiedTimeInMillis = self.modifiedTimeInMillis
        modifiedTime = self.modifiedTime
        modifiedTimeI18 = self.modifiedTimeI18
        downloadUrl = self.downloadURL
        notes = self.notes
        // A DownloadLink is always created, even when the source has none. In that case its limit
        // is null.
        downloadLink = DownloadLink().also {
            it.downloadLimit = self.downloadLink?.downloadLimit
        }
        return this
    }
}
