/*
 * Nine cache module constants, each carrying a fixed string key; code needing a stable identifier
 * reads key rather than the enum name.
 */
package com.zoho.desksdkui

enum class ZDCacheModule(val key: String)
{
    TICKET_DETAIL("zdTicketDetail"),
    THREAD_DETAIL("zdThreadDetail"),
    PROFILE_PERMISSION("zdProfilePermission"),
    CHANNEL("zdChannel"),
    MAIL_CONFIGURATIONS("zdMailConfigurations"),
    REPLY_HAPPINESS_CONTENT("zdReplyHappinessContent"),
    AGENT_SIGNATURE("zdAgentSignature"),
    MY_INFO("zdMyInfo"),
    REPLY_ADDRESS_LIST("zdReplyAddressList")
}
