package com.zoho.sheet.android.data.parser

/**
 * Handles the parsing of response coming from sheet
 */
interface ResponseParser {

    /**
     * ResponseExecutor sets the listener before calling parse.
     */
    fun setListener(listener: ParsingCompleteListener)

    @Throws(Exception::class)
    fun parse(response: Any): Boolean

}
