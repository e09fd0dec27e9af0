package app.network3

import api.client.JsonConfigurer
import api.client.SuccessResponse
import app.galrera.setup.BaseNotebookClient
import app.net.decrypt.DecryptedResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import errors.ErrorHandler
import io.ktor.http.ParametersBuilder
import io.ktor.http.parameters
import ll.a_2
import api.response.ReminderListModel
import tk.j_2
import vn.r_2
import yk.u_2
import kotlin.reflect.typeOf

/**
 * Fetches reminder pages, across all notes or for one note card; results and errors reach the
 * caller only through the two callbacks.
 */
class ReminderNetworkRepositoryImpl(
    httpClient: dk.c_2,
    znApiConfig: ZNApiConfig
) : BaseNotebookClient(znApiConfig, httpClient), ReminderNetworkRepository {

    override suspend fun getReminders(
        offset: Int,
        limit: Int,
        queryParams: HashMap<String, String>,
        onSuccess: suspend (model: SuccessResponse<ReminderListModel>) -> Unit,
        onFailure: suspend (e: Exception) -> Unit
    ) {
        // Failures from the request, from decoding and from onSuccess itself all land in this
        // catch and go to ErrorHandler with onFailure.
        try {
            val response = getMethod(
                path = "reminders",
                block = {
                    configureReminderRequest(offset, limit, queryParams, this)
                }
            )
            handleReminderResponse(response, onSuccess)
        } catch (e: Exception) {
            ErrorHandler.handleError(e, onFailure)
        }
    }

    private fun configureReminderRequest(
        offset: Int,
        limit: Int,
        queryParams: HashMap<String, String>,
        requestBuilder: tk.c_2
    ) {
        // The query parameters are set on the request builder itself, not on the built parameters
        parameters {
            appendPagingParameters(requestBuilder, offset, limit, queryParams, this)
        }
    }

    override suspend fun getNoteCardReminders(
        offset: Int,
        limit: Int,
        noteBookId: String,
        noteCardId: String,
        queryParams: HashMap<String, String>,
        onSuccess: suspend (model: SuccessResponse<ReminderListModel>) -> Unit,
        onFailure: suspend (e: Exception) -> Unit
    ) {
        try {
            // Both ids go into the path as given, so an empty id leaves an empty path segment.
            val path = "notebooks/$noteBookId/notecards/$noteCardId/reminders"
            val response = getMethod(
                path = path,
                block = {
                    configureNotecardReminderRequest(offset, limit, queryParams, this)
                }
            )
            handleReminderResponse(response, onSuccess)
        } catch (e: Exception) {
            ErrorHandler.handleError(e, onFailure)
        }
    }

    private fun configureNotecardReminderRequest(
        offset: Int,
        limit: Int,
        queryParams: HashMap<String, String>,
        requestBuilder: tk.c_2
    ) {
        // The query parameters are set on the request builder itself, not on the built parameters
        parameters {
            appendNotecardPagingParameters(requestBuilder, offset, limit, queryParams, this)
        }
    }

    private fun appendPagingParameters(requestBuilder: tk.c_2, offset: Int, limit: Int, queryParams: HashMap<String, String>, ParametersBuilder: ParametersBuilder) {
        j_2.b(requestBuilder, "offset", offset)
        j_2.b(requestBuilder, "limit", limit)
        // Extra parameters come after offset and limit. Their keys are not filtered, and HashMap
        // iteration gives them no fixed order.
        queryParams.forEach { (key, value) ->
            j_2.b(requestBuilder, key, value)
        }
    }

    private fun appendNotecardPagingParameters(requestBuilder: tk.c_2, offset: Int, limit: Int, queryParams: HashMap<String, String>, parametersBuilder: ParametersBuilder) {
        j_2.b(requestBuilder, "offset", offset)
        j_2.b(requestBuilder, "limit", limit)
        queryParams.forEach { (key, value) ->
            j_2.b(requestBuilder, key, value)
        }
    }

    private fun decodeReminders(decryptedJson: String): ReminderListModel {
        return try {
            val json = r_2.b(builderAction = JsonConfigurer::configureJson)
            json.d(ReminderListModel.serializer(), decryptedJson)
        } catch (e: Exception) {
            // Any decoding error is rethrown as IllegalArgumentException with the original as its
            // cause, so a bad payload always surfaces as this one exception type.
            throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}", e)
        }
    }

    private suspend fun handleReminderResponse(response: vk.c_2, onSuccess: suspend (SuccessResponse<ReminderListModel>) -> Unit) {
        val networkTime = response.d().d() - response.c().d()

        val reminderModel: ReminderListModel = when (response) {
            // Decrypted responses hand back the JSON text, which is decoded here
            is DecryptedResponse -> decodeReminders(response.readText())
            else -> response.F().a(
                a_2(
                    ReminderListModel::class,
                    kotlin.runCatching { typeOf<ReminderListModel>() }.getOrNull()
                )
            ) as ReminderListModel
        }

        val successResponse = SuccessResponse(
            model = reminderModel,
            responseCode = response.e().f0(),
            headers = response.a(),
            responseTime = u_2.c(response),
            totalTime = networkTime,
            isEncrypted = true,
            responseSize = 100
        )
        onSuccess(successResponse)
    }
}
