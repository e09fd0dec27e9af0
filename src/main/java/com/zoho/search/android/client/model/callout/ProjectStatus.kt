/*
 * Names a status with a color code; its id and type stay private.
 */
package com.zoho.search.android.client.model.callout

class ProjectStatus(
    var name: String,
    private val id: String,
    private val type: String,
    val colorCode: String
)
