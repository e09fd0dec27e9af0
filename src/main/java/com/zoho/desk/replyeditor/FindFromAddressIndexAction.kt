/*
 * Finds which reply address has the same id as the first mail object's mailId and, if one matches,
 * sets its position as the view model's from-address index.
 */
package com.zoho.desk.replyeditor

import app.util4.runIfTrue
import com.zoho.desk.provider.mail.ZDMailReplyAddress

internal class FindFromAddressIndexAction(
    private val replyAddresses: ArrayList<ZDMailReplyAddress>,
    private val mailObjects: ArrayList<ZDMailObj>,
    private val model: ZDReplyViewModel,
)  : () -> Unit{
    override fun invoke() {
        // indexOfFirst gives -1 when no id matches; first() throws if mailObjects is empty.
        val index = replyAddresses.indexOfFirst {
            it.id == mailObjects.first().mailId
        }

        (index >= 0).runIfTrue(
            SetFromAddressIndexAction(
                model,
                index
            )
        )
    }

}
