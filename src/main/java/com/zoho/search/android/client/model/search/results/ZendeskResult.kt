/*
 * Holds the fields of one Zendesk search hit on top of FileTypeResult. User fields (name, role,
 * userType, photo) and ticket fields (subject, priority, status, assignee) sit side by side in one
 * class. zendeskModuleType records which module the hit came from.
 */
package com.zoho.search.android.client.model.search.results

@Suppress("UNUSED")
class ZendeskResult(
    serviceName: String?, portalID: String?, positionIndex: Int, entityID: String?
) : FileTypeResult(serviceName, portalID, positionIndex, entityID) {
    var organizationID: String? = null
    var organizationName: String? = null
    var requesterName: String? = null
    var requesterImageURL: String? = null
    var email: String? = null
    var customStatus: String? = null
    var status: String? = null
    var active: Boolean? = null
    var assigneeName: String? = null
    var subject: String? = null
    var priority: String? = null
    var updatedTime: String? = null
    var description: String? = null
    /**
     * Stays null until assigned, which is separate from the UNKNOWN value.
     */
    var zendeskModuleType: ZendeskModuleType? = null
    var id: String? = null
    var name: String? = null
    var role: String? = null
    var userType: String? = null
    var photo: String? = null

    enum class ZendeskModuleType {
        USER,
        TICKET,
        UNKNOWN
    }
}
