/*
 * Captures UserDetail as a Gson type token for reflective deserialization.
 */
package com.zoho.zohoone.lightuser

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.UserDetail

internal class UserDetailTypeToken : TypeToken<UserDetail>() /* empty */
