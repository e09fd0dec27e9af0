/*
 * Supplies intent extra keys, a store URL, a package name and file-type allow-lists. The package
 * name is chosen from ReaderContainer's flavor when this companion is first initialized. setFlavor
 * must therefore be called before any member here is first touched, because later flavor changes
 * are not seen.
 */
package com.zoho.sheet.android.integration

interface SheetHandlerConstants {
    companion object {
        const val KEY_DEEP_LINK_URI = "KEY_DEEP_LINK_URI"
        const val KEY_FILE_PATH = "FILE_PATH"
        const val SHOW_MENU_OPTIONS = "SHOW_MENU_OPTIONS"
        const val SHOW_COPY_OPTION = "SHOW_COPY_OPTION"
        const val SHOW_SHARE_OPTION = "SHOW_SHARE_OPTION"
        const val SHOW_NOTE_OPTION = "SHOW_NOTE_OPTION"
        const val ZOHO_SHEET_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.zoho.sheet.android"
        /**
         * Evaluated once, during companion initialization, and never recomputed afterward.
         */
        private val ZOHO_SHEET_PACKAGE_NAME = if (ReaderContainer.isNICSetup()) "in.gov.sheet" else "com.zoho.sheet.android"
        /**
         * Same contents as the corresponding list in OfflineSheetHandlerConstants; the two must be
         * edited together to stay in step.
         */
        val ONLINE_SUPPORTED_FILE_MIMI_TYPE: Array<String> = arrayOf("text/tab-separated-values","application/vnd.ms-excel.sheet.macroenabled.12","text/comma-separated-values","text/csv","application/vnd.ms-excel",
                "application/vnd.oasis.opendocument.spreadsheet","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        val ONLINE_SUPPORTED_FILE_EXTENSION: Array<String> = arrayOf("tsv","ods","csv","xls","xlsx","xlsm")
        val OFFLINE_SUPPORTED_FILE_MIMI_TYPE: Array<String> = arrayOf("text/tab-separated-values","text/comma-separated-values","text/csv",
                "application/vnd.oasis.opendocument.spreadsheet","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        /**
         * Matches the offline mime list, so checks by extension and by mime type
         * agree for .ods files.
         */
        val OFFLINE_SUPPORTED_FILE_EXTENSION: Array<String> = arrayOf("tsv","ods","csv","xlsx")
        /**
         * Getter for the private package name; each call returns the value fixed at
         * initialization.
         */
        fun getZOHO_SHEET_PACKAGE_NAME() = ZOHO_SHEET_PACKAGE_NAME
    }

}
