package com.zoho.welvevel.admin.models.request

class NewAddUserRequest {
    // Serialized under the field name "allusers"
    private var allusers : NewAddUser?=null

    /**
     * Reads and writes allusers directly; no copy is made.
     */
    var users : NewAddUser?
        get() = allusers
        set(users) { allusers = users }
}
