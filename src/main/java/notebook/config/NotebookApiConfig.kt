/*
 * Wraps a shared notebook API client and two note-card requests built on it. setConfig stores a
 * ZNApiConfig and passes it to RepositoryProvider.initialize; getApi then returns
 * RepositoryProvider, and only prints a warning when no config has been stored. ApiRequests
 * fetches the note-card network repository through getApi on each call and adapts its callbacks:
 * one converts the response text from ZNML to HTML, the other forwards the raw response or error.
 */
package notebook.config

import api.client.SuccessResponse
import api.response.ErrorResponse
import app.util.ZnmlConverter
import com.zoho.notebook_api_kit.RepositoryProvider
import com.zoho.notebook_api_kit.ZNApiConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import notebook.request.UpdateOrPushNoteRequest
import org.koin.core.error.KoinAppAlreadyStartedException

abstract class NotebookApiConfig {

    companion object {

        private var config: ZNApiConfig? = null

        // Keeps the latest emitted value
        private val configFlow = MutableSharedFlow<Any>(replay = 1)

        fun getApi(): RepositoryProvider {
            // A missing config is only reported on standard output; the provider is returned
            // anyway, so setConfig has to run first for it to be initialized.
            if (config == null) println("Property is not initialized")
            return RepositoryProvider
        }

        @Throws(KoinAppAlreadyStartedException::class)
        fun setConfig(config: ZNApiConfig) {
            // The config is stored before initialize runs, so getApi stops warning even if
            // initialize throws.
            this.config = config
            RepositoryProvider.initialize(config)
        }
    }

    object ApiRequests {
        suspend fun requestText(
            notebookId: String,
            notecardId: String,
            resultBlock: (String) -> Unit,
            errorBlock: () -> Unit
        ) {
            NotebookApiConfig.getApi().getNoteCardNetworkRepository()
                .setNoteCardPassword(notebookId, notecardId, "", { response: SuccessResponse ->
                    val data = response.response as String
                    // The cast assumes the response is a String; any other type throws
                    // ClassCastException inside the success callback.
                    resultBlock(ZnmlConverter.extractHtmlFromZnml(data))
                }, {
                    errorBlock()
                })
        }

        suspend fun requestWithPayload(
            notebookId: String,
            notecardId: String,
            payload: String,
            resultBlock: (Any?) -> Unit,
            errorBlock: (error: ErrorResponse?) -> Unit
        ) {
            NotebookApiConfig.getApi().getNoteCardNetworkRepository().updateNoteCard(
                notebookId,
                notecardId,
                payload,
                UpdateOrPushNoteRequest(),
                { response: SuccessResponse -> resultBlock(response.response) },
                { error: ErrorResponse -> errorBlock(error) })
        }
    }
}
