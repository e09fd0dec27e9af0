/*
 * Flattens every role group in data into one Role list; a null data gives an empty list.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.ApiError

data class RolesResponse (
    val data: List<RoleResponse>? = null
): ApiError(){

    fun toDbList() = data.orEmpty().flatMap { response ->
        response.flattenList()
    }
}
