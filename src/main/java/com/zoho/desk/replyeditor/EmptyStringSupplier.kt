/*
 * Stateless singleton supplier that returns an empty string on every call.
 */
package com.zoho.desk.replyeditor

internal object EmptyStringSupplier : () -> String {
    override fun invoke(): String = ""
}
