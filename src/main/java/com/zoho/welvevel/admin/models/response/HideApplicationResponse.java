/*
 * An empty subclass, so it parses exactly like CommonResponse.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;

public class HideApplicationResponse extends CommonResponse {

}
