/*
 * Lists reply actions with their type strings; only EDIT_DRAFT uses camel case.
 */
package com.zoho.desk.provider.utils

enum class ZDReplyAction(val type: String) {
    EDIT_DRAFT("editDraft"),
    TICKET_REPLY("TICKET_REPLY"),
    TICKET_REPLY_ALL("TICKET_REPLY_ALL"),
    TICKET_FORWARD("TICKET_FORWARD"),
    POST_REPLY("POST_REPLY")
}
