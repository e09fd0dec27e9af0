/*
 * Pairs each ticket channel with the string it carries in channel. FORUM maps to "FORUMS", and
 * FEEDBACK_WIDGET uses a lowercase value containing a space.
 */
package com.zoho.desk.ticket.utils

enum class TicketChannel(val channel:String) {
    FORUM("FORUMS"),
    TWITTER("TWITTER"),
    TWITTER_DM("TWITTER_DM"),
    FACEBOOK("FACEBOOK"),
    EMAIL("EMAIL"),
    WEB("WEB"),
    CHAT("CHAT"),
    PHONE("PHONE"),
    OFFLINE_CHAT("OFFLINE_CHAT"),
    FEEDBACK_WIDGET("feedback widget")
}
