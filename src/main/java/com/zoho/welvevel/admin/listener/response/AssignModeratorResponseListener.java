/*
 * Callback for assigning a moderator; the result arrives untyped as an Object.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;


public interface AssignModeratorResponseListener {
    void onAssignModeratorResponse(Context context, Object response);

    void onError(Throwable error);
}
