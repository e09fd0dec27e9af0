/*
 * Enumerates the three theme modes that a caller can choose from.
 */
package com.zoho.oneadmin.oneadminui

enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM
}
