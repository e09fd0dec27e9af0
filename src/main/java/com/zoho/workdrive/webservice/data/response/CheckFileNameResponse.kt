/*
 * Reports whether a proposed name already exists, listing the clashing names both alone and paired
 * with their ids.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.ApiError

data class CheckFileNameResponse(
    val existingNames : List<String>,
    val isSameThread : Boolean,
    val existingNamesWithIDS : List<ExistingNamesWithID>,
    val isNameExist : Boolean,
):ApiError(){
    data class ExistingNamesWithID(
        val name : String,
        val id : String,
    )
}
