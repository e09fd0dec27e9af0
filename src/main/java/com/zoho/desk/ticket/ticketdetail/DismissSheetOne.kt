package com.zoho.desk.ticket.ticketdetail

import com.google.android.material.bottomsheet.c_2

/**
 * Wraps the dialog so its dismissal can be passed wherever a () -> Unit is expected.
 */
internal class DismissSheetOne(private val dialog: c_2) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
