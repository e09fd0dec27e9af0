/*
 * Sends the activation response's message to the view model's successMessage; a null message is
 * emitted as "null".
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.ActivateUserResponse

class ActivateSuccessEmitter(private val model: AddUserViewModel, private val response: ActivateUserResponse)  {
    suspend fun emit() {
        model.successMessage.emit(response.message.toString())
    }
}
