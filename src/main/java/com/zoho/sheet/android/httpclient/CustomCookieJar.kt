/*
 * Keeps cookies per request id in one process-wide map shared by every jar instance, where the id
 * is whatever follows the first limiter path found in the URL. saveFromResponse merges a
 * response's cookies into that id's set, or starts a fresh set when none exists or the set has
 * reached 50. loadForRequest hands back a copy of the set. clearCookies drops one id's set. URLs
 * without a limiter store nothing and load an empty list.
 */
package com.zoho.sheet.android.httpclient

import com.zoho.sheet.android.utils.ZSLogger
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CustomCookieJar : CookieJar {
    var emptycookies: ArrayList<Cookie> = ArrayList()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        for(s in HASH_URL_LIMITERS){
            if (url.toString().contains(s)){
                // cookies are keyed by the part of the url that follows the limiter
                val rid = url.toString().split(Regex(s)).toTypedArray()[url.toString().split(Regex(s)).toTypedArray().size -1]
                val collection: Collection<Cookie>? = cookiemap.get(rid)
                if(collection != null){
                    ZSLogger.LOGD(TAG, "loadForRequest: cookies found for ${rid}")
                    // The copy is taken under the set's lock, so OkHttp iterates a snapshot while
                    // saveFromResponse may be changing the set.
                    return synchronized(collection) { ArrayList(collection) }
                }else{
                    // The first matching limiter decides the key, so a missing set ends the search
                    // and no other limiter is tried.
                    break;
                }

            }
        }
        return emptycookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for(s in HASH_URL_LIMITERS){
            if (url.toString().contains(s)){
                val rid = url.toString().split(Regex(s)).toTypedArray()[url.toString().split(Regex(s)).toTypedArray().size -1]
                ZSLogger.LOGD(TAG, "saveFromResponse: saving cookies for ${rid} ${cookies[0].name}")
                val collection: LinkedHashSet<Cookie>? = cookiemap.get(rid)
                // A missing set, or one holding 50 or more cookies, is replaced by a new set
                // holding only this response's cookies.
                if(collection != null && collection!!.size < 50){
                    // A new cookie replaces an older one with the same name, domain and path.
                    synchronized(collection) {
                        collection.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
                        collection.addAll(cookies)
                    }
                    cookiemap.put(rid, collection);
                    break;
                }else{
                    cookiemap.put(rid, LinkedHashSet<Cookie>(cookies))
                    break
                }

            }
        }
    }
    companion object {
        val TAG = CustomCookieJar::class.java.simpleName
        /**
         * The map lives in the companion, so all CustomCookieJar instances read and write the same
         * entries.
         */
        private val cookiemap : ConcurrentHashMap<String, LinkedHashSet<Cookie>> = ConcurrentHashMap<String, LinkedHashSet<Cookie>>();
        @JvmField
        val HASH_URL_LIMITERS = arrayOf("/h/a/", "/h/ar/", "/h/r/")
        /**
         * After removal, loads for this id return the empty list until a response saves cookies
         * again.
         */
        fun clearCookies(rid:String?) {
            cookiemap.remove(rid)
        }
    }
}
