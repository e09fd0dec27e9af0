/*
 * Hides the address suggestion list: the outer wrapper is set to GONE at once, then the inner
 * wrapper is faded out.
 */
package com.zoho.desk.replyeditor

import android.view.View
import android.widget.RelativeLayout
import attachment.utils.fadeOut

internal class MailAddressListHider(private val fragment: ZDReplyFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<RelativeLayout>(R.id.zdReplyMailAddressListParentWrapper)
            .setVisibility(View.GONE)
        // The fade is skipped when the inner wrapper is not found.
        fragment.requireView().findViewById<View>(R.id.zdReplyMailAddressListWrapper)?.let {
            it.fadeOut()
        }
    }
}
