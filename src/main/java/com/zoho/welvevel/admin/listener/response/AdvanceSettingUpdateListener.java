/*
 * Callback for updating advanced settings: delivers an UpdateAdvanceSettingResponse with a
 * Context, or a Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.UpdateAdvanceSettingResponse;

public interface AdvanceSettingUpdateListener {
    void onAdvanceSettingUpdateListener(Context context, UpdateAdvanceSettingResponse response);

    void onError(Throwable error);
}
