/*
 * Bundles a permission list and a resource share info list into one value.
 */
package com.zoho.workdrive.webservice.data.model

data class PermissionsWithResourceShareInfoList(
    val permissions: List<Permission>,
    val resourceShareInfoList: List<ResourceShareInfo>
)
