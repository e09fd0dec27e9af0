/*
 * Collaboration event whose companion holds a mutable action string for reopening documents.
 */
package com.zoho.sheet.android.reader.base

class ReOpenDocEvent : CollaborationEvents(){
    companion object{
        var BROADCAST_ACTION_REOPEN_DOCUMENT = "max_999_reopen_doc"
    }
}
