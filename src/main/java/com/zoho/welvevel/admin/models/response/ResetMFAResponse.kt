/*
 * Declares nothing of its own, so it carries only CommonResponse's fields.
 */
package com.zoho.welvevel.admin.models.response

import com.zoho.welvevel.admin.models.CommonResponse

class ResetMFAResponse : CommonResponse()
