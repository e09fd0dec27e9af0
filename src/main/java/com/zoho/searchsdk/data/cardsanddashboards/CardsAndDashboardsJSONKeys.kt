/*
 * Holds the JSON field names that the card and dashboard response parsers read, grouped by
 * payload. A few entries are field values rather than field names: ACTIVE and NO_PERMISSION are
 * card status values that the parsers compare against. The keys are case-sensitive and mix styles,
 * so "modifiedtimeInMillis" has to match the server's exact spelling.
 */
package com.zoho.searchsdk.data.cardsanddashboards

class CardsAndDashboardsJSONKeys {
    object CardsKeys {
        const val TYPE = "type"
        /**
         * Same string as TYPE, so the insight card type is read from the card's own "type" field.
         */
        const val INSIGHT_CARD_TYPE = "type"
        const val CARD_ID = "cardid"
        const val CARD_TYPE = "cardtype"
        const val DATA = "data"
        const val NAME = "name"
        const val CARD_NAME = "cardname"
        const val CARD_DESCRIPTION = "carddescription"
        const val SERVICE = "service"
        const val CARD_CONFIG = "cardconfig"
        const val MODIFIED_TIME_IN_MILLIS = "modifiedtimeInMillis"
        const val CREATION_TIME_IN_MILLIS = "creationtimeInMillis"
        const val IDENTIFIER = "identifier"
        const val SUBCARD_TYPE = "subcardtype"
        const val PREVIEW_CARDS = "previewcards"
        const val SAVED_CARDS = "savedcards"
        const val SYSTEM_CARDS = "systemcards"
        const val INSIGHT_CARDS = "insightcards"
        /**
         * Camel-cased, unlike the other card keys; the card parser falls back to it when
         * "cardconfig" is absent.
         */
        const val PREVIEW_CARD_CONFIG = "previewCardConfig"
        const val DELETED = "deleted"
        const val VALUE = "value"
        const val VIEW_DETAILS = "viewdetails"
        const val MODULE: String = "module"
        const val NO_PERMISSION: String = "no_permission"
        /**
         * A status value, not a key: a dashboard item without a status is treated as having this
         * one.
         */
        const val ACTIVE: String = "active"
        const val CARD_STATUS: String = "cardstatus"
    }

    object DashboardKeys {
        const val DASHBOARD_ID = "dashboardid"
        const val NAME = "name"
        /**
         * In dashboard items the view ID is what becomes the card's ID.
         */
        const val VIEW_ID = "viewid"
        const val VIEW_NAME = "viewname"
        const val MODIFIED_TIME_IN_MILLIS = "modifiedtimeInMillis"
        const val CREATION_TIME_IN_MILLIS = "creationtimeInMillis"
        const val ITEM_ID = "itemId"
        const val DESCRIPTION = "description"
        const val TYPE = "type"
        const val SERVICES = "services"
        const val STATUS = "status"
        const val DASHBOARD_CARD_TYPE = "dashboardCardType"
        const val IS_PINNED = "isPinned"
        const val DASHBOARDS = "dashboards"
        const val DASHBOARD_ITEMS = "dashboarditems"
    }
}
