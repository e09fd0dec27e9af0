/*
 * Sends the user-conversion response's message to errorMessage; a null message is emitted as
 * "null".
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.response.ConvertUserResponse

class ConvertUserErrorEmitter(private val model: AddUserViewModel,private val response: ConvertUserResponse) {
    suspend fun emit() {
        model.errorMessage.emit(response.message.toString())
    }
}
