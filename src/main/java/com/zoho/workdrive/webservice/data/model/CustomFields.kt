/*
 * Holds a list of CustomField entries, empty by default, alongside whatever ApiError contributes.
 */
package com.zoho.workdrive.webservice.data.model

import com.zoho.workdrive.webservice.data.ApiError

data class CustomFields(
  val data : List<CustomField> = listOf()
) : ApiError()
