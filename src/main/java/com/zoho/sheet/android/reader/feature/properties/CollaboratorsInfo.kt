/*
 * Collaborator record whose colorCode falls back to #444444 when omitted.
 */
package com.zoho.sheet.android.reader.feature.properties

data class CollaboratorsInfo(
    var isActive: Boolean,
    var name: String,
    var zuid: String,
    var email: String,
    var colorCode : String = "#444444")
