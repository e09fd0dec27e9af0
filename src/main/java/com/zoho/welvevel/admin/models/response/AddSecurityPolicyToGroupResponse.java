package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

/**
 * This is the response model of adding a security policy to a group
 */
public class AddSecurityPolicyToGroupResponse extends CommonResponse {

}
