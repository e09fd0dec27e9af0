package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

/**
 * This is the response model of add group member
 */
public class AddGroupMemberResponse extends CommonResponse {

}
