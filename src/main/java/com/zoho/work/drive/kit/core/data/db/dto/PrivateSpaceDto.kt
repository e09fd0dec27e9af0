/*
 * Persists one Room row per private space, keyed by privatespaceId, holding unread state plus view
 * preferences and JSON:API links for the files, incoming, outgoing and trashed lists.
 */
package com.zoho.work.drive.kit.core.data.db.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.github.jasminb.jsonapi.Links
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo

/**
 * Only zuid may be null and nothing has a default, so every other value must be supplied; Room
 * stores Links and ViewPreferenceInfo columns only through type converters.
 */
@Entity
data class PrivateSpaceDto(
    @ColumnInfo
    @PrimaryKey
    var privatespaceId: String,
    @ColumnInfo
    var zuid: String?,
    @ColumnInfo
    var isUnreadMyspace: Boolean,
    @ColumnInfo
    var unreadCountMyspace: Long,
    @ColumnInfo
    var filesViewPref: ViewPreferenceInfo,
    @ColumnInfo
    var incomingfilesViewPref: ViewPreferenceInfo,
    @ColumnInfo
    var outgoingfilesViewPref: ViewPreferenceInfo,
    @ColumnInfo
    var trashedfilesViewPref: ViewPreferenceInfo,
    @ColumnInfo
    var filesLinks: Links,
    @ColumnInfo
    var foldersLinks: Links,
    @ColumnInfo
    var incomingfilesLinks: Links,
    @ColumnInfo
    var incomingFolderLinks: Links,
    @ColumnInfo
    var outgoingLinks: Links,
    @ColumnInfo
    var trashedLinks: Links,
    @ColumnInfo
    var viewPref: ViewPreferenceInfo
)
