/*
 * Wraps one AppReorder under the JSON key "apps", so the body nests app_id and next_to inside that
 * object.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class AppReorderRequest {

    @SerializedName("apps")
    private AppReorder appReorder;

    public AppReorder getAppReorder() {
        return appReorder;
    }

    public void setAppReorder(AppReorder appReorder) {
        this.appReorder = appReorder;
    }
}
