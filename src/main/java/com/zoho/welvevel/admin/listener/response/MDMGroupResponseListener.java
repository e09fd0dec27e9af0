/*
 * Callback that delivers an MDMGroupResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.MDMGroupResponse;

public interface MDMGroupResponseListener {
    void onGroupResponse(Context context, MDMGroupResponse response);

    void onError(Throwable error);
}
