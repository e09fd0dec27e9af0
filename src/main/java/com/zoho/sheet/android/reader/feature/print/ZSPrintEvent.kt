/*
 * Print requests; StartPrint is the only kind of event defined.
 */
package com.zoho.sheet.android.reader.feature.print

sealed class ZSPrintEvent {
    object StartPrint : ZSPrintEvent()
}
