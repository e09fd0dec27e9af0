/*
 * Adds no fields; only CommonResponse's members are filled from the JSON.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

public class VerifyEmailResponse extends CommonResponse {

}
