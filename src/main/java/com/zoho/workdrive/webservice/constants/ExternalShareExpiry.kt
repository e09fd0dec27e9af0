/*
 * Maps each share-expiry key to a length in milliseconds, and findByKey turns a key back into its
 * constant by exact match, or gives null.
 */
package com.zoho.workdrive.webservice.constants

enum class ExternalShareExpiry(val key: String, val milliSeconds: Long) : Type {

    /**
     * 7*24*60*60 is 604800 as an Int, and the trailing 1000L widens it to Long, giving 604800000.
     */
    SevenDays("SEVEN_DAYS", 7 * 24 * 60 * 60 * 1000L),
    FifteenDays("FIFTEEN_DAYS", 15 * 24 * 60 * 60 * 1000L),
    ThirtyDays("THIRTY_DAYS", 30 * 24 * 60 * 60 * 1000L),
    SixMonths("SIX_MONTHS", 180 * 24 * 60 * 60 * 1000L),
    OneYear("ONE_YEAR", 360 * 24 * 60 * 60 * 1000L);

    companion object {
        fun findByKey(key: String): ExternalShareExpiry? {
            return values().find { it.key == key }
        }
    }
}
