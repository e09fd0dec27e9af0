package app.network3

import app.galrera.setup.BaseNotebookClient
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.ResourceNetworkRepository
import errors.ErrorHandler
import handshake.HandshakeResponse
import http.HttpClient
import io.ktor.utils.io.ByteReadChannel
import progress.onDownloadProgress
import request.RequestBuilder
import request.header
import api.client.ResponseProcessor
import api.client.SuccessResponse

class ResourceNetwork(httpClient: HttpClient, znApiConfig: ZNApiConfig) : BaseNotebookClient(znApiConfig, httpClient),
    ResourceNetworkRepository {

    // Sets the thumbnail size header and reports download progress to onDownload.
    private fun prepareDownload(device: String, onDownload: suspend (result: SuccessResponse) -> Unit, builder: RequestBuilder) {
        // The caller's size argument is sent as the "size" request header; here it is named
        // device.
        builder.header("size", device)
        // Progress updates carry an empty channel, never partial content.
        val thdContent = ByteReadChannel.Empty
        // Holds the byte count from the previous callback, so calculateProgress can compare
        // previous and current counts.
        var progressLong = 0L
        builder.onDownloadProgress { progress, total ->
            val percentage = ResponseProcessor.calculateProgress(progressLong, progress, total ?: 0L)
            // A result of -1 means no update is sent to onDownload.
            if(percentage != -1) {
                val downloadedOb = SuccessResponse(fileContent = thdContent, isCompleted = false, progress = percentage)
                onDownload(downloadedOb)
            }
            progressLong = progress
        }
    }

    override suspend fun downloadResource(notebookId: String, noteCardId: String, resourceId: String, size: String, onDownload: suspend (result: SuccessResponse) -> Unit, onError: (errorCode: SuccessResponse, message: String?) -> Unit) {
        val apiEndPoint = "notebooks/$notebookId/notecards/$noteCardId/resources/$resourceId/thumbnail"
        try {
            val response:HandshakeResponse = request(apiEndPoint) {
                prepareDownload(size, onDownload, this)
            }
            ResponseProcessor.handleDownload(response, onDownload)
        } catch (error: Exception) {
            ErrorHandler.handleError(error, onError)
        }
    }
}
