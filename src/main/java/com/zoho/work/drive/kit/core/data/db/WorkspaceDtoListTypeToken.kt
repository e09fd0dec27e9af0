package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto

/**
 * Gson type token for a list of [WorkspaceDto]
 * This is needed for proper generic type resolution during list conversion
 */
class WorkspaceDtoListTypeToken : TypeToken<List<WorkspaceDto>>()
