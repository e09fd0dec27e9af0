/*
 * Converts a JSON:API Links object to a JSON object string and back, for storage in one Room
 * column. The object is keyed by the six link names prev, first, next, last, self and related.
 * Writing adds only non-null links; reading rebuilds a Link from the string value of each key
 * present and wraps them in a new Links. Null maps to null in both directions, and a conversion
 * failure is logged and returns null.
 */
package com.zoho.work.drive.kit.core.data.db.converter

import android.util.Log
import androidx.room.TypeConverter
import com.github.jasminb.jsonapi.Link
import com.github.jasminb.jsonapi.Links
import com.zoho.work.drive.kit.core.utils.Logger
import org.json.JSONException
import org.json.JSONObject

object LinksConverters {
    private const val LINKS_PREVIOUS = "prev"
    private const val LINKS_FIRST = "first"
    private const val LINKS_NEXT = "next"
    private const val LINKS_LAST = "last"
    private const val LINKS_SELF = "self"
    private const val LINKS_RELATED = "related"

    @TypeConverter
    @JvmStatic
    fun createLinksJsonString(links: com.github.jasminb.jsonapi.Links?): String? {
        links ?: let {
            Logger.print("-----Check LinksConverters createLinksJsonString Links NULL-------", "----LinksConverters----", Log.DEBUG)
            return null
        }
        try {
            val obj = JSONObject()
            // Each present link is put as an object value and turned to text by
            // JSONObject.toString(). setLinksObject later reads that text with getString.
            links.previous?.let { obj.put(LINKS_PREVIOUS, it) }
            links.first?.let { obj.put(LINKS_FIRST, it) }
            links.next?.let { obj.put(LINKS_NEXT, it) }
            links.last?.let { obj.put(LINKS_LAST, it) }
            links.self?.let { obj.put(LINKS_SELF, it) }
            links.related?.let { obj.put(LINKS_RELATED, it) }
            return obj.toString()
        } catch (e: Exception) {
            Logger.print("-----Check LinksConverters createLinksJsonString Exception:$e", "----LinksConverters----", Log.DEBUG)
            return null
        }
    }

    @TypeConverter
    @JvmStatic
    fun setLinksObject(json: String?): com.github.jasminb.jsonapi.Links? {
        json ?: let {
            Logger.print("-----Check LinksConverters setLinksObject NULL--------", "----LinksConverters----", Log.DEBUG)
            return null
        }
        // The map is built up inside the try, and the Links is created only after parsing
        // succeeds. Text such as {} yields a Links with an empty map.
        val linksMap = mutableMapOf<String, Link>()
        try {
            val obj = JSONObject(json)
            if (obj.has(LINKS_PREVIOUS)) {
                linksMap[LINKS_PREVIOUS] = Link(obj.getString(LINKS_PREVIOUS))
            }
            if (obj.has(LINKS_FIRST)) {
                linksMap[LINKS_FIRST] = Link(obj.getString(LINKS_FIRST))
            }
            if (obj.has(LINKS_NEXT)) {
                linksMap[LINKS_NEXT] = Link(obj.getString(LINKS_NEXT))
            }
            if (obj.has(LINKS_LAST)) {
                linksMap[LINKS_LAST] = Link(obj.getString(LINKS_LAST))
            }
            if (obj.has(LINKS_SELF)) {
                linksMap[LINKS_SELF] = Link(obj.getString(LINKS_SELF))
            }
            if (obj.has(LINKS_RELATED)) {
                linksMap[LINKS_RELATED] = Link(obj.getString(LINKS_RELATED))
            }
        } catch (e: JSONException) {
            Logger.print("-----Check LinksConverters parseLinkJson JSONException:$e", "----LinksConverters----", Log.DEBUG)
            e.printStackTrace()
            return null
        }
        return Links(linksMap)
    }
}
