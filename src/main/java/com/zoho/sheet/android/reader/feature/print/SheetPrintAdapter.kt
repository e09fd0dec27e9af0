/*
 * Hands a stored file to the Android print framework as a printable document. The framework calls
 * onLayout first, which describes one document named after workbookName with an unknown page
 * count. It then calls onWrite, which copies the bytes read from path through EncryptedFileUtils
 * into the descriptor the framework supplies. Both methods check the cancellation signal and
 * answer only through the framework's callbacks.
 */
package com.zoho.sheet.android.reader.feature.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import com.zoho.sheet.android.graphite.runnables.EncryptedFileUtils
import com.zoho.sheet.android.utils.ZSLogger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class SheetPrintAdapter(
    context: Context, filePath: String,
    pageRng: Array<PageRange>?, val workbookName: String
) : PrintDocumentAdapter() {

    /**
     * onWrite reads path only when it runs, so changing it after construction changes what gets
     * printed.
     */
    var path: String = filePath
    /**
     * When null, onWrite reports PageRange.ALL_PAGES as written.
     */
    private var printPageRange: Array<PageRange>? = pageRng
    private var appContext: Context = context

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?, extras: Bundle?
    ) {
        if (cancellationSignal != null && cancellationSignal.isCanceled) {
            callback?.onLayoutCancelled()
            return
        }

        val builder = PrintDocumentInfo.Builder("$workbookName.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)

        // The second argument reports a layout change: true only when newAttributes is non-null
        // and differs from oldAttributes, so a repeated layout with identical attributes reports
        // no change.
        callback?.onLayoutFinished(builder.build(), newAttributes != null && newAttributes != oldAttributes)
    }

    override fun onWrite(
        pageRanges: Array<PageRange>?, destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        var `in`: InputStream? = null
        var out: FileOutputStream? = null
        try {
            val file = File(path)
            // Content is read through this wrapper's openFileInput rather than from file directly.
            val encrypFile = EncryptedFileUtils.getOrCreateFile(appContext, file, null)
            ZSLogger.LOGD("DeleteFileCheck", " file path : " + file.absolutePath)
            out = FileOutputStream(destination?.fileDescriptor)

            val buf = ByteArray(8192)
            // The decrypted content is copied only while a live cancellation signal is present
            if (cancellationSignal != null && !cancellationSignal.isCanceled) {
                `in` = encrypFile.openFileInput()
                `in`.use { input ->
                    var len = 0
                    while (true) {
                        if (input != null) {
                            len = input.read(buf)
                            if (len >= 0) {
                                out.write(buf, 0, len)
                            }
                        }
                        // The loop ends at end of stream (read returns -1) or on cancellation,
                        // which is checked after each chunk, so at most one more 8192-byte chunk
                        // is written once cancel is requested.
                        if (len < 0 || cancellationSignal.isCanceled) break
                    }
                }
            }
            // A cancel that arrives mid-copy reports cancelled, not finished, even though part of
            // the data has already been written.
            if (cancellationSignal?.isCanceled == true) {
                ZSLogger.LOGD("DocumentPrintAdapter", "on write cancelled")
                callback?.onWriteCancelled()
            } else {
                // This reports the range given at construction, not the pageRanges argument; for
                // example, pageRng null gives ALL_PAGES.
                callback?.onWriteFinished(printPageRange ?: arrayOf<PageRange>(PageRange.ALL_PAGES))
            }

        } catch (e: IOException) {
            ZSLogger.LOGD("DocumentPrintAdapter", "IO exception : $e")
            // The failure message passed to the framework is the exception's toString, meaning its
            // class name plus its message.
            callback?.onWriteFailed(e.toString())

        } finally {
            // This runs after success, cancellation and failure alike; close errors are only
            // logged and never reach the callback.
            try {
                `in`?.close()
                out?.close()
            } catch (e1: IOException) {
                ZSLogger.LOGD("DocumentPrintAdapter", "exception : $e1")
            }
        }
    }
}
