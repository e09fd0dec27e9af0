/*
 * Rejects an entire inserted chunk of text when any of its characters is a surrogate, an "other
 * symbol", or one of the nine listed characters; otherwise the input is left as typed.
 */
package com.zoho.work.drive.kit.core.utils.filters

import android.text.InputFilter
import android.text.Spanned

class InputExcludeFilter : InputFilter {
    private val excludedCharacters = "\\/\":*?<>|"

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i]).toByte()
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || excludedCharacters.contains(
                    source[i]
                )
            ) {
                // Returning an empty string drops the whole range from start to end, not just the
                // bad character, so pasting "ab*c" inserts nothing.
                return ""
            }
        }
        // Null tells the framework to keep the source unchanged.
        return null
    }
}
