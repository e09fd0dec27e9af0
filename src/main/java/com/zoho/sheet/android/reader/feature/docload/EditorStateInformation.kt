/*
 * Gathers fixed string keys for editor state in a companion object, so code reads them through the
 * interface name without any instance; each value is distinct, so keys cannot collide.
 */
package com.zoho.sheet.android.reader.feature.docload

interface EditorStateInformation {
    companion object {
        /**
         * The key string differs from the constant's name, and anything stored under this key uses
         * the string.
         */
        const val HOME_VIEW_VISIBLE: String = "formatting_options_visible"
        const val DOCUMENT_RENAME: String = "document_rename"
        const val SELECTION_FILL: String = "selection_fill"
        const val SELECTION_COPY_CUT: String = "selection_copy"
        const val SELECTION_OLE: String = "selection_ole"
        const val COPY_SELECTION_EXTRA: String = "copy_selection_extra"
        const val OLE_SELECTION_EXTRA: String = "ole_selection_extra"
        const val VIEWS_VISIBLE: String = "views_visible"
        const val EDIT_MODE: String = "edit_mode"
        const val STATE_KEY: String = "state_key"
        const val SHOW_SAVE_DIALOG: String = "show_save_dialog"
        const val FIND_REPLACE: String = "find_and_replace"
    }
}
