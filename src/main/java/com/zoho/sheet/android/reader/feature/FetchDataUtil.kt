/*
 * Holds one mutable counter in the companion object, reachable through the interface name.
 */
package com.zoho.sheet.android.reader.feature

interface FetchDataUtil {
    companion object{
        var fetchDataCounter = 0
    }
}
