/*
 * Document-level collaboration event that inherits action COLLAB_EVENT and the nullable collabId
 * and collabMessage fields, adding only string constants.
 */
package com.zoho.sheet.android.reader.base

/**
 * Class to notify the events that happen on doc
 * level.
 */

class DocumentEvents  : CollaborationEvents() {
    companion object {
        var COLLAB_EVENT_MSG_PERMISSION_CHANGED: String = "COLLAB_PERMISSION_CHANGED"
        /**
         * Values do not share one style: some are lowercase phrases such as doc_created, others
         * uppercase such as COLLAB_DOCUMENT_RENAMED, so any comparison must use the exact string.
         */
        var COLLAB_EVENT_MSG_DOCUMENT_CREATED: String = "doc_created"
        var COLLAB_EVENT_MSG_DOCUMENT_RENAMED: String = "COLLAB_DOCUMENT_RENAMED"
        var COLLAB_EVENT_MSG_DOCUMENT_SHARED: String = "doc_has_been_shared_to_u"
        var COLLAB_EVENT_MSG_DOCUMENT_UNSHARED: String = "COLLAB_DOCUMENT_UNSHARED"
        var COLLAB_EVENT_MSG_DOCUMENT_TRASHED: String = "COLLAB_DOCUMENT_TRASHED"
        var DOCUMENT_LOCKED = "DOCUMENT_LOCKED"
        var DOCUMENT_UNLOCKED = "DOCUMENT_UNLOCKED"
        var MARK_AS_FINAL = "DOC_FINAL"
        var COLLAB_EVENT_MSG_ON_ZOHO_MSG = "on_zoho_message"
    }
}
