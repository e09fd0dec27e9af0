/*
 * Parses the from-address string into mail objects and tags each as added by FROM. Each object
 * that passes isNewRecipient is appended to the list and gets a chip in the ChipGroup that holds
 * the CC edit text.
 */
package com.zoho.desk.replyeditor

import android.widget.EditText
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.provider.mail.ZDMailReplyAddress

internal class FromAddressChipAdder(
    private val address: ZDMailReplyAddress?,
    private val list: ArrayList<ZDMailObj>,
    private val fragment: ZDReplyFragment,
) : () -> Unit {
    override fun invoke() {
        // A null address, or a null address string, makes the call do nothing.
        address?.address?.let { addr ->
            addr.parseMailAddresses().forEach {
                // The tag is set even on objects that are then skipped by the check below.
                it.addedBy = ZDReplyMailAddressAddedBy.FROM
                // Only recipients not yet in the list get a chip in the CC group
                if (list.isNewRecipient(it)) {
                    list.add(it)
                    // The CC field's parent must be a ChipGroup, or the cast throws; requireView
                    // throws if the fragment has no view.
                    val cg = fragment.requireView().findViewById<EditText>(R.id.zdReplyCcEditText)
                        .parent as ChipGroup
                    fragment.createChipAndLoad1(cg, it)
                }
            }
        }
    }
}
