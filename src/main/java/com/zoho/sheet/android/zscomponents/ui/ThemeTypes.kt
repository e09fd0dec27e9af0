/*
 * The three theme settings held by Theme.currentTheme: fixed light, fixed dark, or follow the
 * system setting.
 */
package com.zoho.sheet.android.zscomponents.ui

enum class ThemeTypes {
    LIGHT_MODE,
    DARK_MODE,
    FOLLOW_SYSTEM
}
