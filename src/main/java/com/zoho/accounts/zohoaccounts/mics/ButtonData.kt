/*
 * Reads a button's name, action and value from JSON and routes them: "close" closes, and "CTA"
 * opens its value as a deep link or as a plain link. Any other name does nothing.
 */
package com.zoho.accounts.zohoaccounts.mics

import org.json.JSONObject

class ButtonData(response: JSONObject) {

    private var buttonName = response.optString("buttonName")
    /**
     * optString yields an empty string for a missing key, which matches no branch below.
     */
    private var buttonAction = response.optString("buttonAction")
    private var buttonValue = response.optString("buttonValue")

    fun processData(callback: ButtonCallback) {
        if (buttonName == "close") {
            callback.close()
        } else if (buttonName == "CTA") {
            if (buttonAction == "deep link")
                callback.onDeepLink(buttonValue)
            else
                callback.onLinkOpen(buttonValue)

        }

    }

}
