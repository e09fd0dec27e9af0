/*
 * Base for collaboration events: every subclass reports action COLLAB_EVENT and may carry a
 * collabId and collabMessage, both null until set; its companion holds cross-product broadcast
 * keys.
 */
package com.zoho.sheet.android.reader.base

sealed class CollaborationEvents : BroadCastEvents() {
    var collabMessage: String? = null

    companion object {
        var XPRODUCT_BROADCAST_ACTION: String = "on_cross_product_message"
         var XPRODUCT_MSG_KEY: String = "cross_product_message_key"
         var XPRODUCT_MSG_DOC_RENAMED: String = "doc_renamed"
         var XPRODUCT_MSG_DOC_TRASHED = "doc_trashed"
    }

    var collabId: String? = null

    override var action = COLLAB_EVENT
}
