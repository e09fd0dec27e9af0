package com.zoho.zohoone.utils;

import android.content.Context;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccountCommon;

/** App-level checks the older app screens share. */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether another admin may be added to the app: the synced app row's multipleAdminsAllowed
     * flag. An app not synced yet (no row or no properties) is allowed; the server enforces the limit.
     */
    public static boolean canAddMultipleAdmins(Context context, AppAccountCommon appAccount) {
        App app = ZohoOneSDK.getInstance().getApp(context, appAccount.getAppName());
        return app == null || app.getZohoOneProperties() == null || app.getZohoOneProperties().isMultipleAdminsAllowed();
    }
}
