/*
 * Captures User as a Gson type token for reflective deserialization.
 */
package com.zoho.zohoone.lightuser

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.User

internal class UserTypeToken : TypeToken<User>() /* empty */
