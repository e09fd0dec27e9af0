/*
 * A clickable text span carrying a URL; clicking does nothing unless a subclass overrides onClick.
 */
package com.zoho.searchsdk.view

import android.text.style.ClickableSpan
import android.view.View

open class UrlClickableSpan(var url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
    }
}
