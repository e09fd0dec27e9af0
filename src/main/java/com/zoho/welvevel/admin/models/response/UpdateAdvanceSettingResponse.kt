package com.zoho.welvevel.admin.models.response

import com.zoho.welvevel.admin.models.CommonResponse

/**
 * A response model that is returned after updating advance settings
 */

class UpdateAdvanceSettingResponse: CommonResponse()
