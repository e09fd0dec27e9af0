/*
 * Orders app accounts by appId, ascending, with a null appId sorting first.
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.AppAccount

class AppAccountIdComparator  : Comparator<AppAccount> {
    override fun compare(o1: AppAccount, o2: AppAccount): Int {
        return compareValues(o1.appId, o2.appId)
    }

}
