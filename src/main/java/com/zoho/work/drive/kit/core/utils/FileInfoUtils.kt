/*
 * Extension functions and properties on FileInfo sort a file or folder into kinds from its
 * attributes and turn that into values the UI can show: an icon drawable, a localized type label,
 * an approximate access role, a sized thumbnail URL, and boolean checks for download, print and
 * file kind. Most of them branch on the numeric fileAttributes.resourceType and fall back to the
 * iconClass, extn or type strings when the code is not one they list. None of them keeps state, so
 * they can be called in any order. A null fileAttributes makes each boolean check false.
 */
package com.zoho.work.drive.kit.core.utils

import android.content.Context
import androidx.annotation.DrawableRes

import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.R
import com.zoho.workdrive.webservice.FileStatus
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.data.model.FileInfo

import java.util.Locale

/**
 * Both must hold: the file's own canDownload capability and the device-wide MdmSettings switch. A
 * null receiver, null attributes or null capabilities all give false.
 */
fun FileInfo?.canDownloadable(): Boolean {
    return this?.fileAttributes?.capabilities?.canDownload == true && MdmSettings.downloadingEnabled
}

/**
 * Works on a nullable receiver and is true only when the folder flag is exactly true, so a missing
 * flag counts as not a folder.
 */
val FileInfo?.isFolder: Boolean
    get() = this?.fileAttributes?.folder == true

/**
 * resourceType is Int?, and let runs even when it is null, so it may be null here. Null matches no
 * listed code and gives false. The set is the union of the codes that isZohoWriterFile,
 * isZohoSheetFile and isZohoShowFile check.
 */
val FileInfo.isZohoSuiteFile: Boolean
    get() = fileAttributes?.resourceType.let {
        it == 2001 || it == 2022 || it == 2032 || it == 2030 || it == 2101 || it == 2201
    }


/**
 * Takes the four isZohoWriterFile codes plus 2002, which imageDrawableResource and
 * translationFileType handle on their own branches.
 */
val FileInfo.isWriterFile: Boolean
    get() = fileAttributes?.resourceType.let {
        it == 2001 || it == 2022 || it == 2032 || it == 2030 || it == 2002
    }


/**
 * 2101 is the isZohoSheetFile code, and 2102 is the code that gets the generic spreadsheet icon
 * and label.
 */
val FileInfo.isSheetFile: Boolean
    get() = fileAttributes?.resourceType.let { it == 2101 || it == 2102 }

/**
 * 2201 is the isZohoShowFile code, and 2202 is the code that gets the generic presentation icon
 * and label.
 */
val FileInfo.isShowFile: Boolean
    get() = fileAttributes?.resourceType.let { it == 2201 || it == 2202 }

/**
 * isHighResolution picks the _x drawable variant, except for code 1001 and code 2520, which have a
 * single drawable each. For 2002 and 2003 the icon also depends on iconClass and then extn. For
 * example, iconClass "unknownfile" with extn "dotx" gives the word-document icon, while any other
 * extn gives the unknown-file icon.
 */
@DrawableRes
fun FileInfo.imageDrawableResource(isHighResolution: Boolean = false): Int {
    return when (fileAttributes?.resourceType) {
        2001, 2022, 2032, 2030 -> if (isHighResolution) R.drawable.wd_new_ic_zoho_writer_x else R.drawable.wd_new_ic_zoho_writer
        2002, 2003 -> {
            when (fileAttributes?.iconClass) {
                "script" -> if (isHighResolution) R.drawable.wd_ic_wd_developer_file_x else R.drawable.wd_ic_wd_developer_file
                "text" -> if (isHighResolution) R.drawable.wd_new_ic_text_x else R.drawable.wd_new_ic_text
                "unknownfile" -> when (fileAttributes?.extn) {
                    "dotx" -> if (isHighResolution) R.drawable.wd_new_ic_word_document_x else R.drawable.wd_new_ic_word_document
                    else -> if (isHighResolution) R.drawable.wd_ic_wd_unknown_file_x else R.drawable.wd_ic_wd_unknown_file
                }
                else -> if (isHighResolution) R.drawable.wd_new_ic_word_document_x else R.drawable.wd_new_ic_word_document
            }
        }
        2101 -> if (isHighResolution) R.drawable.wd_new_ic_zoho_sheet_x else R.drawable.wd_new_ic_zoho_sheet
        2102, 2105 -> if (isHighResolution) R.drawable.wd_new_ic_spreadsheet_x else R.drawable.wd_new_ic_spreadsheet
        2201 -> if (isHighResolution) R.drawable.wd_new_ic_zoho_show_x else R.drawable.wd_new_ic_zoho_show
        2202, 2200 -> if (isHighResolution) R.drawable.wd_new_ic_presentation_x else R.drawable.wd_new_ic_presentation
        1001 -> {
            when {
                // The partial-read check comes first, so a folder that is both partially readable
                // and customized shows the partial-access icon.
                fileAttributes?.capabilities?.canPartialRead == true -> R.drawable.wd_new_ic_folder_partial_access
                fileAttributes?.customized == true -> R.drawable.wd_new_ic_folder_customized
                else -> R.drawable.wd_new_ic_folder
            }
        }
        2501 -> if (isHighResolution) R.drawable.wd_new_ic_image_x else R.drawable.wd_new_ic_image
        2502 -> if (isHighResolution) R.drawable.wd_new_ic_video_x else R.drawable.wd_new_ic_video
        2503 -> if (isHighResolution) R.drawable.wd_new_ic_audio_x else R.drawable.wd_new_ic_audio
        2505 -> if (isHighResolution) R.drawable.wd_new_ic_pdf_x else R.drawable.wd_new_ic_pdf
        2506 -> if (isHighResolution) R.drawable.wd_ic_wd_zip_x else R.drawable.wd_ic_wd_zip
        2520 -> R.drawable.ic_globe
        else -> {
            // Reached for unlisted or null resourceType. With null attributes, iconClass and extn
            // are both null, which ends at the unknown-file icon.
            when (fileAttributes?.iconClass) {
                "docs" -> if (isHighResolution) R.drawable.wd_new_ic_word_document_x else R.drawable.wd_new_ic_word_document
                "script" -> if (isHighResolution) R.drawable.wd_ic_wd_developer_file_x else R.drawable.wd_ic_wd_developer_file
                "eml" -> if (isHighResolution) R.drawable.wd_new_ic_mail_blue_x else R.drawable.wd_new_ic_mail_blue
                else -> when (fileAttributes?.extn) {
                    "apk" -> if (isHighResolution) R.drawable.wd_ic_wd_apk_x else R.drawable.wd_ic_wd_apk
                    "m4b", "wma" -> if (isHighResolution) R.drawable.wd_new_ic_audio_x else R.drawable.wd_new_ic_audio
                    else ->
                        if (isHighResolution) R.drawable.wd_ic_wd_unknown_file_x else R.drawable.wd_ic_wd_unknown_file
                }
            }
        }
    }
}

/**
 * The capabilities are checked from strongest to weakest, and the first true one decides the role.
 * For example, a file with canEdit and canDownload but not canShare gets FileRoles.EDIT. A null
 * receiver is not a folder, so it falls through the file branch to FileRoles.VIEW.
 */
fun FileInfo?.approxRole(): Roles = when {
    // Once isFolder is true the receiver cannot be null, which is why the inner branches use this
    // without a safe call.
    this?.isFolder == true -> when {
        this.fileAttributes?.capabilities?.canCustomize == true -> FolderRoles.ORGANIZE
        this.fileAttributes?.capabilities?.canUploadFiles == true -> FolderRoles.EDIT
        this.fileAttributes?.capabilities?.canCreateComment == true -> FolderRoles.VIEW_AND_COMMENT
        else -> FolderRoles.VIEW
    }
    else -> when {
        this?.fileAttributes?.capabilities?.canShare == true -> FileRoles.SHARE
        this?.fileAttributes?.capabilities?.canEdit == true -> FileRoles.EDIT
        this?.fileAttributes?.capabilities?.canDownload == true -> FileRoles.DOWNLOAD
        this?.fileAttributes?.capabilities?.canCreateComment == true -> FileRoles.VIEW_AND_COMMENT
        else -> FileRoles.VIEW
    }
}

val FileInfo.isZohoSheetFile: Boolean
    get() = fileAttributes?.resourceType == 2101

val FileInfo.isZohoShowFile: Boolean
    get() = fileAttributes?.resourceType == 2201

val FileInfo.isZohoWriterFile: Boolean
    get() = fileAttributes?.resourceType.let {
        it == 2001 || it == 2022 || it == 2032 || it == 2030
    }

/**
 * Only the file's canDownload capability is checked here; MdmSettings is not consulted, unlike in
 * canDownloadable. The resourceType must also be one of the listed codes.
 */
val FileInfo.isPrintable: Boolean
    get() = (
            fileAttributes?.capabilities?.canDownload == true && fileAttributes?.resourceType.let {
                it == 2001 || it == 2022 || it == 2032 || it == 2030
                        || it == 2101 || it == 2201 || it == 2002 || it == 2102
                        || it == 2505 || it == 2501
            }
    )

val FileInfo.isApplicationFile: Boolean
    get() = fileAttributes?.extn == "apk"

val FileInfo.isEpubFile: Boolean
    get() = fileAttributes?.extn == "epub"


val FileInfo.isImageFile: Boolean
    get() = fileAttributes?.resourceType == 2501

val FileInfo.isVideoFile: Boolean
    get() = fileAttributes?.resourceType == 2502


/**
 * The extension is compared exactly as stored, and a null extn gives false through the elvis.
 */
val FileInfo.isExecutable: Boolean
    get() = fileAttributes?.extn?.let {
        when (it) {
            "aar", "jar", "dmg", "exe", "apk" -> true
            else -> false
        }
    } ?: false

/**
 * Three branded labels take InternalCoreModule.flavor.company as their format argument. Unlisted
 * codes fall back to fileAttributes.type: "file" becomes the localized wd_file string, any other
 * value is returned raw, and null becomes an empty string.
 */
fun FileInfo.translationFileType(context: Context): String {
    return when (fileAttributes?.resourceType) {
        1001 -> context.getString(R.string.wd_folder)
        2001, 2022, 2032, 2030 ->
            context.getString(R.string.wd_resource_type_zoho_writer, InternalCoreModule.flavor.company)
        2002 ->
            context.getString(R.string.wd_fab_document)
        2101 ->
            context.getString(R.string.wd_resource_type_zoho_sheet, InternalCoreModule.flavor.company)
        2102 ->
            context.getString(R.string.wd_resource_type_spreadsheet)
        2201 ->
            context.getString(R.string.wd_resource_type_zoho_show, InternalCoreModule.flavor.company)
        2202 ->
            context.getString(R.string.wd_filter_presentation)
        2501 ->
            context.getString(R.string.wd_resource_type_image)
        2502 ->
            context.getString(R.string.wd_resource_type_video)
        2503 ->
            context.getString(R.string.wd_filter_audio)
        2504 -> {
            // A null extn becomes an empty string and is lowercased with Locale.ROOT, so "WMA"
            // matches. Anything else, including the empty string, gets the generic file label.
            when ((fileAttributes?.extn ?: "").lowercase(Locale.ROOT)) {
                "m4b", "wma" ->
                    context.getString(R.string.wd_filter_audio)
                else ->
                    context.getString(R.string.wd_file)
            }
        }
        2505 ->
            context.getString(R.string.wd_filter_pdf)
        2506 ->
            context.getString(R.string.wd_resource_type_zip)
        else -> {
            val type = fileAttributes?.type
            when (type) {
                "file".lowercase(Locale.ROOT) -> context.getString(R.string.wd_file)
                else -> type ?: ""
            }
        }
    }
}




/*
    Returns the thumbnail url with a size parameter appended, or null when there is
    no thumbnail or the file is trashed or deleted.
 */
fun FileInfo.fileThumbUrl(size: Int = 2): String? {
    // The checks run from top to bottom, and any match returns null. A file with resourceType 2504
    // gets a thumbnail only when its iconClass is "img".
    return when {
        fileAttributes?.thumbnailUrl.isNullOrEmpty() -> null
        fileAttributes?.status == FileStatus.Trash.code -> null
        fileAttributes?.status == FileStatus.Delete.code -> null
        fileAttributes?.resourceType == 2504 && fileAttributes?.iconClass != "img" -> null
        else -> {
            // Size 2 (the default) maps to m and 3 maps to l. Every other value, including 0, 1
            // and negatives, maps to s. For example, thumbnailUrl "u" with size 3 gives
            // "u?size=l".
            val sizeParam = when (size) {
                2 -> "?size=m"
                3 -> "?size=l"
                else -> "?size=s"
            }
            // orEmpty only satisfies the type here, because the first branch has already returned
            // null for a null or empty thumbnailUrl.
            fileAttributes?.thumbnailUrl.orEmpty() + sizeParam
        }

    }

}
