/*
 * Adds no fields to CommonResponse and only gives that shape its own type.
 */
package com.zoho.welvevel.admin.models.response

import com.zoho.welvevel.admin.models.CommonResponse

public class MDMSuccessResponse : CommonResponse()
