package app.network3

import api.client.JsonConfigurer
import api.client.ResponseProcessor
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
import vn.r_2
import yk.n_2
import yk.s_2
import yk.u_2

/** Multipart form part names. */
private const val PART_ATTACHMENT = "attachment"
/**
 * Both strings are sent as the multipart part names in applyUpdateBody, so renaming either changes
 * what the form carries.
 */
private const val PART_JSON_STRING = "JSONString"

/**
 * Note card requests of the notebook API.
 */
class NoteCardRepository(
    httpClient: dk.c_2,
    znApiConfig: ZNApiConfig
) : BaseNotebookClient(znApiConfig, httpClient), NoteCardNetworkRepository {

    // Request setup helpers used inside the request lambdas.
    private fun applyPassword(password: String, request: tk.c_2) = parameters {
        // An empty password skips the call, so no "password" key is set at all rather than an
        // empty one.
        if (password.isNotEmpty()) tk.j_2.b(request, "password", password)
    }

    /**
     * The list query used by getNotesByViewType, where only limit, sort column, view type, offset
     * and extra entries come from the caller.
     */
    private fun applyListQuery(
        limit: Int, sortColumn: String, viewType: String, offset: Int,
        extraParams: HashMap<String, String>, request: tk.c_2
    ) = parameters {
        tk.j_2.b(request, "limit", limit)
        tk.j_2.b(request, "sort_column", sortColumn)
        tk.j_2.b(request, "view_type", viewType)
        // save_state, smart_details and favorite are always true here, and callers cannot turn
        // them off through this helper.
        tk.j_2.b(request, "save_state", true)
        tk.j_2.b(request, "offset", offset)
        tk.j_2.b(request, "smart_details", true)
        tk.j_2.b(request, "favorite", true)
        // Caller entries are applied after the fixed keys, one call per entry. An empty map adds
        // nothing.
        extraParams.forEach { (k, v) -> tk.j_2.b(request, k, v) }
    }

    /**
     * Unlike applyListQuery, every flag here comes from the caller, and include_share takes the
     * place of favorite.
     */
    private fun applyFilterQuery(
        limit: Int, sortColumn: String, viewType: String, saveState: Boolean, offset: Int,
        smartDetails: Boolean, includeShare: Boolean, extraParams: HashMap<String, String>,
        request: tk.c_2
    ) = parameters {
        tk.j_2.b(request, "limit", limit)
        tk.j_2.b(request, "sort_column", sortColumn)
        tk.j_2.b(request, "view_type", viewType)
        tk.j_2.b(request, "save_state", saveState)
        tk.j_2.b(request, "offset", offset)
        tk.j_2.b(request, "smart_details", smartDetails)
        tk.j_2.b(request, "include_share", includeShare)
        extraParams.forEach { (k, v) -> tk.j_2.b(request, k, v) }
    }

    private fun applyCardQuery(
        limit: Int, offset: Int, sortColumn: String, favorite: Boolean, reminderResources: Boolean,
        noteTypes: String, request: tk.c_2
    ) = parameters {
        tk.j_2.b(request, "limit", limit)
        tk.j_2.b(request, "offset", offset)
        tk.j_2.b(request, "sort_column", sortColumn)
        // False flags and an empty noteTypes are left out entirely instead of being sent as false
        // or "".
        if (favorite) tk.j_2.b(request, "favorite", favorite)
        if (reminderResources) tk.j_2.b(request, "reminder_resources", reminderResources)
        if (noteTypes.isNotEmpty()) tk.j_2.b(request, "note_types", noteTypes)
    }

    private fun applyCardsQuery(
        limit: Int, viewType: String, sortColumn: String, saveState: Boolean?, prefetch: Boolean,
        offset: Int, request: tk.c_2
    ) = parameters {
        tk.j_2.b(request, "limit", limit)
        tk.j_2.b(request, "view_type", viewType)
        tk.j_2.b(request, "sort_column", sortColumn)
        // saveState is nullable and is passed on as given, with no null check in this helper.
        tk.j_2.b(request, "save_state", saveState)
        tk.j_2.b(request, "prefetch", prefetch)
        tk.j_2.b(request, "offset", offset)
    }

    /**
     * `request` here is the request being built. The XML text of the note arrives as `xml`.
     */
    private fun applyUpdateBody(
        xml: String, jsonPayload: String, request: tk.c_2
    ) {
        // Multipart body: the XML content and the JSON request, each part with its own content type.
        request.k(uk.m_2(uk.j_2.h { form ->
            val xmlHeaders = n_2(0, 1, null)
            xmlHeaders.e(s_2.a.h(), "text/xml")
            form.a(PART_ATTACHMENT, xml, xmlHeaders.q())
            val jsonHeaders = n_2(0, 1, null)
            jsonHeaders.e(s_2.a.h(), "text/json")
            form.a(PART_JSON_STRING, jsonPayload, jsonHeaders.q())
        }, null, null, 6, null))
        request.l(null)
    }

    override suspend fun getNotesInNoteBookSharedToMe(
        noteBookID: String,
        limit: Int,
        offset: Int,
        sortColumn: String,
        favorite: Boolean,
        reminderResources: Boolean,
        noteType: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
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
            val latencyMs = (response.d().d() - response.c().d())
            val data = when (response) {
                is DecryptedResponse -> {
                    // A decrypted response is read as text and parsed with JsonConfigurer. Any
                    // parse failure is rethrown as IllegalArgumentException naming the target type
                    // and keeping the cause, and the outer catch then passes it to ErrorHandler.
                    val decryptedJson = response.readText()
                    try {
                        r_2.b(null, JsonConfigurer, 1, null).d(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    // If typeOf throws, null is passed and only the KClass describes the target
                    // type. A result of another type makes the cast throw ClassCastException,
                    // which also ends in onError.
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.F().a(ll.a_2(NoteCardListResponse::class, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                result = data,
                statusCode = response.e().f0(),
                headers = response.a(),
                responseTime = u_2.c(response),
                latencyInMs = latencyMs,
                true,
                100,
            )
            // onSuccess runs inside the try, so an exception thrown by the callback itself is
            // routed to onError as well.
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    override suspend fun getNotesByViewType(
        limit: Int,
        sortColumn: String,
        viewType: String,
        offset: Int,
        extraParams: HashMap<String, String>,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        try {
            // getNotesByViewType and getAllNotes use the same path and differ only in which query
            // helper fills the request.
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
            val latencyMs = (response.d().d() - response.c().d())
            // Same decoding rules as in getNotesInNoteBookSharedToMe: parse failures become
            // IllegalArgumentException and reach onError.
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        r_2.b(null, JsonConfigurer, 1, null).d(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.F().a(ll.a_2(NoteCardListResponse::class, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                result = data,
                statusCode = response.e().f0(),
                headers = response.a(),
                responseTime = u_2.c(response),
                latencyInMs = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    override suspend fun updateNoteCard(
        noteBookId: String,
        noteCardId: String,
        request: String,
        noteCardUpdateOrPushRequest: UpdateOrPushNoteRequest,
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val path = "notebooks/$noteBookId/notecards/$noteCardId"
            // jsonString is built before putMethod is called, so an exception here reaches onError
            // with no request made.
            val jsonString = vn.a_2.d.c(UpdateOrPushNoteRequest.serializer(), noteCardUpdateOrPushRequest)
            val response = putMethod(
                path = path,
            ) {
                // The `request` parameter of updateNoteCard is the XML part of the form, while
                // `this` is the request being built.
                applyUpdateBody(xml = request, jsonPayload = jsonString, request = this)
            }
            val latencyMs = (response.d().d() - response.c().d())
            // The response is decoded as a single ZNNoteCard, not a list, with the same failure
            // rules as the list calls.
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        r_2.b(null, JsonConfigurer, 1, null).d(ZNNoteCard.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<ZNNoteCard>() } catch (ignored: Throwable) { null }
                    response.F().a(ll.a_2(ZNNoteCard::class, type)) as ZNNoteCard
                }
            }
            val success = SuccessResponse(
                result = data,
                statusCode = response.e().f0(),
                headers = response.a(),
                responseTime = u_2.c(response),
                latencyInMs = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

    override suspend fun getAllNotes(
        limit: Int,
        sortColumn: String,
        viewType: String,
        saveState: Boolean,
        offset: Int,
        smart_details: Boolean,
        includeShare: Boolean,
        extraParams: HashMap<String, String>,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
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
            val latencyMs = (response.d().d() - response.c().d())
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        r_2.b(null, JsonConfigurer, 1, null).d(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.F().a(ll.a_2(NoteCardListResponse::class, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                result = data,
                statusCode = response.e().f0(),
                headers = response.a(),
                responseTime = u_2.c(response),
                latencyInMs = latencyMs,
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
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        val path = "notebooks/$noteBookId/notecards/$noteCardId"
        try {
            // With ResponseType.STRING the body is not decoded in this method.
            // ResponseProcessor.handleUpload receives the raw response together with onSuccess.
            val response = getMethod(
                path = path,
                responseType = ResponseType.STRING,
            ) { applyPassword(password = password, request = this) }
            ResponseProcessor.handleUpload(
                response = response,
                onSuccess = onSuccess
            )
        } catch (exception: Exception) {
            // Only exceptions from the request or from handleUpload reach here. Building the path
            // cannot fail into onError because it sits outside the try.
            ErrorHandler.handle(exception, onError)
        }
    }

    override suspend fun getNotesSorted(
        noteBookId: String,
        limit: Int,
        sortColumn: String,
        viewType: String,
        saveState: Boolean?,
        prefetch: Boolean,
        extraParams: HashMap<String, String>,
        offset: Int,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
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
            }
            val latencyMs = (response.d().d() - response.c().d())
            // Decoding follows the same rules as the other list calls, so a bad body reaches
            // onError, not onSuccess.
            val data = when (response) {
                is DecryptedResponse -> {
                    val decryptedJson = response.readText()
                    try {
                        r_2.b(null, JsonConfigurer, 1, null).d(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    val type = try { typeOf<NoteCardListResponse>() } catch (ignored: Throwable) { null }
                    response.F().a(ll.a_2(NoteCardListResponse::class, type)) as NoteCardListResponse
                }
            }
            val success = SuccessResponse(
                result = data,
                statusCode = response.e().f0(),
                headers = response.a(),
                responseTime = u_2.c(response),
                latencyInMs = latencyMs,
                true,
                100,
            )
            onSuccess(success)
        } catch (exception: Exception) {
            ErrorHandler.handle(exception, onError)
        }
    }

}
