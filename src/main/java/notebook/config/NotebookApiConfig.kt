package notebook.config

import api.client.SuccessResponse
import api.response.ErrorResponse
import app.util.NoteMarkupConverter
import com.zoho.notebook_api_kit.GalreRaConfig
import com.zoho.notebook_api_kit.RepositoryProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import notebook.request.UpdateOrPushNoteRequest
import repository.RepositoryException

abstract class NotebookApiConfig {

    companion object {

        private var config: GalreRaConfig? = null

        // Keeps the latest emitted value
        private val configFlow = MutableSharedFlow<Any>(replay = 1)

        /**
         * This returns the provider even when configure was never called, and only prints a
         * message.
         */
        fun getApi(): RepositoryProvider {
            if (config == null) println("Property is not initialized")
            return RepositoryProvider
        }

        @Throws(RepositoryException::class)
        fun configure(config: GalreRaConfig) {
            // The config is stored before initialize, so it stays set even if initialize throws
            // RepositoryException.
            this.config = config
            RepositoryProvider.initialize(config)
        }
    }

    object ApiRequests {
        suspend fun requestText(
            placeId: String,
            uuid: String,
            onSuccess: (String) -> Unit,
            onComplete: () -> Unit
        ) {
            // onComplete runs only from the second callback and is not called after onSuccess.
            NotebookApiConfig.getApi().getNoteCardNetworkRepository()
                .fetchText(placeId, uuid, "", { response: SuccessResponse ->
                    val data = response.response as String
                    onSuccess(NoteMarkupConverter.extractHtml(data))
                }, {
                    onComplete()
                })
        }

        suspend fun requestWithPayload(
            placeId: String,
            uuid: String,
            payload: String,
            onSuccess: (Any?) -> Unit,
            onError: (error: ErrorResponse?) -> Unit
        ) {
            // A new UpdateOrPushNoteRequest is built on every call.
            NotebookApiConfig.getApi().getNoteCardNetworkRepository().fetchWithPayload(
                placeId,
                uuid,
                payload,
                UpdateOrPushNoteRequest(),
                { response: SuccessResponse -> onSuccess(response.response) },
                { error: ErrorResponse -> onError(error) })
        }
    }
}
