/*
 * Gson type token for List<Organization>, used by getOrganizationList's conversion.
 */
package com.zoho.work.drive.kit.core.data.db

import com.google.gson.reflect.TypeToken
import com.zoho.teamdrive.sdk.model.Organization

class GetOrganizationListType:TypeToken<List<Organization>>()
