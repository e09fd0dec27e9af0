/*
 * Orders assign-app requests by appId, ascending, with a null appId sorting first.
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.AssignAppRequest

class AssignAppRequestIdComparator : Comparator<AssignAppRequest> {
    override fun compare(o1: AssignAppRequest, o2: AssignAppRequest): Int {
        return compareValues(o1.appId, o2.appId)
    }
}
