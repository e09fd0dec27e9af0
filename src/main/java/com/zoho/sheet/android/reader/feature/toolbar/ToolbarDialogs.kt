/*
 * Enumerates toolbar dialog kinds for export, save, copy, open and progress flows, plus a NONE
 * entry.
 */
package com.zoho.sheet.android.reader.feature.toolbar

enum class ToolbarDialogs {
    EXPORT,
    SAVETOACCOUNT,
    SAVETOCLOUD,
    SAVETOCLOUDERROR,
    COPYSPREADSHEET,
    SHOWCLOUDDRIVEDOCNAMEINPUT,
    OPENSPREADSHEET,
    SAVESPREADSHEET,
    OPENAFTERSAVE,
    PROGRESS,
    SAVEAS,
    DOWNLOADAS,
    NONE
}
