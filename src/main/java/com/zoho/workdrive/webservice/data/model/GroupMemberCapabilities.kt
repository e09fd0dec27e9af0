/*
 * Lists a group member's permissions as five nullable flags, each defaulting to false and mapped
 * from a snake_case JSON key.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName

data class GroupMemberCapabilities(
		@SerializedName("can_read") var canRead: Boolean? = false,
		@SerializedName("can_delete") var canDelete: Boolean? = false,
		@SerializedName("can_edit") var canEdit: Boolean? = false,
		@SerializedName("can_rename") var canRename: Boolean? = false,
		@SerializedName("can_add_members") var canAddMembers: Boolean? = false
)
