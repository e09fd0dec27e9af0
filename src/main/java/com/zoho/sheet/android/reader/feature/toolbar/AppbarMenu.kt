/*
 * Enumerates app bar menu entries; ZSAppbarMenuOptionsViewState uses them as keys for Boolean
 * flags.
 */
package com.zoho.sheet.android.reader.feature.toolbar

enum class AppbarMenu {
    ADDPEOPLE,
    FIND,
    FINDANDREPLACE,
    COLLAB,
    MARKASFINAL,
    ENABLE_EDITING,
    ZIA,
    EXPORT,
    COPY,
    COMMENT,
    PRINT,
    SHARE,
    PROPERTIES,
    BUG,
    FEEDBACK,
    EDIT,
    ABOUT_ZOHO_SHEET
}
