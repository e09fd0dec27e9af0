/*
 * Appends "x-dl-agent=Android" after "&", or after "?" when isAppendAnd is false; a null receiver
 * stays null.
 */
package com.zoho.work.drive.kit.core.utils

fun String?.appendDownloadUserAgent(isAppendAnd: Boolean = true) = (this?.plus(
    "&".run {
        when {
            isAppendAnd -> this
            else -> this.replace("&","?")
        }
    } + "x-dl-agent=Android"
))
