/*
 * Callback that delivers a DeleteNotificationResponse together with a Context, or reports a
 * Throwable through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DeleteNotificationResponse;

public interface DeleteNotificationResponseListener {
    void onDeleteNotificationResponse(Context context, DeleteNotificationResponse response);

    void onError(Throwable throwable);
}
