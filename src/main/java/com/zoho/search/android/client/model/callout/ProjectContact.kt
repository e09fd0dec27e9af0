/*
 * Holds a contact's required name and id, plus an optional email.
 */
package com.zoho.search.android.client.model.callout

class ProjectContact(var name: String, var id: String) {
    var emailId: String? = null
}
