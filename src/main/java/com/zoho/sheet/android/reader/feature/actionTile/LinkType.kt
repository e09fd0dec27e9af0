/*
 * Enumerates four kinds of link as plain constants with no data or behaviour.
 */
package com.zoho.sheet.android.reader.feature.actionTile

enum class LinkType{
    WEB,
    PLACEINDOC,
    PHONENUMBER,
    EMAIL
}
