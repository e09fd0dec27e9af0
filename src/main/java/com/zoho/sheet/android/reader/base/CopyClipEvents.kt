/*
 * Collaboration event for clipboard activity, with string constants for clip added, clip removed
 * and paste performed.
 */
package com.zoho.sheet.android.reader.base

class CopyClipEvents : CollaborationEvents() {

    companion object {
        var COLLAB_EVENT_MSG_CLIP_ADDED: String = "CLIP_ADDED"
        var COLLAB_EVENT_MSG_CLIP_REMOVED: String = "CLIP_REMOVED"
        var COLLAB_EVENT_MSG_PASTE: String = "PASTE_PERFORMED"
    }
}
