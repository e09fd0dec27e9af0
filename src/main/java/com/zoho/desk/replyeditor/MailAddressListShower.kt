/*
 * Shows the address suggestion list under the field being edited. It reads the divider for
 * addressField and copies that divider's bottom into the list wrapper's top margin and its width
 * into the wrapper's width. It then makes the outer wrapper visible and fades the inner wrapper
 * in.
 */
package com.zoho.desk.replyeditor

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import attachment.utils.fadeIn

internal class MailAddressListShower(
    private val fragment: ZDReplyFragment,
    private val addressField: String,
) : () -> Unit {
    override fun invoke() {
        val view = fragment.getMailEditTextDivider(addressField)
        // View.bottom is in the divider parent's coordinates and is zero until the divider has
        // been laid out.
        val bottom = view.bottom
        // Place the suggestion list right below the divider of the edited field
        val params = fragment.requireView().findViewById<View>(R.id.zdReplyMailAddressListWrapper)
            .layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = bottom
        params.width = view.width
        fragment.requireView().findViewById<RelativeLayout>(R.id.zdReplyMailAddressListParentWrapper)
            .setVisibility(View.VISIBLE)
        fragment.requireView().findViewById<View>(R.id.zdReplyMailAddressListWrapper).fadeIn()
    }
}
