package com.zoho.welvevel.admin.models.request;

import com.google.gson.annotations.SerializedName;

public class AddSecurityPolicyToGroupRequest {
}
