/*
 * Stores a ViewPreferenceInfo (sort field, sort order, filter and layout) in one Room column as
 * JSON text and rebuilds it on read. Null fields are left out when writing, and on reading only
 * the keys present are applied, so a missing key leaves the new object's default. The two methods
 * share the private key constants. Null input, malformed JSON or any other exception is logged and
 * yields null.
 */
package com.zoho.work.drive.kit.core.data.db.converter

import androidx.room.TypeConverter
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo
import com.zoho.work.drive.kit.core.utils.Logger
import kotlin.jvm.JvmStatic
import org.json.JSONObject

internal object ViewPreferenceConverter {
    private const val sortBy: String = "sortBy"
    private const val sortOrder: String = "sortOrder"
    /**
     * The filter value is stored under this exact key; both methods use this constant, so rows
     * already written stay readable only while it is unchanged.
     */
    private const val filteredy: String = "filteredy"
    private const val layout: String = "layout"

    /**
     * Converter method to convert the [ViewPreferenceInfo] object into Json String
     */
    @TypeConverter
    @JvmStatic
    fun createViewPreferenceJson(viewPreferenceInfo: ViewPreferenceInfo?): String? {
        try {
            // The null check sits inside the try; a null object is logged and stored as SQL NULL.
            if (viewPreferenceInfo == null) {
                Logger.print("createViewPreferenceJson viewPreferenceInfo NULL-------", ViewPreferenceConverter::class.java.simpleName, 3)
                return null
            }
            val json = JSONObject()
            // Skipping null fields means the JSON has no key for them, so reading back leaves that
            // field unset.
            if (viewPreferenceInfo.getSortBy() != null) {
                json.put(sortBy, viewPreferenceInfo.getSortBy())
            }
            if (viewPreferenceInfo.getSortOrder() != null) {
                json.put(sortOrder, viewPreferenceInfo.getSortOrder())
            }
            if (viewPreferenceInfo.getFilteredBy() != null) {
                json.put(filteredy, viewPreferenceInfo.getFilteredBy())
            }
            if (viewPreferenceInfo.getLayout() != null) {
                json.put(layout, viewPreferenceInfo.getLayout())
            }
            return json.toString()
        } catch (exception: Exception) {
            // A failure here is logged and control falls through to return null.
            Logger.print("createLinksJsonstatic String Exception:", exception, ViewPreferenceConverter::class.java.simpleName)
        }
        return null
    }

    /**
     * Converter method to create a [ViewPreferenceInfo] object from Json String
     */
    @TypeConverter
    @JvmStatic
    fun setViewPreferenceInfoObject(mJsonString: String?): ViewPreferenceInfo? {
        // A NULL column gives back a null object, not an empty ViewPreferenceInfo.
        if (mJsonString == null) {
            Logger.print("setViewPreferenceInfoObject String NULL-------", ViewPreferenceConverter::class.java.simpleName, 3)
            return null
        }
        try {
            // Malformed text throws here and the method returns null through the catch.
            val json = JSONObject(mJsonString)
            val viewPreferenceInfo = ViewPreferenceInfo()
            // Each key is optional; for example {"layout":"grid"} sets only the layout and leaves
            // the other three fields at their defaults.
            if (json.has(sortBy)) {
                viewPreferenceInfo.setSortBy(json.getString(sortBy))
            }
            if (json.has(sortOrder)) {
                viewPreferenceInfo.setSortOrder(json.getString(sortOrder))
            }
            if (json.has(filteredy)) {
                viewPreferenceInfo.setFilteredBy(json.getString(filteredy))
            }
            if (json.has(layout)) {
                viewPreferenceInfo.setLayout(json.getString(layout))
            }
            return viewPreferenceInfo
        } catch (e: Exception) {
            Logger.print("parseLinkJson JSONException:", e, ViewPreferenceConverter::class.java.simpleName)
        }
        return null
    }
}
