/*
 * Holds one cookie set per jar instance, and every method is synchronized on that instance.
 * saveFromResponse swaps out cookies that share name, domain and path with the new ones, after
 * dropping the whole set once it holds more than 50. loadForRequest returns only cookies that
 * match the URL and have not yet expired.
 */
package com.zoho.sheet.android.httpclient

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SimpleCookieJar : CookieJar {
    private var cookiemap: LinkedHashSet<Cookie>? = LinkedHashSet()
    val limiters = arrayOf("/h/a/", "/h/ar/", "/h/r/")
    var emptycookies: ArrayList<Cookie> = ArrayList<Cookie>()
    @Synchronized
    fun clearCookies() {
        if (cookiemap != null && cookiemap!!.size != 0) cookiemap!!.clear()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A null set is recreated empty, and this response's cookies are not stored.
        if (cookiemap == null) {
            cookiemap = LinkedHashSet<Cookie>()
            return
        }
        // The check is strictly greater than, so the reset happens at 51 cookies and not at 50.
        if (cookiemap!!.size > 50) {
            cookiemap = LinkedHashSet()
        }
        // A new cookie replaces an older one with the same name, domain and path.
        cookiemap!!.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        cookiemap!!.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return if (cookiemap == null) {
            emptycookies
        } else cookiemap!!.filter { it.matches(url) && it.expiresAt > System.currentTimeMillis() }
    }
    companion object {
        val TAG = CustomCookieJar::class.java.simpleName
    }
}
