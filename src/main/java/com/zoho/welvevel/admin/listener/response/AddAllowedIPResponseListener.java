/*
 * Callback that delivers an AddAllowedIPResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AddAllowedIPResponse;

public interface AddAllowedIPResponseListener {
    void onAddAllowedIPResponse(Context context, AddAllowedIPResponse response);

    void onError(Throwable error);
}
