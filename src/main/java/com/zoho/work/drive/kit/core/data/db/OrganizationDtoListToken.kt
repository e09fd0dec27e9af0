/*
 * Captures the generic List<OrganizationDto> type so list conversion keeps element types.
 */
package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto

class OrganizationDtoListToken: TypeToken<List<OrganizationDto>>()
