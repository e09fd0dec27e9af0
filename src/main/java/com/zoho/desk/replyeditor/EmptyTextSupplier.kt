/*
 * Singleton supplier whose every call yields an empty string, holding no state.
 */
package com.zoho.desk.replyeditor

internal object EmptyTextSupplier : () -> String {
    override fun invoke(): String = ""
}
