/*
 * Holds the is_administrator flag from JSON, false when absent.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppMemberPermission {
    @SerializedName("is_administrator")
    public boolean is_administrator = false;

}
