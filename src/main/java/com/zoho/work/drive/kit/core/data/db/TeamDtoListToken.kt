/*
 * Captures the generic List<TeamDto> type for list conversion, which type erasure would otherwise
 * lose.
 */
package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.work.drive.kit.core.data.db.dto.TeamDto

class TeamDtoListToken: TypeToken<List<TeamDto>>()
