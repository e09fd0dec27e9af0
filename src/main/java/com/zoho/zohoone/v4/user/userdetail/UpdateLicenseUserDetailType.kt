/*
 * Gson type token for deserializing a single nullable UserDetail.
 */
package com.zoho.zohoone.v4.user.userdetail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.UserDetail

public class UpdateLicenseUserDetailType : TypeToken<UserDetail?>() {}
