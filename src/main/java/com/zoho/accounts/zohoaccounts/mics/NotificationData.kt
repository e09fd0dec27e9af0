/*
 * Holds a notification's display fields, read as strings from lower-case JSON keys; absent keys
 * become empty strings.
 */
package com.zoho.accounts.zohoaccounts.mics

import org.json.JSONObject

class NotificationData(
    response: JSONObject) {
    var bannerType = response.optString("bannertype")
    var position = response.optString("position")
    var htmlContent = response.optString("htmlcontent")
    var height = response.optString("height")
    var width = response.optString("width")
}
