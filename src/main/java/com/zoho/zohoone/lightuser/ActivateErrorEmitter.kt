/*
 * Sends the activation response's message to the view model's errorMessage; a null message is
 * emitted as "null".
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.ActivateUserResponse

class ActivateErrorEmitter(private val model: AddUserViewModel, private val response: ActivateUserResponse) {
    suspend fun emit() {
        model.errorMessage.emit(response.message.toString())
    }
}
