/*
 * Lists the six date-range choices a search filter can take.
 */
package com.zoho.workdrive.webservice

enum class SearchDateFilter {
    ALLDATE,
    TODAY,
    YESTERDAY,
    LASTWEEK,
    LASTMONTH,
    CUSTOM
}
