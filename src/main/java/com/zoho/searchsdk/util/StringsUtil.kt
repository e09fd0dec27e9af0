/*
 * Reads localized strings, plural forms and the first configured locale from the given context's
 * resources, so callers get text and date symbols in that language.
 */
package com.zoho.searchsdk.util

import android.content.Context
import java.text.DateFormatSymbols
import java.util.Locale

class StringsUtil(private val context: Context) {
    /**
     * The !! throws if the first locale is null.
     */
    val locale: Locale
        get() = context.resources.configuration.locales[0]!!

    /**
     * A new instance is built on each read.
     */
    val dateFormatSymbols: DateFormatSymbols
        get() = DateFormatSymbols(locale)

    fun getString(stringId: Int): String = context.resources.getString(stringId)
    fun getString(id: Int, vararg formatArgs: Any?): String = context.resources.getString(id, *formatArgs)

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return context.resources.getQuantityString(id, quantity, *formatArgs)
    }
}
