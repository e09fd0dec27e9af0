/*
 * Holds an organization's id, name and ProductEdition type code, all read-only.
 */
package com.zoho.sheet.android.reader.model.user

import com.zoho.sheet.android.reader.data.ProductEdition

data class UserOrg(val id: String, val name: String, @ProductEdition val type: Int)
