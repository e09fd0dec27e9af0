/*
 * Supplies the outline error drawable's resource id on every call.
 */
package com.zoho.desk.replyeditor

internal object ErrorIconSupplier : () -> Int {
    override fun invoke(): Int {
        return R.drawable.zd_ic_outline_error
    }
}
