package com.zoho.zohoone.v4.securitypolicy

import androidx.lifecycle.ViewModel

/**
 * What the security-policy list keeps across its views in one activity: whether it is the search
 * screen (SearchPolicyActivity) and the status filter (-1 all, 0 active, 1 inactive, as
 * AdminRepository.filterSecurityPolicies reads it).
 */
class SecurityPolicyFragmentViewModel : ViewModel() {
    var isSearchFragment: Boolean = false
    var filter: Int = -1
}
