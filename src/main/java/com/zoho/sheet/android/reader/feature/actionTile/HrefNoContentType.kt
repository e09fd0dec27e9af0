package com.zoho.sheet.android.reader.feature.actionTile

/**
 * Content type selector for the hyperlink list; every item has a `null`
 * content type.
 */
internal object HrefNoContentType : (Any?) -> Any? {
    /**
     * Because all rows share one content type, the lazy list may reuse any row's composition for
     * any other row.
     */
    override fun invoke(item: Any?): Any? = null
}
