/*
 * Decides which reply editor controls are enabled for a ticket reply from the channel's type and
 * code, the forum topic state and the mail configuration. The private isEmailReply check is shared
 * by most rules: a channel counts as email-like unless it is an integration or a Facebook or
 * Twitter channel, or a forum whose topic is known not to be deleted. getPermission runs every
 * check and copies each result into a new ZDTicketReplyEditorAbilities. The threadDetail argument
 * is passed along but no check here reads it.
 */
package com.zoho.desk.provider.utils

import app.util4.orFalse
import app.util4.orTrue
import com.zoho.desk.provider.channels.ZDChannel
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail

object ZDTicketReplyEditorPermissionUtil {

    /**
     * For a forum, orTrue turns a missing channelRelatedInfo or a null isTopicDeleted into true,
     * so only isTopicDeleted == false excludes it; for example, a forum with a live topic gives
     * false, while a deleted topic gives true.
     */
    private fun isEmailReply(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel): Boolean {
        return !(
                (channel.type == ZD_INTEGRATION)
                        || channel.code == ZDTicketChannel.FACEBOOK.channel
                        || channel.code == ZDTicketChannel.FACEBOOK_DM.channel
                        || channel.code == ZDTicketChannel.TWITTER.channel
                        || channel.code == ZDTicketChannel.TWITTER_DM.channel
        ) && (channel.code != ZDTicketChannel.FORUM.channel || ticketDetail.channelRelatedInfo?.isTopicDeleted.orTrue())
    }

    /**
     * The address bar is shown only for email-like replies.
     */
    fun canEnableAddressBar(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel) = isEmailReply(ticketDetail, threadDetail, channel)

    /**
     * Integrations follow replyConfig.acceptsAttachments, which is false when no config is
     * present; forums follow the same deleted-or-unknown topic rule as isEmailReply; every other
     * channel allows attachments except the four Facebook and Twitter codes.
     */
    fun canEnableAttachmentAction(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel): Boolean {
        return if (channel.type == ZD_INTEGRATION) {
            channel.replyConfig?.acceptsAttachments ?: false
        } else if (channel.code == ZDTicketChannel.FORUM.channel) {
            ticketDetail.channelRelatedInfo?.isTopicDeleted.orTrue()
        } else {
            channel.code != ZDTicketChannel.FACEBOOK.channel
                    && channel.code != ZDTicketChannel.FACEBOOK_DM.channel
                    && channel.code != ZDTicketChannel.TWITTER.channel
                    && channel.code != ZDTicketChannel.TWITTER_DM.channel
        }
    }

    /**
     * Both the mail-level private thread setting and an email-like channel are required.
     */
    fun canEnablePrivateReplyAction(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, mailConfigurations: ZDMailConfigurations, channel: ZDChannel) = mailConfigurations.privateThreadConfig && isEmailReply(ticketDetail, threadDetail, channel)

    /**
     * Same as canEnablePrivateReplyAction, but also off when editing a draft or forwarding the
     * ticket.
     */
    fun canEnablePrivateReplyClickAction(threadAction: ZDReplyAction, ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, mailConfigurations: ZDMailConfigurations, channel: ZDChannel) = mailConfigurations.privateThreadConfig && isEmailReply(ticketDetail, threadDetail, channel) && threadAction != ZDReplyAction.EDIT_DRAFT && threadAction != ZDReplyAction.TICKET_FORWARD

    fun canEnableRichText(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel): Boolean {
        // For integrations, the inner return exits with whether the channel's content types
        // include "text/html", and a missing config or list gives false; other channels allow rich
        // text except Facebook and Twitter.
        return if (channel.type == ZD_INTEGRATION) return channel.replyConfig?.contentTypes?.contains("text/html").orFalse() else channel.code != ZDTicketChannel.FACEBOOK.channel
                && channel.code != ZDTicketChannel.FACEBOOK_DM.channel
                && channel.code != ZDTicketChannel.TWITTER.channel
                && channel.code != ZDTicketChannel.TWITTER_DM.channel
    }

    /**
     * Any forum channel qualifies here, even one with a live topic that isEmailReply rejects.
     */
    fun canEnableSnippetAction(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel) = isEmailReply(ticketDetail, threadDetail, channel) || channel.code == ZDTicketChannel.FORUM.channel

    /**
     * Same rule as snippets.
     */
    fun canEnableTemplateAction(ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel) = isEmailReply(ticketDetail, threadDetail, channel) || channel.code == ZDTicketChannel.FORUM.channel

    /**
     * Each flag is computed independently from the same inputs, so the order of these assignments
     * does not matter.
     */
    fun getPermission(threadAction: ZDReplyAction, ticketDetail: ZDTicketDetail, threadDetail: ZDThreadDetail?, channel: ZDChannel, mailConfigurations: ZDMailConfigurations): ZDTicketReplyEditorAbilities {
        val replyPermission = ZDTicketReplyEditorAbilities()
        replyPermission.enablePrivateReplyAction = canEnablePrivateReplyAction(ticketDetail, threadDetail, mailConfigurations, channel)
        replyPermission.enablePrivateReplyClickAction = canEnablePrivateReplyClickAction(threadAction, ticketDetail, threadDetail, mailConfigurations, channel)
        replyPermission.enableAddressBar = canEnableAddressBar(ticketDetail, threadDetail, channel)
        replyPermission.enableSnippetAction = canEnableSnippetAction(ticketDetail, threadDetail, channel)
        replyPermission.enableTemplateAction = canEnableTemplateAction(ticketDetail, threadDetail, channel)
        replyPermission.enableAttachmentAction = canEnableAttachmentAction(ticketDetail, threadDetail, channel)
        replyPermission.enableRichText = canEnableRichText(ticketDetail, threadDetail, channel)
        return replyPermission
    }
}
