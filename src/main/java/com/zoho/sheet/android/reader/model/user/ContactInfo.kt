/*
 * Holds one contact's name, email, label, optional photo, id and isOrg flag, and equality compares
 * all six.
 */
package com.zoho.sheet.android.reader.model.user

import android.graphics.Bitmap

data class ContactInfo(
    var name: String? = null,
    var email: String? = null,
    var label: String? = null,
    var photo: Bitmap? = null,
    var contactId:String? = null,
    var isOrg:Boolean = false
)
