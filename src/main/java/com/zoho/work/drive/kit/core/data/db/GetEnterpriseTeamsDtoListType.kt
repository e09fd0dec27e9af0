/*
 * Gson type token that keeps the List<Team> element type at runtime.
 */
package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.teamdrive.sdk.model.Team

class GetEnterpriseTeamsDtoListType : TypeToken<List<Team>>()
