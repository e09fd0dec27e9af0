/*
 * Callback that delivers a NotificationResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.NotificationResponse;

public interface NotificationResponseListener {
    void onNotificationResponse(Context context, NotificationResponse notificationResponse);

    void onError(Throwable throwable);
}
