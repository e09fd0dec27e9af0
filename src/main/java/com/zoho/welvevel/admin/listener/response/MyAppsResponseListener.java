/*
 * Callback for my apps; the result arrives untyped as an Object.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;


public interface MyAppsResponseListener {
    void onMyAppsResponse(Context context, Object response);

    void onError(Throwable error);
}
