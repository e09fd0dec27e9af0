/*
 * Sends a retried conversion's response message to errorMessage; a null message is emitted as
 * "null".
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.response.ConvertUserResponse

class RetryConvertUserErrorEmitter(private val model: AddUserViewModel,private val response: ConvertUserResponse) {
    suspend fun emit() {
        model.errorMessage.emit(response.message.toString())
    }
}
