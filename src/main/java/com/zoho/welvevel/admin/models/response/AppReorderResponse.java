/*
 * Adds no fields; its JSON maps only onto what CommonResponse declares.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

public class AppReorderResponse extends CommonResponse {

}
