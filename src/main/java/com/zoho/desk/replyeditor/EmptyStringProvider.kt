/*
 * Supplies an empty string each time it is invoked, as a reusable function object.
 */
package com.zoho.desk.replyeditor

internal object EmptyStringProvider : () -> String {
    override fun invoke(): String {
        return ""
    }
}
