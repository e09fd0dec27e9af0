/*
 * Lists the three SameSite policies a cookie can carry: none, lax, strict.
 */
package com.multiplatform.webview.cookie

public enum class HTTPCookieSameSitePolicy {
    NONE, LAX, STRICT
}
