/*
 * Gson type token for deserializing a nullable list of Email objects.
 */
package com.zoho.zohoone.v4.user.userdetail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.Email

class EmailListType: TypeToken<List<Email?>?>()
