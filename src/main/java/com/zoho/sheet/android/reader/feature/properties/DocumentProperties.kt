/*
 * Document id, name and edit flag; updateName replaces a possibly null name.
 */
package com.zoho.sheet.android.reader.feature.properties

data class DocumentProperties(
    var resId: String?,
    var name: String?,
    var isEditable: Boolean
) {
    fun updateName(newName: String) {
        this.name = newName
    }
}
