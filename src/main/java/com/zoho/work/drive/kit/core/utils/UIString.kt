/*
 * Text resolved only once a Context is at hand: either a literal Raw value, or a string resource
 * plus format arguments. Resource arguments may themselves be UIString values, and those are
 * resolved recursively.
 */
package com.zoho.work.drive.kit.core.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
sealed interface UIString {
    data class Resource(
        @StringRes val resId: Int,
        val args: List<Any> = emptyList()
    ) : UIString {

        override fun resolve(context: Context): String {
            // Nested UIString arguments are resolved before formatting
            val resolveArgs = args.map {
                if (it is UIString) {
                    it.resolve(context)
                } else {
                    it
                }
            }
            // The arguments are spread as varargs; for example, the args Raw("a") and 3 fill the
            // format's first and second placeholders with "a" and 3.
            return context.getString(resId, *resolveArgs.toTypedArray())
        }
    }
    data class Raw(val value: String) : UIString {
        override fun resolve(context: Context): String {
            return value
        }
    }
    fun resolve(context: Context): String
}
