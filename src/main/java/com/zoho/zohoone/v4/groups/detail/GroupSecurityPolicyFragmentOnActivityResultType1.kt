/*
 * Gives Gson the runtime type List<SecurityPolicy> through a TypeToken subclass.
 */
package com.zoho.zohoone.v4.groups.detail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.SecurityPolicy

class GroupSecurityPolicyFragmentOnActivityResultType1: TypeToken<List<SecurityPolicy>>()
