/*
 * Sends a retried conversion's response message to successMessage; a null message is emitted as
 * "null".
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.response.ConvertUserResponse

class RetryConvertUserSuccessEmitter(private val model: AddUserViewModel, private val response: ConvertUserResponse) {
    suspend fun emit() {
        model.successMessage.emit(response.message.toString())
    }
}
