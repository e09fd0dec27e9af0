/*
 * Function object that sets its stored index as the view model's from-address index.
 */
package com.zoho.desk.replyeditor

internal class SetFromAddressIndexAction(private val model: ZDReplyViewModel, private val index: Int)  : () -> Unit{
    override fun invoke() {
        model.setFromAddressIndex(index)
    }
}
