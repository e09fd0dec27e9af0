/*
 * Extends CommonResponse with the LiteUserConflict entries read from the JSON key
 * "light_user_to_admin_conflict". The field is package-private, so code in this package can read
 * it without the getter.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.response.LiteUserConflict;

import java.util.List;

public class MakeAdminResponse extends CommonResponse {
    @SerializedName("light_user_to_admin_conflict")
    List<LiteUserConflict> lightUserToAdminConflict;

    public MakeAdminResponse() {
    }

    public List<LiteUserConflict> getLightUserToAdminConflict() {
        return lightUserToAdminConflict;
    }

    public void setLightUserToAdminConflict(List<LiteUserConflict> lightUserToAdminConflict) {
        this.lightUserToAdminConflict = lightUserToAdminConflict;
    }
}
