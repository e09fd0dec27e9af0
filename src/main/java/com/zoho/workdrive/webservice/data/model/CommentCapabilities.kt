/*
 * Holds per-comment permission flags parsed by Gson from snake_case JSON keys, each defaulting to
 * false.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable, so a JSON null leaves a flag null rather than false.
 */
data class CommentCapabilities(
    @SerializedName("can_delete_comment")
    val canDeleteComment: Boolean? = false,
    @SerializedName("can_edit_comment")
    val canEditComment: Boolean? = false,
    @ColumnInfo
    @SerializedName("can_replyto_comment")
    val canReplyToComment: Boolean? = false,
    @SerializedName("can_resolve_comment")
    val canResolveComment: Boolean? = false
)
