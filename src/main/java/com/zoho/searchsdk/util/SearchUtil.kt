/*
 * Filters lists of search cards and dashboards by a typed query, keeping items whose whole name,
 * or any space-separated word of it, begins with the query regardless of case. Both functions
 * first test the full lowercased name and then fall back to a word-by-word check. Each item is
 * added at most once, and input order is kept. No state is held, and both are called through the
 * companion object.
 */
package com.zoho.searchsdk.util

import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import java.util.Locale

class SearchUtil {
    companion object {
        /**
         * An empty query matches every card, because any string starts with an empty prefix.
         */
        fun searchCards(list: List<SearchCard>, query: String): List<SearchCard> {
            val matchingCards: MutableList<SearchCard> = mutableListOf()

            for (card in list) {
                val allReasonCardName = card.cardName.lowercase()
                val searchTextCardName = query.lowercase()

                if (allReasonCardName.startsWith(searchTextCardName)) {
                    matchingCards.add(card)
                } else {
                    // For example, the name "Sales Report" with query "rep" fails the full-name
                    // test, and then the word "Report" matches. Runs of spaces leave empty words
                    // inside the array, which only an empty query could match.
                    val cardAdditionalName = card.cardName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    for (additionalName in cardAdditionalName) {
                        val allReasonAdditionalName = additionalName.lowercase()
                        val searchTextAdditionalName = query.lowercase(Locale.getDefault())

                        if (allReasonAdditionalName.startsWith(searchTextAdditionalName)) {
                            matchingCards.add(card)
                            // Stops at the first matching word so a card is never added twice.
                            break
                        }
                    }
                }
            }

            return matchingCards
        }
        fun searchDashboards(list: List<DashBoard>, query: String): List<DashBoard> {
            val matchingDashboards: MutableList<DashBoard> = mutableListOf()

            for (dashboard in list) {
                val allReasonDashboardName = dashboard.dashBoardName?.lowercase()
                val searchTextDashboardName = query.lowercase()

                // A null dashboard name fails this test and skips the word loop, so such
                // dashboards are never returned.
                if (allReasonDashboardName?.startsWith(searchTextDashboardName) == true) {
                    matchingDashboards.add(dashboard)
                } else {
                    val dashboardAdditionalName = dashboard.dashBoardName?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    if (dashboardAdditionalName != null) {
                        for (additionalName in dashboardAdditionalName) {
                            val allReasonAdditionalName = additionalName.lowercase()
                            val searchTextAdditionalName = query.lowercase(Locale.getDefault())

                            if (allReasonAdditionalName.startsWith(searchTextAdditionalName)) {
                                matchingDashboards.add(dashboard)
                                break
                            }
                        }
                    }
                }
            }

            return matchingDashboards
        }
    }
}
