/*
 * Plain immutable record of a parent's identity, type, role id and customize flag.
 */
package com.zoho.work.drive.kit.core.data.model

data class ParentInfo(
    val id: String,
    val name: String,
    val type: String,
    val roleId: Int,
    val canCustomize: Boolean
)
