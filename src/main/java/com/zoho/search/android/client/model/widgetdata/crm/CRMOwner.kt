/*
 * Holds a record owner's fixed id and name plus mutable contact details, with zuid at -1 until it
 * is set.
 */
package com.zoho.search.android.client.model.widgetdata.crm

class CRMOwner internal constructor(val id: Long, val name: String) {
    var email = ""
    var profile = ""
    var zuid: Long = -1
}
