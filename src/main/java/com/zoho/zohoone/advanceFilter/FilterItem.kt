/*
 * Represents one chosen advanced filter as a type string paired with a JSON-encoded value, and
 * defines equality so two selections match by the entity they name rather than by identical JSON
 * text. equals first requires the same filterType, then decodes both values with Gson into the
 * model that type names. It then compares either an identifying field or, for last-login and user
 * filters, the whole decoded value. Each comparison builds its own Gson instances, so calls share
 * no state.
 */
package com.zoho.zohoone.advanceFilter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.zohoone.utils.Constants

class FilterItem(val filterType: String, val filterValue: String?) {
    override fun equals(other: Any?): Boolean {
        other as FilterItem
        val otherFilterValue = other.filterValue
        // Different types are never equal, so a group_filter and a dep_filter carrying the same
        // Group JSON compare false even though both would decode to the same zgid.
        when (filterType == other.filterType) {
            true -> {
                // Each branch decodes both sides with the same model type; for dep_filter, two
                // JSON strings with one zgid but different group names count as equal, because
                // only zgid is compared.
                when (filterType) {
                    "last_login_filter" -> return Gson().fromJson<Constants.LastLogin>(
                        filterValue,
                        object : TypeToken<Constants.LastLogin>() {}.type
                    ) == Gson().fromJson<Constants.LastLogin>(
                        otherFilterValue,
                        object : TypeToken<Constants.LastLogin>() {}.type
                    )
                    "dep_filter" -> return Gson().fromJson<Group>(
                        filterValue,
                        object : TypeToken<Group>() {}.type
                    ).zgid == Gson().fromJson<Group>(
                        otherFilterValue,
                        object : TypeToken<Group>() {}.type
                    ).zgid
                    "work_location_filter" -> return Gson().fromJson<UserLocation>(
                        filterValue,
                        object : TypeToken<UserLocation>() {}.type
                    ).locationId == Gson().fromJson<UserLocation>(
                        otherFilterValue,
                        object : TypeToken<UserLocation>() {}.type
                    ).locationId
                    "reporting_to_filter" -> return Gson().fromJson<User>(
                        filterValue,
                        object : TypeToken<User>() {}.type
                    ).userId == Gson().fromJson<User>(
                        otherFilterValue,
                        object : TypeToken<User>() {}.type
                    ).userId
                    "group_filter" -> return Gson().fromJson<Group>(
                        filterValue,
                        object : TypeToken<Group>() {}.type
                    ).zgid == Gson().fromJson<Group>(
                        otherFilterValue,
                        object : TypeToken<Group>() {}.type
                    ).zgid
                    "user_filter" -> {
                        // Unlike the id-based branches, this compares the whole decoded
                        // USER_FILTER values, as the last-login branch does with LastLogin.
                        return Gson().fromJson<Constants.USER_FILTER>(
                            filterValue,
                            object : TypeToken<Constants.USER_FILTER>() {}.type
                        ) == Gson().fromJson<Constants.USER_FILTER>(
                            otherFilterValue,
                            object : TypeToken<Constants.USER_FILTER>() {}.type
                        )
                    }
                    "designation_filter" -> return Gson().fromJson<Designation>(
                        filterValue,
                        object : TypeToken<Designation>() {}.type
                    ).designationId == Gson().fromJson<Designation>(
                        otherFilterValue,
                        object : TypeToken<Designation>() {}.type
                    ).designationId
                    "app_filter" -> return Gson().fromJson<AppAccount>(
                        filterValue,
                        object : TypeToken<AppAccount>() {}.type
                    ).appId == Gson().fromJson<AppAccount>(
                        otherFilterValue,
                        object : TypeToken<AppAccount>() {}.type
                    ).appId
                    else -> {
                        // An unrecognised filter type is never equal to anything, even an item
                        // with the same type and value text.
                        return false
                    }
                }
            }
            else -> return false
        }
    }
}
