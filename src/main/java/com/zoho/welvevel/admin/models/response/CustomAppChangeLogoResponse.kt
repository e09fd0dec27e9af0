/*
 * Logo-change reply with no fields beyond those inherited from CommonResponse.
 */
package com.zoho.welvevel.admin.models.response

import com.zoho.welvevel.admin.models.CommonResponse

class CustomAppChangeLogoResponse : CommonResponse()
