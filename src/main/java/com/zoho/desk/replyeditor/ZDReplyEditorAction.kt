/*
 * Identifies reply editor actions; internal, so visible only within this module.
 */
package com.zoho.desk.replyeditor

internal enum class ZDReplyEditorAction {
    ATTACHMENT,
    SNIPPET,
    TEMPLATE
}
