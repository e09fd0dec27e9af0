/*
 * Maps each ticket channel to its string value; FORUM's value is "FORUMS".
 */
package com.zoho.desk.provider.utils

enum class ZDTicketChannel(val channel: String) {
    FORUM("FORUMS"),
    TWITTER("TWITTER"),
    TWITTER_DM("TWITTER_DM"),
    FACEBOOK("FACEBOOK"),
    FACEBOOK_DM("FACEBOOK_DM"),
    EMAIL("EMAIL");
}
