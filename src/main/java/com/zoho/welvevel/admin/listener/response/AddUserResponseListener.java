/*
 * Callback that delivers an AddUserResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AddUserResponse;

public interface AddUserResponseListener {
    void onAddUserResponse(Context context, AddUserResponse response);

    void onError(Throwable error);
}
