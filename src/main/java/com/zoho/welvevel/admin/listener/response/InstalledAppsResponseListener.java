/*
 * Callback that delivers an InstalledAppResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.InstalledAppResponse;

public interface InstalledAppsResponseListener {
    void onInstalledAppsResponse(Context context, InstalledAppResponse response);

    void onError(Throwable error);
}
