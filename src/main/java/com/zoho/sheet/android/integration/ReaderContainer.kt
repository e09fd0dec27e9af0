/*
 * Process-wide mutable settings for the reader. Because flavor is private, it changes only through
 * setFlavor and is read only by isNICSetup.
 */
package com.zoho.sheet.android.integration

object ReaderContainer {
    @JvmStatic
    var downloadExternalDir : String? = null
    @JvmStatic
    private var flavor : SheetReaderFlavor = SheetReaderFlavor.ZOHO
    var applicationId : String = "com.zoho.sheet.android"
    var BASE_DOMAIN : String = "zoho.com"
    internal fun isNICSetup() = flavor == SheetReaderFlavor.NIC
    fun setFlavor(flavor: SheetReaderFlavor){
        this.flavor = flavor
    }
}
