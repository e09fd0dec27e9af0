/*
 * Sends an add-user failure message to errorMessage; a null response or message is emitted as
 * "null".
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.AddUserResponse

class AddUserErrorEmitter(private val model:AddUserViewModel, private val response : AddUserResponse?) {
    suspend fun emit() {
        model.errorMessage.emit(response?.message.toString())
    }

}
