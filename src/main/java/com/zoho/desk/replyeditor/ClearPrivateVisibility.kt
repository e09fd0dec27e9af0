/*
 * When invoked, calls the fragment's isPrivateVisibility with all three flags false.
 */
package com.zoho.desk.replyeditor

internal class ClearPrivateVisibility(private val fragment: ZDReplyFragment) : () -> Unit {
    override fun invoke() {
        fragment.isPrivateVisibility(false, false, false)
    }
}
