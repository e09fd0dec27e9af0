package com.zoho.sheet.android.integration

/**
 * Product setups the reader can be configured for
 * <p>
 * ZOHO : Default setup
 * <p>
 * NIC  : NIC setup
 */
enum class SheetReaderFlavor {
    /**
     * NIC makes every open method use the built-in reader and the offline file lists.
     */
    NIC,
    ZOHO
}
