package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;

public class UserDepartmentResponse extends CommonResponse {
}
