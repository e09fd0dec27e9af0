/*
 * Gives Gson the runtime type SecurityPolicyInfo through a TypeToken subclass.
 */
package com.zoho.zohoone.v4.groups.detail

import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.SecurityPolicyInfo

class GroupSecurityPolicyFragmentOnActivityResultType2: TypeToken<SecurityPolicyInfo>()
