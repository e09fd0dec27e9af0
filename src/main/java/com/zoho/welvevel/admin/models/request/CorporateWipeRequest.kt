/*
 * Nests a WipeTypeRequest under "wipe"; its wipe type defaults to empty.
 */
package com.zoho.welvevel.admin.models.request

import com.google.gson.annotations.SerializedName

class CorporateWipeRequest {

    @SerializedName("wipe")
    var wipe: WipeTypeRequest = WipeTypeRequest()

}
