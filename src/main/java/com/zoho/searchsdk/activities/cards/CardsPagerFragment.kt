package com.zoho.searchsdk.activities.cards

/**
 * These keys are private to this file, so no other file can read them.
 */
private const val CARD_TYPE = "card_type"
private const val QUERY = "query"
