/*
 * Adds nothing to CommonResponse; it only gives this call its own response type.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

public class DeletePolicyFromGroupResponse extends CommonResponse {

}
