package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.addModule
import com.zoho.desk.provider.utils.addSearchString
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.removeEmptyDepartment
import com.zoho.desk.provider.utils.skipPlainTextConversion
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each nested call class is a (token, existing header params) -> Unit function, so it can be
 * handed over wherever a token arrives; invoking it builds the headers for that token and sends
 * one request.
 */
internal class DeskRepository private constructor() {

    /**
     * The private constructor blocks construction outside this class, so this provider returns the
     * instance held by InstanceHolder.
     */
    object RepositoryInstanceProvider : () -> DeskRepository {
        override fun invoke(): DeskRepository = InstanceHolder.instance
    }

    class TeamsListCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val departmentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTeamsInDepartment(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            // A fresh header map is built on every invocation, so headers from a previous token
            // never carry over. The as? cast passes null through when there are no existing header
            // params.
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            // This mutates the caller's map in place, so the caller sees the change and a second
            // invocation starts from the altered map. When params is null, an empty map is sent
            // instead.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .listTeamsInDepartment(
                    departmentId = departmentId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)
        }

        /**
         * Delegates unchanged; the named method and invoke are the same operation.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchTeamsInDepartment(token, existingHeaderParams)
    }

    /**
     * Unlike most calls here, the list call sends a copy of params and leaves the caller's map
     * untouched.
     */
    class TicketListCall(
        private val headerValue: String?,
        private val repository: DeskRepository,
        private val callback: ZDCallback,
        private val params: HashMap<String, Any?>?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchAllTickets(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            // Order matters: the caller's params are copied first, then getFeatureFlags runs
            // against the finished headers, and removeEmptyDepartment runs last so it also sees
            // any keys added by the earlier steps.
            val queryParams = HashMap<String, Any?>().apply {
                putAll(params ?: hashMapOf())
                getFeatureFlags(headers)
                removeEmptyDepartment()
            }

            repository
                .zdni
                .getAllTickets(queryParams, headers)
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchAllTickets(token, existingHeaderParams)
    }

    /**
     * This call mutates the caller's params in place, first with the feature-flag step and then
     * with the department step.
     */
    class TicketDetailCall(
        private val headerValue: String?,
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val callback: ZDCallback
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTicketDetail(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            // Runs only when params is non-null. With null params neither step runs, and an empty
            // map is sent.
            params?.getFeatureFlags(headers)
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getTicketDetail(
                    ticketId = ticketId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchTicketDetail(token, existingHeaderParams)
    }

    class AgentDetailCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val agentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchAgent(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token, report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.removeEmptyDepartment()

            repository
                .zdni
                .getAgent(
                    agentId = agentId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchAgent(token, existingHeaderParams)
    }

    class TaskDetailCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val taskId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTask(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token, report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.removeEmptyDepartment()

            repository
                .zdni
                .getTask(
                    taskId = taskId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchTask(token, existingHeaderParams)
    }

    /**
     * The feature-flag step mutates the caller's params before they are copied, so its result
     * reaches the query only through the putAll below.
     */
    class SearchCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val callback: ZDCallback,
        private val headerValue: String?,
        private val module: String?,
        private val searchString: String
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun searchAcrossEntities2(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.getFeatureFlags(headers)

            // HashMap.putAll overwrites existing keys, so anything in params with the same key as
            // the module or search string replaces the constructor value. For example, if module
            // is "tickets" and params also holds a module entry, the params entry wins.
            val queryParams = HashMap<String, Any?>().apply {
                module?.let { addModule(it) }
                addSearchString(searchString)
                putAll(params ?: hashMapOf())
                // Runs on the merged map, so an empty department from the caller's params is
                // handled after merging.
                removeEmptyDepartment()
            }

            repository
                .zdni
                .searchAcrossEntities(queryParams, headers)
                .enqueue(callback)

        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            searchAcrossEntities2(token, existingHeaderParams)
    }

    /**
     * The module here is non-null, so a "module" entry is always present unless params supplies
     * its own value for that key.
     */
    class ViewListCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val callback: ZDCallback,
        private val headerValue: String?,
        private val module: String
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchAllViews(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.getFeatureFlags(headers)

            val queryParams = HashMap<String, Any?>().apply {
                // Put before putAll, so a "module" key in params overrides this value.
                put("module", module)
                putAll(params ?: hashMapOf())
                removeEmptyDepartment()
            }

            repository
                .zdni
                .listAllView(queryParams, headers)
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchAllViews(token, existingHeaderParams)
    }

    class LayoutRulesCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val layoutId: String,
        private val callback: ZDCallback,
        private val headerValue: String?,
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchLayoutValidationRules(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.removeEmptyDepartment()

            repository
                .zdni
                .getLayoutValidationRules(
                    layoutId = layoutId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchLayoutValidationRules(token, existingHeaderParams)
    }

    class ContactFetchCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val contactId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchContact(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token, report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.removeEmptyDepartment()

            repository
                .zdni
                .getContact(
                    contactId = contactId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)

        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchContact(token, existingHeaderParams)
    }

    /**
     * Both steps below mutate the caller's map. The plain-text step runs first, while the map
     * still has its department entry.
     */
    class TicketCommentCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val commentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTicketComment(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            // Takes the freshly built headers, so it sees the current token's headers rather than
            // older ones.
            params?.skipPlainTextConversion(headers)
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getTicketComment(
                    ticketId = ticketId,
                    commentId = commentId,
                    params = params ?: hashMapOf(),
                    headers = headers
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            fetchTicketComment(token, existingHeaderParams)
    }

    /**
     * The file is checked when the call is invoked, not when it is constructed, so a file removed
     * in between is reported through the callback.
     */
    class AttachmentUploadCall(
        private val file: File,
        private val repository: DeskRepository,
        private val contactId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and uploads [file] if it exists. */
        fun uploadContactAttachment(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            // When the file is missing, nothing is sent and the callback gets one synchronous
            // failure.
            if (file.exists()) {
                val requestFile = RequestBody.create(
                    MediaType.parse(file.name), file
                )

                // The part goes under form field "file", with the file's own name as its filename.
                val uploadFile = MultipartBody.Part.createFormData(
                    "file",
                    file.name, requestFile
                )

                repository
                    .zdni
                    .createContactAttachment(
                        contactId = contactId,
                        file = uploadFile,
                        headerParams = headers
                    )
                    .enqueue(callback)
            } else {
                // The response is null because no request was made. Code 1000 and the message are
                // the only way callers can tell this case apart from a server error.
                callback.onFailure(
                    response = null,
                    error = ZDBaseException(
                        "File Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            uploadContactAttachment(token, existingHeaderParams)
    }

    /**
     * Mutates the caller's params in place. Null params become an empty map.
     */
    class DraftUpdateCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val draftId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun updateDraft(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?,
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.removeEmptyDepartment()

            repository
                .zdni
                .updateDraft(
                    ticketId = ticketId,
                    draftId = draftId,
                    headers = headers,
                    params = params ?: hashMapOf(),
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            updateDraft(token, existingHeaderParams)
    }

    /**
     * Same in-place params handling as the draft update: the department step changes the caller's
     * map, and null becomes an empty map.
     */
    class AttachmentUpdateCall(
        private val params: HashMap<String, Any?>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val attachmentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any?>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun updateAttachment(
            token: String,
            existingHeaderParams: HashMap<String, Any?>?
        ) {
            val headers = HashMap<String, Any?>().apply {
                addHeaderParams(
                    dynamicToken = token,
                    report = (existingHeaderParams as? HashMap<String, Any?>),
                    headerValue = headerValue
                )
            }

            params?.removeEmptyDepartment()

            repository
                .zdni
                .updateAttachment(
                    ticketId = ticketId,
                    attachmentId = attachmentId,
                    headers = headers,
                    params = params ?: hashMapOf()
                )
                .enqueue(callback)
        }

        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any?>?) =
            updateAttachment(token, existingHeaderParams)
    }

}
