/*
 * Result of assigning an app to several users: it adds two lists of LiteUserConflict entries to
 * the CommonResponse fields, one list per conflict kind named by its JSON key.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.response.LiteUserConflict;

import java.util.List;

public class AssignAppMultipleUserResponse extends CommonResponse {
    @SerializedName("additional_addon_to_light_user_conflict")
    private List<LiteUserConflict> additionalAddonToLightUserConflict;
    @SerializedName("light_users_to_normal_users_conflict")
    private List<LiteUserConflict> lightUsersToNormalUsersConflict;

    /**
     * Unlike AppsResponse.getApps, these getters return null rather than an empty list when the
     * key is absent, so callers must check for null before iterating.
     */
    public List<LiteUserConflict> getAdditionalAddonToLightUserConflict() {
        return additionalAddonToLightUserConflict;
    }

    public List<LiteUserConflict> getLightUsersToNormalUsersConflict() {
        return lightUsersToNormalUsersConflict;
    }

    public void setAdditionalAddonToLightUserConflict(List<LiteUserConflict> additionalAddonToLightUserConflict) {
        this.additionalAddonToLightUserConflict = additionalAddonToLightUserConflict;
    }

    public void setLightUsersToNormalUsersConflict(List<LiteUserConflict> lightUsersToNormalUsersConflict) {
        this.lightUsersToNormalUsersConflict = lightUsersToNormalUsersConflict;
    }
}
