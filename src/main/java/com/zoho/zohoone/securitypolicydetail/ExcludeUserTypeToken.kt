/*
 * Gson type token for reading a JSON array as a List of User.
 */
package com.zoho.zohoone.securitypolicydetail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.User

class ExcludeUserTypeToken  : TypeToken<List<User>>() {

}
