package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.SecurityPolicy;

import java.util.List;

/**
 * This is the response model of security policies of group
 */
public class SecurityPolicyGroupResponse extends CommonResponse {

    /**
     * Holds the whole JSON array "securitypolicies", but the getter only ever exposes its first
     * element.
     */
    @SerializedName("securitypolicies")
    private List<SecurityPOlicyOfGroup> securityPolicyList;

    /**
     * Returns element 0, so a null list throws NullPointerException and an empty one throws
     * IndexOutOfBoundsException; from a list of three, only the first is returned.
     */
    public SecurityPOlicyOfGroup getSecurityPolicyList() {
        return securityPolicyList.get(0);
    }

    /**
     * Takes a whole list, while the getter hands back only list.get(0).
     */
    public void setSecurityPolicyList(List<SecurityPOlicyOfGroup> securityPolicyList) {
        this.securityPolicyList = securityPolicyList;
    }
    /**
     * Each element of the "securitypolicies" array maps to one of these, which holds two policy
     * lists read from separate keys.
     */
    public class SecurityPOlicyOfGroup{

        @SerializedName("securitypolicies_of_group")
        private List<SecurityPolicy> securityPolicyList;

        /**
         * Read from "sp_of_group_not_applied", apart from the list above; either list stays null
         * if its key is absent.
         */
        @SerializedName("sp_of_group_not_applied")
        private List<SecurityPolicy> securityPolicyListOgGroupNotApplied;

        public List<SecurityPolicy> getSecurityPolicyList() {
            return securityPolicyList;
        }

        public List<SecurityPolicy> getSecurityPolicyListOgGroupNotApplied() {
            return securityPolicyListOgGroupNotApplied;
        }

        public void setSecurityPolicyList(List<SecurityPolicy> securityPolicyList) {
            this.securityPolicyList = securityPolicyList;
        }

        public void setSecurityPolicyListOgGroupNotApplied(List<SecurityPolicy> securityPolicyListOgGroupNotApplied) {
            this.securityPolicyListOgGroupNotApplied = securityPolicyListOgGroupNotApplied;
        }
    }
}
