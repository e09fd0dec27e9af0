/*
 * Carries a list of apps alongside the CommonResponse fields.
 */
package com.zoho.welvevel.admin.models;

import java.util.Collections;
import java.util.List;

public class AppsResponse extends CommonResponse {
    private List<App> apps;

    public List<App> getApps() {
        // Substitutes an immutable empty list when apps is null, so callers can iterate without a
        // null check, but adding to that result throws.
        if (apps != null)
            return apps;
        else
            return Collections.emptyList();
    }

    public void setApps(List<App> apps) {
        this.apps = apps;
    }
}
