/*
 * Names each font style and maps a style name back to its Font, ignoring case.
 */
package com.zoho.searchsdk.util

enum class Font(val fontName: String) {
    REGULAR("Regular"),
    BOLD("Bold"),
    MEDIUM("Medium"),
    ITALIC("Italic"),
    BOLD_ITALIC("BoldItalic"),
    SBOLD("SBold"),
    THIN("Thin"),
    LIGHT("Light");

    companion object {
        /**
         * Unknown names and null fall back to REGULAR: "bolditalic" gives BOLD_ITALIC, "Semibold"
         * gives REGULAR.
         */
        fun getFontType(name: String?): Font {
            for (option in values()) {
                if (option.fontName.equals(name, ignoreCase = true)) {
                    return option
                }
            }
            return REGULAR
        }
    }
}
