/*
 * Callback for profiles; the result arrives untyped as an Object.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;


public interface ProfileResponseListener {
    void onProfileResponse(Context context, Object response);

    void onError(Throwable error);
}
