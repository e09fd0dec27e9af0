package com.zoho.sheet.android.data.workbook.themes

/**
 * The workbook theme: its name, its colours by name (TEXT1, ACCENT1, HYPERLINK, ...) and its
 * fonts (HEADING, BODY).
 */
data class ThemeValues(val themeType: String, val colors: HashMap<String, String>, val fonts: HashMap<String, String>)
