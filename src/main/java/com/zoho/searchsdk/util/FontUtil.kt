/*
 * Maps a fixed set of font names to Roboto typefaces loaded from the app's bundled assets. All
 * five faces are created eagerly when the object is first initialized. getTypeface then hands back
 * the same shared instance every time a given name is requested.
 */
package com.zoho.searchsdk.util

import android.graphics.Typeface
import com.zoho.searchsdk.ZohoOneSearchSDK
import kotlin.jvm.JvmStatic

object FontUtil {

    /**
     * These constants are the only keys getTypeface recognizes, and matching against them is exact
     * and case-sensitive.
     */
    const val ROBOTO_MEDIUM = "Roboto-Medium"
    const val ROBOTO_MONO_REGULAR = "RobotoMono-Regular"
    const val ROBOTO_MONO_BOLD = "RobotoMono-Bold"
    const val ROBOTO_ITALIC = "Roboto-Italic"
    const val ROBOTO_MEDIUM_ITALIC = "Roboto-MediumItalic"

    /**
     * Each face loads from the assets once, on first access to FontUtil, so
     * ZohoOneSearchSDK.getApplicationContext() must already be set by then.
     */
    private val robotoMedium: Typeface =
        Typeface.createFromAsset(ZohoOneSearchSDK.getApplicationContext().assets, "fonts/Roboto-Medium.ttf")

    private val robotoMonoRegular: Typeface =
        Typeface.createFromAsset(ZohoOneSearchSDK.getApplicationContext().assets, "fonts/RobotoMono-Regular.ttf")

    private val robotoMonoBold: Typeface =
        Typeface.createFromAsset(ZohoOneSearchSDK.getApplicationContext().assets, "fonts/RobotoMono-Bold.ttf")

    private val robotoItalic: Typeface =
        Typeface.createFromAsset(ZohoOneSearchSDK.getApplicationContext().assets, "fonts/Roboto-Italic.ttf")

    private val robotoMediumItalic: Typeface =
        Typeface.createFromAsset(ZohoOneSearchSDK.getApplicationContext().assets, "fonts/Roboto-MediumItalic.ttf")

    @JvmStatic
    fun getTypeface(name: String?): Typeface? {
        // Returns null for a null name or any name other than the five constants, so callers must
        // supply their own default face.
        return when (name) {
            ROBOTO_MEDIUM -> robotoMedium
            ROBOTO_MONO_REGULAR -> robotoMonoRegular
            ROBOTO_MONO_BOLD -> robotoMonoBold
            ROBOTO_ITALIC -> robotoItalic
            ROBOTO_MEDIUM_ITALIC -> robotoMediumItalic
            else -> null
        }
    }
}
