/*
 * Callback that delivers a DepartmentAppAccountResponse together with a Context, or reports a
 * Throwable through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DepartmentAppAccountResponse;

public interface DepartmentAppAccountListener {
    void onDepartmentAppAccountResponse(Context context, DepartmentAppAccountResponse appAccountResponse);

    void onError(Throwable throwable);
}
