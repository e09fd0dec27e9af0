/*
 * Holds a nullable license list beside a required list of app assignment requests.
 */
package com.zoho.welvevel.admin.models

data class Activate(
    var licenses: List<License>? = null,
    val apps: List<AssignAppRequest>,
)
