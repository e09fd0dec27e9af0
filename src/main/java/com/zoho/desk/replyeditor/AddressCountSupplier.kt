/*
 * Returns the wrapped list's current size as text, read on each call.
 */
package com.zoho.desk.replyeditor

internal class AddressCountSupplier(private val list: ArrayList<*>) : () -> String {
    override fun invoke(): String = list.size.toString()
}
