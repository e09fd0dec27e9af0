/*
 * Carries the fields of a composed reply: org and ticket, content, channel, recipients, and thread
 * or topic links. Of these, only to, cc and bcc can be reassigned.
 */
package com.zoho.desk.replyeditor

data class ZDReplyResult constructor(
    val orgId: String,

    val ticketId: String,

    val content: String,

    val channel: String,

    val actionType: String,

    val attachments: ArrayList<*>,

    val from: String?,

    var to: String?,

    var cc: String?,

    var bcc: String?,

    val isPrivate: Boolean,

    val isForward: Boolean,

    val inReplyToThreadId: String?,

    val mailSentPermission: Boolean,

    val isTopicDeleted: Boolean,

    val threadId: String?,

    val threadStatus: String?,

    val topicId: String?,

    val formTopicStatus: String?,

    val channelAPIValue: String
)
