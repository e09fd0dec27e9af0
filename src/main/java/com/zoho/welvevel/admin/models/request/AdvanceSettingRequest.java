/*
 * Request body that sends one policy, as a name and an integer value, under the "policies" key.
 */
package com.zoho.welvevel.admin.models.request;

import com.google.gson.annotations.SerializedName;

public class AdvanceSettingRequest {

    @SerializedName("policies")
    public AdvanceSettings advanceSettings;

    public AdvanceSettings getAdvanceSettings() { return advanceSettings; }
    public void setAdvanceSettings(AdvanceSettings advanceSettings) { this.advanceSettings = advanceSettings; }

    public static class AdvanceSettings {

        @SerializedName("policy_name")
        String policyName;

        /**
         * A boxed Integer, so it can be left null; Gson skips null fields by default, which leaves
         * policy_value out of the body.
         */
        @SerializedName("policy_value")
        Integer policyValue;

        public String getPolicyName() { return policyName; }

        public Integer getPolicyValue() { return policyValue; }

        public void setPolicyName(String policyName) { this.policyName = policyName; }

        public void setPolicyValue(Integer policyValue) { this.policyValue = policyValue; }

    }

}
