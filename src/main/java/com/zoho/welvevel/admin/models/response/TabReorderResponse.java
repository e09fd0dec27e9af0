/*
 * Adds nothing, so only CommonResponse's members are read.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

public class TabReorderResponse extends CommonResponse {

}
