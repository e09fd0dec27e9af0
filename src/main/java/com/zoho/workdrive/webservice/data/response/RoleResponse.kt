/*
 * Turns one role group from the API into Role rows, copying the group's id into each role's
 * groupId.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Role

data class RoleResponse (
    val id:String ="",
    val type:String? = null,
    val attributes: Attributes? = null,
    val links: Links? = null

):ApiError(){

    fun flattenList():List<Role>{
        // A null attributes or null role list gives an empty list, never null.
        return attributes?.role?.map { role ->
            role.copy(
                groupId = id
            )
        }.orEmpty()
    }

    data class Attributes(
        val role: List<Role>? = listOf(),
    )
}
