/*
 * Numeric codes compared with SearchCard card type and subcard type fields, plus sort and filter
 * selections.
 */
package com.zoho.searchsdk.activities.cards

internal object CardsConstants {
    const val SAVED_CARD_TYPE = 0
    const val SYSTEM_CARD_TYPE = 1
    const val WIDGET_CARD_TYPE = 1
    const val PREVIEW_CARD_TYPE = 3
    const val INSIGHT_CARD_TYPE = 5

    const val SORT_MODIFIED = 0
    const val SORT_ALPHABETICALLY = 1
    const val ALL_CARDS = 2
}
