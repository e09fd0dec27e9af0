package com.zoho.zohoone.v4.user.userdetail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.UserDetail

/**
 * Captures the UserDetail type as a TypeToken for Gson deserialization.
 */
class UserDetailType: TypeToken<UserDetail?>()
