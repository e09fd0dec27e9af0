/*
 * Holds the server endpoint paths and request parameter names for the cards and dashboards calls.
 * Card constants and dashboard constants are grouped in separate nested objects, while the action
 * and sort parameter names, used by both groups, sit in the companion object. Some names share one
 * string: the insight card type and the dashboard type parameters are both "type".
 */
package com.zoho.searchsdk.data.cardsanddashboards

class CardsAndDashboardsAPIPathConstants {
    object CardsConstants {
        const val CARDS_API = "/api/v1/gscards"
        const val CARDID_BASED_SEARCH_API = "/api/v4/getsearchresultsforcard"
        const val INSIGHT_CARD = "/api/v4/getinsightcard"
        const val INSIGHT_CARD_TYPE = "type"
        const val ALL_CARDS = "getallcards"
        const val CARD_TYPE = "cardtype"
        const val SERVICES = "services"
        const val START = "start"
        const val COUNT = "count"
        const val QUERY = "query"
    }

    object DashboardConstants {
        const val DASHBOARDS_API = "/api/v1/gsdashboards"
        const val DASHBOARDS_UPDATE_API = "/api/v1/gsupdatedashboards"
        const val DASHBOARD_INFO = "getdashboardinfo"
        const val ON_THE_FLY_SAVE_API = "/api/v1/dashboard/onthefly/save"
        const val SAVE_DASHBOARD = "savedashboard"
        const val DASHBOARD_API = "/api/v4/dashboard"
        const val DASHBOARD_META = "getdashboardmeta"
        const val DEFAULT = "default"
        const val NAME = "name"
        const val TYPE = "type"
        const val DASHBOARD_ID = "dashboardid"
        const val DASHBOARD_ITEMS = "dashboarditems"
        const val DEFAULT_DASHBOARD = "defaultdashboard"
    }

    /**
     * Parameter names shared by both the card and the dashboard requests, reachable without an
     * instance.
     */
    companion object {
        const val ACTION = "action"
        const val SORT = "sort"
    }
}
