/*
 * Gson type token that keeps the List<Workspace> element type at runtime.
 */
package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.teamdrive.sdk.model.Workspace

class GetWorkspaceListType :TypeToken<List<Workspace>>()
