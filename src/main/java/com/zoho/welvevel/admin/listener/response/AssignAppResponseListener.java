/*
 * Callback for assigning an app; its success method carries an AddMemberResponse, and errors
 * arrive as a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AddMemberResponse;

public interface AssignAppResponseListener {
    void onAssignAppResponse(Context context, AddMemberResponse response);

    void onError(Throwable error);
}
