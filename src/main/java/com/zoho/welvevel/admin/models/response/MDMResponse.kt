/*
 * Wraps CommonResponse with the list from the appcatalog key, left null when that key is absent.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse
import java.util.ArrayList

public class MDMResponse : CommonResponse() {

    @SerializedName("appcatalog")
    public var appCatalogs: ArrayList<AppCatalog>? = null
}
