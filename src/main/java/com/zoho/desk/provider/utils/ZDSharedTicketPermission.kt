/*
 * Groups mutable Boolean flags for ticket actions and views, from drafts and replies to time
 * tracking and resolutions; each flag is independent and starts false until a caller sets it.
 */
package com.zoho.desk.provider.utils

class ZDSharedTicketPermission {
    var ticketDraft: Boolean = false
    var shareTickets: Boolean = false
    var commentVisibilityOnEditor: Boolean = false
    var threadVisibilityOnEditor: Boolean = false
    var timeEntryAdd: Boolean = false
    var ticketAssign: Boolean = false
    var ticketForward: Boolean = false
    var ticketReply: Boolean = false
    var ticketResend: Boolean = false
    var ticketPropertyEdit: Boolean = false
    /**
     * Separate from ticketPropertyEdit, and neither flag implies the other.
     */
    var ticketPropertyQuickEdit: Boolean = false
    var ticketMoreAction: Boolean = false
    var ticketThreadMoreAction: Boolean = false
    var ticketCommentMoreAction: Boolean = false
    var suggestedArticle: Boolean = false
    var ticketTimeTracking: Boolean = false
    var resolutionAdd: Boolean = false
    var resolutionMore: Boolean = false
    var timeLine: Boolean = false
}
