/*
 * Request body that nests a ResetPassword from the request subpackage under the "reauthpassword"
 * key, not under a key named after the field.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.request.ResetPassword;

public class ResetPasswordRequest {
    @SerializedName("reauthpassword")
    private ResetPassword resetPassword;

    public ResetPassword getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(ResetPassword resetPassword) {
        this.resetPassword = resetPassword;
    }
}
