/*
 * Request body for the emptytrash action; id and type default to fixed values, so only the parent
 * id varies.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class EmptyTrashRequest (
    val data : Data
)
{
    data class Data (
          val id: String = "emptytrash",
          val type: String = "actions",
          val attributes :Attributes
    )
    data class Attributes(
        @SerializedName("parent_id")
        val parentId: String
    )
}
