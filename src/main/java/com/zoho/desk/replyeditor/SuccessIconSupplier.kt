/*
 * Supplies the outline success drawable's resource id on every call.
 */
package com.zoho.desk.replyeditor

internal object SuccessIconSupplier : () -> Int {
    override fun invoke(): Int {
        return R.drawable.zd_ic_outline_success
    }
}
