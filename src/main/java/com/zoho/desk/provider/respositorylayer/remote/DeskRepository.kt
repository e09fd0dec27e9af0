package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addAttachments
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.removeEmptyDepartment
import com.zoho.desk.provider.utils.skipPlainTextConversion

// Each action builds the request headers from the auth token and sends one API call.
class DeskRepository(private val networkInterface: ZDNetworkInterface) {

    class GetLayoutRulesAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val module: String,
        private val callback: ZDCallback,
        private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            // The base headers come first, so the helpers that add headers from params work on a
            // map that already holds the token.
            headers.addHeaderParams(token, uniqueID, orgId)
            // Unlike the actions that copy into a new map first, this cleans the caller's own map,
            // so any change it makes is visible to the caller afterwards. A null params is sent as
            // an empty map.
            params?.removeEmptyDepartment()
            me.networkInterface
                .getLayoutRules(module, params ?: HashMap(), headers).enqueue(callback)
        }
    }


    class GetAllCommunityCategoriesAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val callback:
        ZDCallback,
        private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // This works on the caller's map in place, and a null params is sent as an empty map.
            params?.removeEmptyDepartment()
            me.networkInterface
                .getAllCommunityCategories(params ?: HashMap(), headers)
                .enqueue(callback)
        }

    }

    class GetMyLayoutsAction(
        private val module: String, private val params: HashMap<String, Any>?,
        private val me: DeskRepository, private val callback: ZDCallback,
        private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            val fields = hashMapOf<String, Any>("module" to module)
            fields.putAll(params ?: HashMap())
            // A "module" key inside params replaces the module argument, because putAll runs after
            // it is set.
            fields.removeEmptyDepartment()
            me.networkInterface.getMyLayouts(fields, headers).enqueue(callback)
        }
    }


    class CreateTicketCommentAction(
        private val content: String, private val params: HashMap<String, Any>?,
        private val me: DeskRepository,
        private val ticketId: String, private val callback: ZDCallback,
        private val orgId: String?,
        private val attachments: ArrayList<Any?>?
    ) {

        /**
         * Later puts win, so a params key named "content" or an attachment key replaces the
         * content set above. params go in last so caller values override both.
         */
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            params?.skipPlainTextConversion(headers)
            val fields = hashMapOf<String, Any>("content" to content)
            attachments?.let { fields.addAttachments(it) }
            // The merge copies params, so the cleanup below changes only this new map and leaves
            // the caller's map untouched.
            fields.putAll(params ?: HashMap())
            fields.removeEmptyDepartment()
            me.networkInterface.createTicketComment(
                ticketId, fields, headers
            ).enqueue(callback)
        }
    }

    class GetAllConversationAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val ticketId: String, private val callback: ZDCallback, private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Both helpers read the caller's params but write only into headers. The department
            // cleanup below runs on a copy.
            params?.skipPlainTextConversion(headers)
            params?.getFeatureFlags(headers)
            val paramsFields = HashMap<String, Any>()
            paramsFields.putAll(params ?: HashMap())
            paramsFields.removeEmptyDepartment()
            me.networkInterface.getAllConversation(
                ticketId, paramsFields,
                headers
            ).enqueue(callback)
        }
    }

    class GetThreadAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val ticketId: String, private val threadId: String, private val callback: ZDCallback,
        private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Here params reach the call only through the headers filled from them; getThread
            // receives no field map.
            params?.getFeatureFlags(headers)
            params?.removeEmptyDepartment()
            me.networkInterface.getThread(
                ticketId, threadId, headers
            ).enqueue(callback)
        }
    }

    class UpdateCustomizedSignaturesAction(
        private val params: HashMap<String, Any>, private val me: DeskRepository,
        private val agentId: String, private val callback: ZDCallback,
        private val orgId: String?
    ) {

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // params is non-null here and is cleaned in place before being sent as the body.
            params.removeEmptyDepartment()
            me.networkInterface.updateCustomizedSignaturesOfAgent(
                agentId, params, headers
            ).enqueue(callback)
        }
    }

    class UpdateAccountAction(
        private val params: HashMap<String, Any>, private val me: DeskRepository,
        private val accountId: String,
        private val callback: ZDCallback, private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // params is cleaned in place. Note that updateAccount takes headers before the body,
            // unlike the other calls in this class.
            params.removeEmptyDepartment()

            me.networkInterface.updateAccount(
                accountId, headers, params
            ).enqueue(callback)

        }

    }

    class UpdateTicketCommentAction(
        private val content: String, private val params: HashMap<String, Any>?,
        private val me: DeskRepository, private val ticketId: String, private val commentId: String,
        private val callback: ZDCallback, private val orgId: String?,
        private val attachments: ArrayList<Any?>?
    ) {

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // The plain-text option is read from the raw params before they are merged into the
            // body.
            params?.skipPlainTextConversion(headers)
            val fields = hashMapOf<String, Any>("content" to content)
            attachments?.let { fields.addAttachments(it) }
            fields.putAll(params ?: HashMap())
            fields.removeEmptyDepartment()
            me.networkInterface.updateTicketComment(
                ticketId, commentId, fields, headers
            ).enqueue(callback)
        }
    }

    class GetTicketTimeEntryAction(
        private val params: HashMap<String, Any>?,
        private val me: DeskRepository,
        private val ticketId: String, private val timeEntryId: String,
        private val callback: ZDCallback, private val orgId: String?
    ) {

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // This works on the caller's map in place, and a null params is sent as an empty map.
            params?.removeEmptyDepartment()
            me.networkInterface.getTicketTimeEntry(ticketId, timeEntryId, params ?: HashMap(), headers)
                .enqueue(callback)
        }
    }

    class InviteAsEndUserAction(
        private val helpCenterId: String,
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val contactId: String,
        private val callback: ZDCallback, private val orgId: String?
    ) {

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // A "helpCenterId" entry in params overrides the constructor value, because it is
            // merged afterwards.
            val paramsFields = hashMapOf<String, Any>("helpCenterId" to helpCenterId)
            paramsFields.putAll(params ?: HashMap())
            paramsFields.removeEmptyDepartment()
            me.networkInterface.inviteAsEndUser(
                contactId, paramsFields, headers
            ).enqueue(callback)
        }
    }

    class CloseTicketsAction(
        private val ticketIds: List<String>, private val me: DeskRepository,
        private val callback: ZDCallback, private val orgId: String?
    ) {
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // The whole id list goes under one "ids" key, and an empty list is still sent as a
            // request.
            val ids = hashMapOf<String, Any>("ids" to ticketIds)
            me.networkInterface.closeTickets(ids, headers).enqueue(callback)
        }
    }

    class AddNewTicketTimeEntryAction(
        private val params: HashMap<String, Any>?,
        private val me: DeskRepository,
        private val ticketId: String,
        private val callback: ZDCallback, private val orgId: String?, private val requestChargeType: String
    ) {

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            params?.getFeatureFlags(headers)
            // A "requestChargeType" entry in params overrides the constructor value, because it is
            // merged afterwards.
            val reqParams = hashMapOf<String, Any>("requestChargeType" to requestChargeType)
            reqParams.putAll(params ?: HashMap())
            reqParams.removeEmptyDepartment()
            me.networkInterface.addNewTicketTimeEntry(
                ticketId, reqParams, headers
            ).enqueue(callback)
        }
    }
}
