/*
 * Contact shown on a task's ticket; only firstName may be null, while lastName and id default to
 * empty.
 */
package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

open class ZDTicketsContact  {
    @SerializedName("firstName")
    var firstName: String?=null
    @SerializedName("lastName")
    var lastName: String=""
    @SerializedName("id")
    var id: String=""
}
