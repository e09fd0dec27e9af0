/*
 * Lists who may perform a blueprint action: the action's own owners and, for each shared
 * department, a separate set of accessors with a sharing type. Both levels reuse
 * ZDBluePrintActionOwners.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintAccessors {
    @SerializedName("owners")
    var owners: ZDBluePrintActionOwners? = null

    @SerializedName("actionId")
    var actionId: String = ""

    @SerializedName("sharedDeptAccessors")
    var sharedDeptAccessors: List<SharedDeptAccessor> = ArrayList()

    open class SharedDeptAccessor {
        @SerializedName("accessors")
        var accessors: ZDBluePrintActionOwners? = null

        @SerializedName("deptId")
        var deptId: String = ""

        @SerializedName("sharingType")
        var sharingType: String = ""
    }
}
