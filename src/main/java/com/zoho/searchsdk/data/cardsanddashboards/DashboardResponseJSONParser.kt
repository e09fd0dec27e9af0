/*
 * Turns dashboard responses into DashBoard, SearchCard and DefaultDashboard models. parseDashBoard
 * reads the dashboard header fields and then hands each entry of "dashboarditems" to
 * parseDashBoardItem, passing on the on-the-fly flag and ID so every card can be tagged with its
 * dashboard. Items get the same module and service support check as regular cards, except that a
 * card whose status is not "active" is marked as an unsupported module. parseDefaultDashBoard
 * works alone, mapping a default dashboard's type to colour and image resources through the
 * repository.
 */
package com.zoho.searchsdk.data.cardsanddashboards

import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.DefaultDashboard
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray
import org.json.JSONObject

class DashboardResponseJSONParser {
    /**
     * Name and dashboard ID are read with getString, so a missing field throws JSONException; the
     * other fields are optional.
     */
    fun parseDashBoard(dashboardObject: JSONObject, onTheFly: Boolean, dashboardID: String): DashBoard {
        val dashBoard = DashBoard()

        dashBoard.dashBoardName =
            dashboardObject.getString(CardsAndDashboardsJSONKeys.DashboardKeys.NAME)
        dashBoard.description =
            dashboardObject.optString(CardsAndDashboardsJSONKeys.DashboardKeys.DESCRIPTION)
        dashBoard.dashBoardID =
            dashboardObject.getString(CardsAndDashboardsJSONKeys.DashboardKeys.DASHBOARD_ID)
        dashBoard.isPinned =
            dashboardObject.optBoolean(CardsAndDashboardsJSONKeys.DashboardKeys.IS_PINNED)
        // Times are kept as strings here, unlike the card parser, which reads them as longs.
        dashBoard.createdTimems =
            dashboardObject.optString(CardsAndDashboardsJSONKeys.DashboardKeys.CREATION_TIME_IN_MILLIS)
        dashBoard.modifiedTimems =
            dashboardObject.optString(CardsAndDashboardsJSONKeys.DashboardKeys.MODIFIED_TIME_IN_MILLIS)

        if (dashboardObject.has(CardsAndDashboardsJSONKeys.DashboardKeys.DASHBOARD_ITEMS)) {
            val dashBoardItemsArray: JSONArray =
                dashboardObject.getJSONArray(CardsAndDashboardsJSONKeys.DashboardKeys.DASHBOARD_ITEMS)
            for (i in 0 until dashBoardItemsArray.length()) {
                val dashboardItemJSONObject: JSONObject = dashBoardItemsArray.getJSONObject(i)
                // Items are added in array order; a non-object entry makes getJSONObject throw and
                // aborts the whole dashboard.
                dashBoard.addCard(parseDashBoardItem(dashboardItemJSONObject, onTheFly, dashboardID))
            }
        }

        return dashBoard
    }

    /**
     * The card ID comes from "viewid" and the card type from "type", not from the card list field
     * names.
     */
    fun parseDashBoardItem(dashboardItem: JSONObject, onTheFly: Boolean, dashboardID: String): SearchCard {
        val searchCard = SearchCard()
        searchCard.cardID =
            dashboardItem.optString(CardsAndDashboardsJSONKeys.DashboardKeys.VIEW_ID)
        searchCard.cardName =
            dashboardItem.optString(CardsAndDashboardsJSONKeys.DashboardKeys.NAME)
        searchCard.cardIdentifier =
            dashboardItem.optString(CardsAndDashboardsJSONKeys.CardsKeys.IDENTIFIER)
        searchCard.cardType =
            dashboardItem.optInt(CardsAndDashboardsJSONKeys.CardsKeys.TYPE)

        // Only overwritten when present, so a missing field leaves SearchCard's default.
        if (dashboardItem.has(CardsAndDashboardsJSONKeys.DashboardKeys.DASHBOARD_CARD_TYPE)) {
            searchCard.dashboardCardType =
                dashboardItem.optInt(CardsAndDashboardsJSONKeys.DashboardKeys.DASHBOARD_CARD_TYPE)
        }

        // No status counts as "active", so older items without a status are still checked for
        // support.
        if (dashboardItem.has(CardsAndDashboardsJSONKeys.CardsKeys.CARD_STATUS)) {
            searchCard.cardStatus =
                dashboardItem.getString(CardsAndDashboardsJSONKeys.CardsKeys.CARD_STATUS)
        } else {
            searchCard.cardStatus = CardsAndDashboardsJSONKeys.CardsKeys.ACTIVE
        }
        // Service, config, sub card type and insight type all come from the nested "viewdetails"
        // object; without it they keep SearchCard defaults. getJSONObject throws if "viewdetails"
        // is not an object.
        if (dashboardItem.has(CardsAndDashboardsJSONKeys.CardsKeys.VIEW_DETAILS)) {
            searchCard.serviceName =
                dashboardItem.getJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.VIEW_DETAILS)
                    .optString(CardsAndDashboardsJSONKeys.CardsKeys.SERVICE)
            searchCard.cardConfigJSONArray =
                dashboardItem.getJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.VIEW_DETAILS)
                    .optJSONArray(CardsAndDashboardsJSONKeys.CardsKeys.CARD_CONFIG)
            searchCard.subCardType =
                dashboardItem.getJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.VIEW_DETAILS)
                    .optInt(CardsAndDashboardsJSONKeys.CardsKeys.SUBCARD_TYPE)
            searchCard.insightCardType =
                dashboardItem.getJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.VIEW_DETAILS)
                    .optString(CardsAndDashboardsJSONKeys.CardsKeys.INSIGHT_CARD_TYPE)
        }

        // Sub card type 1 is always treated as supported
        if (searchCard.subCardType != 1) {
            // A non-active status, such as "no_permission", marks the module unsupported without
            // asking the repository, while service support is still computed from the SDK list.
            if (searchCard.cardStatus == CardsAndDashboardsJSONKeys.CardsKeys.ACTIVE) {
                searchCard.isSupportedModule = CardsAndDashboardsDataRepository.isSupportedModule(
                    searchCard.serviceName, searchCard
                )
            } else {
                searchCard.isSupportedModule = false
            }
            searchCard.isSupportedService = ZohoOneSearchSDK.getAppSupportedServiceList()
                .contains(searchCard.serviceName)
        } else {
            searchCard.isSupportedModule = true
            searchCard.isSupportedService = true
        }

        // On-the-fly dashboards tag each card with the caller's dashboard ID; for other dashboards
        // both fields keep their defaults.
        if (onTheFly) {
            searchCard.dashboardID = dashboardID
            // Dashboard type 3 marks an on-the-fly dashboard
            searchCard.dashboardType = 3
        }
        return searchCard
    }

    /**
     * Bg colour, icon colour and image resources are all looked up by the dashboard's type string,
     * so the type must be read before them.
     */
    fun parseDefaultDashBoard(defaultDashboardObject: JSONObject): DefaultDashboard {
        val defaultDashboard = DefaultDashboard()

        defaultDashboard.name = defaultDashboardObject.optString(CardsAndDashboardsJSONKeys.DashboardKeys.NAME)
        defaultDashboard.type = defaultDashboardObject.optString(CardsAndDashboardsJSONKeys.DashboardKeys.TYPE)
        defaultDashboard.description =
            defaultDashboardObject.optString(CardsAndDashboardsJSONKeys.DashboardKeys.DESCRIPTION)
        defaultDashboard.services = defaultDashboardObject.optJSONArray(CardsAndDashboardsJSONKeys.DashboardKeys.SERVICES)
        defaultDashboard.bgColorResourceID =
            CardsAndDashboardsDataRepository.getDefaultDashboardBGColorResID(defaultDashboard.type)
        defaultDashboard.iconColorResourceID =
            CardsAndDashboardsDataRepository.getDefaultDashboardIconColorResID(defaultDashboard.type)
        defaultDashboard.imageResourceID =
            CardsAndDashboardsDataRepository.getDefaultDashboardImageResID(defaultDashboard.type)

        return defaultDashboard
    }
}
