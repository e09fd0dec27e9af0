/*
 * Table edits: add a row or column beside, or delete a row, column or table.
 */
package com.zoho.notebook.editorsdk.composables

enum class TableEditOption {
    ADD_COLUMN_LEFT,
    ADD_COLUMN_RIGHT,
    ADD_ROW_ABOVE,
    ADD_ROW_BELOW,
    DELETE_ROW,
    DELETE_COLUMN,
    DELETE_TABLE
}
