package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

/**
 * This is the response model of delete group
 */
public class DeleteGroupResponse extends CommonResponse {

}
