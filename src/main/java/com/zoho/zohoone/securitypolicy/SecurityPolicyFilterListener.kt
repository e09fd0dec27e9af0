package com.zoho.zohoone.securitypolicy

/**
 * Receives the choice made in the security policy filter popup (all, active or inactive policies).
 */
interface SecurityPolicyFilterListener {
    fun onAllFilterSelected()
    fun onActiveFilterSelected()
    fun onInactiveFilterSelected()
}
