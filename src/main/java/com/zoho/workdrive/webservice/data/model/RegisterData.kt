/*
 * Gson model that pairs a registration type with its attributes, with each SerializedName key
 * placed on the backing field.
 */
package com.zoho.workdrive.webservice.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.attributes.RegisterAttributes

data class RegisterData(

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("attributes")
	var attributes: RegisterAttributes? = null
)
