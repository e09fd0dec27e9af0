/*
 * Callback for a profile's devices; the result arrives untyped as an Object.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;


public interface MDMDeviceResponseListener {
    void onDeviceResponseForProfile(Context context, Object response);

    void onError(Throwable error);
}
