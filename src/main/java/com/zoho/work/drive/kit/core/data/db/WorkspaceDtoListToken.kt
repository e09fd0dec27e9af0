/*
 * Captures List<WorkspaceDto> as a runtime type, which insertWorkspacesList uses for DTO
 * conversion.
 */
package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto

class WorkspaceDtoListToken: TypeToken<List<WorkspaceDto>>()
