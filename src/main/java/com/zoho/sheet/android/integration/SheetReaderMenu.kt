package com.zoho.sheet.android.integration

/**
 * Menu options provided for sheet
 * <p>
 * SHARE : Option for sharing
 * <p>
 * COPY : Option for copying
 * <p>
 * SHOW_NOTE : Option for showing the notes of cells in the document
 */
enum class SheetReaderMenu {
    /**
     * Checked by membership only. Order and duplicates don't matter.
     */
    COPY,
    SHARE,
    SHOW_NOTE
}
