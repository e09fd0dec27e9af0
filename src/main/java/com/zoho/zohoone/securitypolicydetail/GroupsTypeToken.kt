/*
 * Gson type token for reading a JSON array as a List of Group.
 */
package com.zoho.zohoone.securitypolicydetail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.Group

class GroupsTypeToken : TypeToken<List<Group>>() {

}
