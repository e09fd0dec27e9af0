/*
 * Turns card list responses into SearchCard objects. Each public method looks up one named group
 * (insight, preview, saved or system cards) in the response object and passes it to parseCards,
 * which walks that group's "data" array. For each element it fills a SearchCard, works out whether
 * its module and service are supported, and registers it in the shared CardsResultHolder before
 * adding it to the returned list, so parsing also changes that global cache.
 */
package com.zoho.searchsdk.data.cardsanddashboards

import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.dashboard.CardsResultHolder
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections

class CardsResponseJSONParser {
    /**
     * A null object or one without "data" gives an empty list; cards come back in array order.
     */
    private fun parseCards(jsonObject: JSONObject?): List<SearchCard> {
        val searchCardsList: MutableList<SearchCard> = ArrayList()

        jsonObject?.let { json ->
            if (json.has(CardsAndDashboardsJSONKeys.CardsKeys.DATA)) {
                val cardsArray: JSONArray = json.getJSONArray(CardsAndDashboardsJSONKeys.CardsKeys.DATA)
                for (i in 0 until cardsArray.length()) {
                    val cardObject: JSONObject = cardsArray.getJSONObject(i)
                    val searchCard = SearchCard()
                    searchCard.cardName = cardObject.optString(CardsAndDashboardsJSONKeys.CardsKeys.CARD_NAME)
                    searchCard.cardIdentifier = cardObject.optString(CardsAndDashboardsJSONKeys.CardsKeys.IDENTIFIER)
                    searchCard.description = cardObject.optString(CardsAndDashboardsJSONKeys.CardsKeys.CARD_DESCRIPTION)
                    // optLong and optInt give 0 when the field is missing or not numeric, so
                    // absent times or types read as zero.
                    searchCard.modifiedTime = cardObject.optLong(CardsAndDashboardsJSONKeys.CardsKeys.MODIFIED_TIME_IN_MILLIS)
                    searchCard.createdTime = cardObject.optLong(CardsAndDashboardsJSONKeys.CardsKeys.CREATION_TIME_IN_MILLIS)
                    searchCard.cardID = cardObject.optString(CardsAndDashboardsJSONKeys.CardsKeys.CARD_ID)
                    // "cardconfig" wins over "previewCardConfig"; if neither is present the config
                    // array keeps its SearchCard default. getJSONArray throws JSONException when
                    // the value is not an array.
                    if (cardObject.has(CardsAndDashboardsJSONKeys.CardsKeys.CARD_CONFIG))
                        searchCard.cardConfigJSONArray =
                            cardObject.getJSONArray(CardsAndDashboardsJSONKeys.CardsKeys.CARD_CONFIG)
                    else if (cardObject.has(CardsAndDashboardsJSONKeys.CardsKeys.PREVIEW_CARD_CONFIG))
                        searchCard.cardConfigJSONArray =
                            cardObject.getJSONArray(CardsAndDashboardsJSONKeys.CardsKeys.PREVIEW_CARD_CONFIG)
                    searchCard.serviceName = cardObject.optString(CardsAndDashboardsJSONKeys.CardsKeys.SERVICE)
                    searchCard.cardType = cardObject.optInt(CardsAndDashboardsJSONKeys.CardsKeys.CARD_TYPE)
                    searchCard.subCardType = cardObject.optInt(CardsAndDashboardsJSONKeys.CardsKeys.SUBCARD_TYPE)
                    searchCard.insightCardType = cardObject.optString(CardsAndDashboardsJSONKeys.CardsKeys.INSIGHT_CARD_TYPE)

                    // Sub card type 1 is always treated as supported
                    if (searchCard.subCardType != 1) {
                        // Module support is decided by the repository from the service name and
                        // the card; service support is membership in the SDK's app-supported
                        // service list.
                        searchCard.isSupportedModule = CardsAndDashboardsDataRepository.isSupportedModule(
                            searchCard.serviceName, searchCard
                        )
                        searchCard.isSupportedService = ZohoOneSearchSDK.getAppSupportedServiceList()
                            .contains(searchCard.serviceName)
                    } else {
                        searchCard.isSupportedModule = true
                        searchCard.isSupportedService = true
                    }
                    // Registers the card in the shared holder under its card ID, so later lookups
                    // by ID find it; when the holder instance is null the card is only returned,
                    // not cached.
                    CardsResultHolder.instance?.addCard(searchCard.cardID, searchCard)

                    searchCardsList.add(searchCard)
                }
            }
        }

        return searchCardsList
    }

    /**
     * optJSONObject yields null when "insightcards" is not an object, and parseCards then returns
     * an empty list.
     */
    fun parseInsightCards(jsonObject: JSONObject): List<SearchCard> {
        val searchCardsList: List<SearchCard>
        val insightCardsJSONObject: JSONObject?

        if (jsonObject.has(CardsAndDashboardsJSONKeys.CardsKeys.INSIGHT_CARDS)) {
            insightCardsJSONObject = jsonObject.optJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.INSIGHT_CARDS)
            searchCardsList = CardsResponseJSONParser().parseCards(insightCardsJSONObject)
        } else {
            // The shared immutable empty list, so callers must not add to it.
            searchCardsList = Collections.EMPTY_LIST as MutableList<SearchCard>
        }
        return searchCardsList
    }

    /**
     * Same pattern as parseInsightCards, reading the "previewcards" group.
     */
    fun parsePreviewCards(jsonObject: JSONObject): List<SearchCard> {
        val searchCardsList: List<SearchCard>
        val insightCardsJSONObject: JSONObject?

        if (jsonObject.has(CardsAndDashboardsJSONKeys.CardsKeys.PREVIEW_CARDS)) {
            insightCardsJSONObject = jsonObject.optJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.PREVIEW_CARDS)
            searchCardsList = CardsResponseJSONParser().parseCards(insightCardsJSONObject)
        } else {
            searchCardsList = Collections.EMPTY_LIST as MutableList<SearchCard>
        }

        return searchCardsList
    }

    /**
     * Same pattern, reading the "savedcards" group.
     */
    fun parseSavedCards(jsonObject: JSONObject): List<SearchCard> {
        val searchCardsList: List<SearchCard>
        val insightCardsJSONObject: JSONObject?

        if (jsonObject.has(CardsAndDashboardsJSONKeys.CardsKeys.SAVED_CARDS)) {
            insightCardsJSONObject = jsonObject.optJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.SAVED_CARDS)
            searchCardsList = CardsResponseJSONParser().parseCards(insightCardsJSONObject)
        } else {
            searchCardsList = Collections.EMPTY_LIST as MutableList<SearchCard>
        }

        return searchCardsList
    }

    /**
     * Same pattern, reading the "systemcards" group.
     */
    fun parseSystemCards(jsonObject: JSONObject): List<SearchCard> {
        val searchCardsList: List<SearchCard>
        val insightCardsJSONObject: JSONObject?

        if (jsonObject.has(CardsAndDashboardsJSONKeys.CardsKeys.SYSTEM_CARDS)) {
            insightCardsJSONObject = jsonObject.optJSONObject(CardsAndDashboardsJSONKeys.CardsKeys.SYSTEM_CARDS)
            searchCardsList = CardsResponseJSONParser().parseCards(insightCardsJSONObject)
        } else {
            searchCardsList = Collections.EMPTY_LIST as MutableList<SearchCard>
        }

        return searchCardsList
    }
}
