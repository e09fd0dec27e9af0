/*
 * Implements the note-card network calls as suspend functions that report through onSuccess and
 * onError callbacks instead of returning values. Each public method builds a path and passes a
 * request-configuring lambda to the inherited getMethod or putMethod. Inside that lambda, one of
 * the private apply helpers fills in the query parameters or the multipart body, using the
 * lambda's receiver as request. The response is decoded from decrypted text when it is a
 * DecryptedResponse, or otherwise through Ktor's typed body, then wrapped in a SuccessResponse and
 * passed to onSuccess. Any Exception along the way, including decode failures, goes to
 * ErrorHandler.handle with onError; setNoteCardPassword instead passes the raw response to
 * handleUpload.
 */
package app.network3

import api.response.ErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import api.client.JsonConfigurer
import api.client.handleUpload
import api.client.SuccessResponse
import api.response.NoteCardListResponse
import api.response.ZNNoteCard
import app.galrera.setup.BaseNotebookClient
import app.net.decrypt.DecryptedResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.repo.NoteCardNetworkRepository
import errors.ErrorHandler
import io.ktor.http.parameters
import kotlin.reflect.typeOf
import notebook.request.UpdateOrPushNoteRequest

/** Multipart form part names. */
private const val PART_ATTACHMENT = "attachment"
private const val PART_JSON_STRING = "JSONString"

/**
 * Note card requests of the notebook API.
 */
class NoteCardRepository(
    httpClient: HttpClient,
    znApiConfig: ZNApiConfig
) : BaseNotebookClient(znApiConfig, httpClient), NoteCardNetworkRepository {

    // Request setup helpers used inside the request lambdas.
    private fun applyPassword(password: String, request: HttpRequestBuilder) = parameters {
        // The parameter is added directly to the request; an empty password sends no password
        // parameter at all, so the query carries only what the rest of the request sets.
        if (password.isNotEmpty()) request.parameter("password", password)
    }

    /**
     * Query for the all-notecards listing: save_state, smart_details and favorite are always sent
     * as true regardless of the caller, and only limit, sort column, view type and offset vary.
     */
    private fun applyListQuery(
        limit: Int, sortColumn: String, viewType: String, offset: Int,
        extraParams: HashMap<*, *>, request: HttpRequestBuilder
    ) = parameters {
        request.parameter("limit", limit)
        request.parameter("sort_column", sortColumn)
        request.parameter("view_type", viewType)
        request.parameter("save_state", true)
        request.parameter("offset", offset)
        request.parameter("smart_details", true)
        request.parameter("favorite", true)
        // Extra entries are appended after the fixed ones with keys stringified via toString;
        // Ktor's parameter appends rather than replaces, so an extra "limit" key yields two limit
        // values, and a null value adds nothing.
        extraParams.forEach { (k, v) -> request.parameter(k.toString(), v) }
    }

    /**
     * Same shape as applyListQuery, but save_state and smart_details come from the caller,
     * include_share is added, and favorite is never sent.
     */
    private fun applyFilterQuery(
        limit: Int, sortColumn: String, viewType: String, saveState: Boolean, offset: Int,
        smartDetails: Boolean, includeShare: Boolean, extraParams: HashMap<*, *>,
        request: HttpRequestBuilder
    ) = parameters {
        request.parameter("limit", limit)
        request.parameter("sort_column", sortColumn)
        request.parameter("view_type", viewType)
        request.parameter("save_state", saveState)
        request.parameter("offset", offset)
        request.parameter("smart_details", smartDetails)
        request.parameter("include_share", includeShare)
        extraParams.forEach { (k, v) -> request.parameter(k.toString(), v) }
    }

    /**
     * Flags are sent only when set: favorite=false or reminderResources=false omits the key
     * entirely, and an empty noteTypes omits note_types, so the server sees only the filters the
     * caller turned on.
     */
    private fun applyCardQuery(
        limit: Int, offset: Int, sortColumn: String, favorite: Boolean, reminderResources: Boolean,
        noteTypes: String, request: HttpRequestBuilder
    ) = parameters {
        request.parameter("limit", limit)
        request.parameter("offset", offset)
        request.parameter("sort_column", sortColumn)
        if (favorite) request.parameter("favorite", favorite)
        if (reminderResources) request.parameter("reminder_resources", reminderResources)
        if (noteTypes.isNotEmpty()) request.parameter("note_types", noteTypes)
    }

    /**
     * Unlike the other helpers this takes no extra map; getNotesSorted appends its extraParams
     * itself inside the same lambda.
     */
    private fun applyCardsQuery(
        limit: Int, viewType: String, sortColumn: String, saveState: Boolean?, prefetch: Boolean,
        offset: Int, request: HttpRequestBuilder
    ) = parameters {
        request.parameter("limit", limit)
        request.parameter("view_type", viewType)
        request.parameter("sort_column", sortColumn)
        // saveState is nullable; with Ktor's parameter a null value adds no save_state key, while
        // true or false is sent as text.
        request.parameter("save_state", saveState)
        request.parameter("prefetch", prefetch)
        request.parameter("offset", offset)
    }

    /**
     * Writes the body of a note-card update: the caller's XML string goes in the attachment part
     * and the already-encoded JSON in the JSONString part.
     */
    private fun applyUpdateBody(
        xml: String, jsonPayload: String, request: HttpRequestBuilder
    ) {
        // Multipart body: the XML content and the JSON request, each part with its own content type.
        request.setBody(MultiPartFormDataContent(formData {
            val xmlHeaders = HeadersBuilder()
            xmlHeaders.append(HttpHeaders.ContentType, "text/xml")
            // Each part gets its own header set so the XML part is labelled text/xml and the JSON
            // part text/json independently of the request's own content type.
            append(PART_ATTACHMENT, xml, xmlHeaders.build())
            val jsonHeaders = HeadersBuilder()
            jsonHeaders.append(HttpHeaders.ContentType, "text/json")
            append(PART_JSON_STRING, jsonPayload, jsonHeaders.build())
        }))
    }

    /**
     * Lists note cards of a notebook shared with the current user; noteBookID is inserted into the
     * path unescaped, and the card filters come from applyCardQuery.
     */
    override suspend fun getNotesInNoteBookSharedToMe(
        noteBookID: String,
        limit: Int,
        offset: Int,
        sortColumn: String,
        favorite: Boolean,
        reminderResources: Boolean,
        noteType: String,
        onSuccess: suspend (SuccessResponse) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = getMethod(
                path = "share/notebooks/$noteBookID",
            ) {
                applyCardQuery(
                    limit = limit,
                    offset = offset,
                    sortColumn = sortColumn,
                    favorite = favorite,
                    reminderResources = reminderResources,
                    noteTypes = noteType,
                    request = this,
                )
            }
            // Elapsed time in milliseconds from the two Ktor timestamps, e.g. request stamped at
            // 1000 and response at 1250 gives 250, stored as timeTaken.
            val latencyMs = (response.responseTime.timestamp - response.requestTime.timestamp)
            // A DecryptedResponse is read as text and parsed here; any other response type goes
            // through Ktor's content negotiation for the same target class.
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        // A fresh Json instance is built from JsonConfigurer on each call, so
                        // parsing rules here follow that configurer rather than the client's own
                        // serializer.
                        Json(builderAction = JsonConfigurer).decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        // A parse failure is rethrown with the target class name and the original
                        // message, then caught by the outer catch and routed to onError like any
                        // network error.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    // If reflection cannot produce a KType, null is passed and TypeInfo falls back
                    // to the KClass and Java class alone.
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.call.body(TypeInfo(NoteCardListResponse::class, NoteCardListResponse::class.java, type)) as NoteCardListResponse
                }
            }
            // The last two arguments are passed positionally as true and 100; status, headers and
            // content type are copied straight from the HTTP response.
            val success = SuccessResponse(
                response = data,
                status = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                timeTaken = latencyMs,
                true,
                100,
            )
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // handed to ErrorHandler and reaches onError.
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    /**
     * Uses the same endpoint as getAllNotes but with the fixed flags of applyListQuery, so the two
     * differ only in which query keys are sent.
     */
    override suspend fun getNotesByViewType(
        limit: Int,
        sortColumn: String,
        viewType: String,
        offset: Int,
        extraParams: HashMap<*, *>,
        onSuccess: suspend (SuccessResponse) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            val response = getMethod(
                path = "notebooks/allnotecards",
            ) {
                applyListQuery(
                    limit = limit,
                    sortColumn = sortColumn,
                    viewType = viewType,
                    offset = offset,
                    extraParams = extraParams,
                    request = this,
                )
            }
            val latencyMs = (response.responseTime.timestamp - response.requestTime.timestamp)
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        Json(builderAction = JsonConfigurer).decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.call.body(TypeInfo(NoteCardListResponse::class, NoteCardListResponse::class.java, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                response = data,
                status = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                timeTaken = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    /**
     * Sends a PUT whose multipart body carries the raw XML from request and the JSON form of
     * noteCardUpdateOrPushRequest, and decodes a single ZNNoteCard instead of a list.
     */
    override suspend fun updateNoteCard(
        noteBookId: String,
        noteCardId: String,
        request: String,
        noteCardUpdateOrPushRequest: UpdateOrPushNoteRequest,
        onSuccess: suspend (SuccessResponse) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val path = "notebooks/$noteBookId/notecards/$noteCardId"
            // Encoding uses the default Json instance, not JsonConfigurer, so the request JSON
            // follows default serialization settings while the response is parsed with the
            // configured ones.
            val jsonString = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), noteCardUpdateOrPushRequest)
            val response = putMethod(
                path = path,
            ) {
                applyUpdateBody(xml = request, jsonPayload = jsonString, request = this)
            }
            val latencyMs = (response.responseTime.timestamp - response.requestTime.timestamp)
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        Json(builderAction = JsonConfigurer).decodeFromString(ZNNoteCard.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<ZNNoteCard>() } catch (ignored: Throwable) { null }
                    // The typed body is read as one ZNNoteCard; a mismatched response shape fails
                    // here and is reported through onError.
                    response.call.body(TypeInfo(ZNNoteCard::class, ZNNoteCard::class.java, type)) as ZNNoteCard
                }
            }
            val success = SuccessResponse(
                response = data,
                status = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                timeTaken = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    /**
     * The smart_details parameter name is passed on to applyFilterQuery as smartDetails;
     * include_share and the extra map are sent alongside the standard listing keys.
     */
    override suspend fun getAllNotes(
        limit: Int,
        sortColumn: String,
        viewType: String,
        saveState: Boolean,
        offset: Int,
        smart_details: Boolean,
        includeShare: Boolean,
        extraParams: HashMap<*, *>,
        onSuccess: suspend (SuccessResponse) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = getMethod(
                path = "notebooks/allnotecards",
            ) {
                applyFilterQuery(
                    limit = limit,
                    sortColumn = sortColumn,
                    viewType = viewType,
                    saveState = saveState,
                    offset = offset,
                    smartDetails = smart_details,
                    includeShare = includeShare,
                    extraParams = extraParams,
                    request = this,
                )
            }
            val latencyMs = (response.responseTime.timestamp - response.requestTime.timestamp)
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        Json(builderAction = JsonConfigurer).decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.call.body(TypeInfo(NoteCardListResponse::class, NoteCardListResponse::class.java, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                response = data,
                status = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                timeTaken = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    override suspend fun setNoteCardPassword(
        noteBookId: String,
        noteCardId: String,
        password: String,
        onSuccess: suspend (SuccessResponse) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        // The path is built before the try block; string interpolation cannot throw here, so
        // errors still all come from the request or handleUpload.
        val path = "notebooks/$noteBookId/notecards/$noteCardId"
        try {
            // Requested with ResponseType.STRING, and the password, if non-empty, is sent as a
            // query parameter rather than in a body.
            val response = getMethod(
                path = path,
                responseType = ResponseType.STRING,
            ) { applyPassword(password = password, request = this) }
            // No SuccessResponse is built here; the response and onSuccess are handed to
            // handleUpload, which decides what is delivered to the callback.
            handleUpload(
                handshakeResponse = response,
                block = onSuccess
            )
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    /**
     * Lists the cards of one notebook; extraParams is declared before offset here, unlike the
     * other listing calls, so callers using positional arguments must follow this order.
     */
    override suspend fun getNotesSorted(
        noteBookId: String,
        limit: Int,
        sortColumn: String,
        viewType: String,
        saveState: Boolean?,
        prefetch: Boolean,
        extraParams: HashMap<*, *>,
        offset: Int,
        onSuccess: suspend (SuccessResponse) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val path = "notebooks/$noteBookId/notecards"
            val response = getMethod(
                path = path,
            ) {
                applyCardsQuery(
                    limit = limit,
                    viewType = viewType,
                    sortColumn = sortColumn,
                    saveState = saveState,
                    prefetch = prefetch,
                    offset = offset,
                    request = this,
                )
                // Runs after applyCardsQuery, so extra keys are appended after the standard ones
                // and a repeated key such as offset ends up sent twice.
                extraParams.forEach { (k, v) -> this.parameter(k.toString(), v) }
            }
            val latencyMs = (response.responseTime.timestamp - response.requestTime.timestamp)
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        Json(builderAction = JsonConfigurer).decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.call.body(TypeInfo(NoteCardListResponse::class, NoteCardListResponse::class.java, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                response = data,
                status = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                timeTaken = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

}
