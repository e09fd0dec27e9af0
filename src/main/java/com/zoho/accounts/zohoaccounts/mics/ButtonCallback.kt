/*
 * Callback for a deep link, a possibly null URL, or a close request.
 */
package com.zoho.accounts.zohoaccounts.mics

interface ButtonCallback {
    fun onDeepLink(deepLink: String)
    fun onLinkOpen(url:String?)
    fun close()
}
