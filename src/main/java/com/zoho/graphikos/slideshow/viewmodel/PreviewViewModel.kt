/*
 * Loads a slide document from a network source or an offline archive and publishes the outcome as
 * a PreviewState through a StateFlow. fetchDocument is the only public entry point: it launches a
 * coroutine on the injected dispatcher and chooses a loader from the FileSource value. The network
 * loaders pass the Retrofit response to handleResponse, which parses a protobuf DocumentData on
 * success or maps a JSON error code to an ErrorState. The offline loader unpacks the archive into
 * a directory and reads document.dat from it. The unpacked directory is recorded in filePath and
 * deleted when the ViewModel is cleared.
 */
package com.zoho.graphikos.slideshow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preview.FileSource
import app.preview.PreviewState
import app.preview.ViewState
import app.theme.apply.DocumentUtils
import app.theme.apply.SlideDefaults
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.protobuf.InvalidProtocolBufferException
import com.zoho.graphikos.slideshow.model.ErrorCode
import com.zoho.show.datahandler.DocumentDataProtos
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ResponseBody
import repository.NetworkRepository2
import retrofit2.Response
import slideshow.DocumentErrorResponse
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.zip.ZipInputStream

class PreviewViewModel(
    private val networkRepository: NetworkRepository2,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * unzip sets this to the extraction directory before it writes anything, so onCleared can
     * delete even a partial extraction; it stays null when no offline document was unpacked.
     */
    private var filePath: String? = null

    // Shared flow for DocumentResponse
    private val mutableStateFlow = MutableStateFlow<PreviewState>(PreviewState.IdleState)
    /**
     * Read-only view for collectors; it starts at IdleState and holds only the latest state.
     */
    val documentResponseState: StateFlow<PreviewState> = mutableStateFlow.asStateFlow()

    /**
     * Blocking file IO that runs on the dispatcher chosen in fetchDocument. It emits SuccessState
     * when document.dat parses and CollapsedState for a protobuf parse failure. It emits
     * HiddenState when unzip throws, when document.dat is missing, or when any other exception
     * occurs.
     */
    private fun fetchOfflineDocument(filePath: String, parentDir: String) {
        var documentResponse: PreviewState

        // A failed unzip emits HiddenState and returns without reading document.dat.
        try {
            unzip(parentDir, filePath)
        } catch (e: Exception) {
            documentResponse = PreviewState.ErrorState(ViewState.HiddenState)
            mutableStateFlow.value = documentResponse
            return
        }

        // unzip writes every entry whose name ends in .dat as document.dat, so this fixed name
        // finds the extracted data.
        val documentDataFile = File(parentDir, "document.dat")
        if (documentDataFile.exists()) {
            val fileInputStream = FileInputStream(documentDataFile)
            val fileContent = ByteArray(fileInputStream.available())
            fileInputStream.read(fileContent)
            fileInputStream.close()
            try {
                val documentDataBuilder =
                    DocumentDataProtos.DocumentData.parseFrom(fileContent).toBuilder()
                // An empty docInfo is replaced with a JSON object holding a fresh random
                // RESOURCE_ID, so each such load gets a different id; a non-empty docInfo is kept
                // unchanged.
                if (documentDataBuilder.docInfo == "") {
                    val docInfoData = JsonObject()
                    docInfoData.addProperty("RESOURCE_ID", UUID.randomUUID().toString())
                    documentDataBuilder.docInfo = docInfoData.toString()
                }
                val documentData = documentDataBuilder.build()
                documentResponse = PreviewState.SuccessState(documentData)
                mutableStateFlow.value = documentResponse
                return
            } catch (e: InvalidProtocolBufferException) {
                documentResponse = PreviewState.ErrorState(ViewState.CollapsedState)
                mutableStateFlow.value = documentResponse
            } catch (e: Exception) {
                documentResponse = PreviewState.ErrorState(ViewState.HiddenState)
                mutableStateFlow.value = documentResponse
            }
        } else {
            documentResponse = PreviewState.ErrorState(ViewState.HiddenState)
            mutableStateFlow.value = documentResponse
        }

    }

    /**
     * Sends the request with the service name from SlideDefaults; unlike the private and public
     * loaders, it emits no LoadingState first.
     */
    private suspend fun fetchPPTDocument(
        rid: String,
        service: String,
    ) {
        val documentResponseBody = networkRepository.getPptDocument(rid, service)
        handleResponse(documentResponseBody)
    }



    private suspend fun fetchPrivateDocument(rid: String) {
        mutableStateFlow.emit(PreviewState.LoadingState)
        val documentResponseBody = networkRepository.getPrivateDocument(rid)
        handleResponse(documentResponseBody)
    }


    private suspend fun fetchPublicDocument(rid: String) {
        mutableStateFlow.emit(PreviewState.LoadingState)
        val documentResponseBody = networkRepository.getPublicDocument(rid)
        handleResponse(documentResponseBody)
    }

    /**
     * On a successful response, the body is closed by use after parsing, and a null parse result
     * becomes HiddenState. Otherwise the error body is read as a JSON DocumentErrorResponse and
     * its code is mapped: TRASHED_ERROR to DismissedState, PERMISSON_DENIED to ExpandedState,
     * INTERNAL_SERVER_ERROR to UnlockedState, and all other codes to HiddenState.
     */
    private suspend fun handleResponse(responseBody: Response<ResponseBody>) {

        if (responseBody.isSuccessful) {
            val body = responseBody.body()!!
            val documentData = body.use { parseDocument(it.byteStream()) }

            if (documentData != null) {
                mutableStateFlow.emit(PreviewState.SuccessState(documentData))
            } else {
                mutableStateFlow.emit(PreviewState.ErrorState(ViewState.HiddenState))
            }
            return
        }
        // If the error body is absent, Gson returns null for a null string, so reading
        // errorResponse.response throws and the catch emits CollapsedState; malformed JSON ends
        // the same way.
        try {
            val gson = Gson()
            val errorResponse = gson.fromJson(
                responseBody.errorBody()?.string(),
                DocumentErrorResponse::class.java
            )
            val errorCode = errorResponse.response.error.code
            when (errorCode) {
                ErrorCode.TRASHED_ERROR -> mutableStateFlow.emit(PreviewState.ErrorState(ViewState.DismissedState))
                ErrorCode.PERMISSON_DENIED -> mutableStateFlow.emit(PreviewState.ErrorState(ViewState.ExpandedState))
                ErrorCode.INTERNAL_SERVER_ERROR -> mutableStateFlow.emit(PreviewState.ErrorState(ViewState.UnlockedState))
                ErrorCode.DEFAULT_ERROR -> mutableStateFlow.emit(PreviewState.ErrorState(ViewState.HiddenState))
                else -> mutableStateFlow.emit(PreviewState.ErrorState(ViewState.HiddenState))
            }

        } catch (e: Exception) {
            mutableStateFlow.value = PreviewState.ErrorState(ViewState.CollapsedState)
        }
    }

    /**
     * Applies DocumentUtils.buildSlideOrdering to a builder copy before building. On failure it
     * sets CollapsedState directly and returns whatever was parsed: null if parseFrom threw, so
     * the caller then replaces CollapsedState with HiddenState, or the unordered message if a
     * later step threw, which the caller emits as SuccessState.
     */
    private fun parseDocument(byteStream: InputStream): DocumentDataProtos.DocumentData? {
        var documentData: DocumentDataProtos.DocumentData? = null
        try {
            documentData = DocumentDataProtos.DocumentData.parseFrom(byteStream)
            val documentDataBuilder = documentData.toBuilder()
            DocumentUtils.buildSlideOrdering(documentDataBuilder)
            return documentDataBuilder.build()
        } catch (e: Exception) {
            mutableStateFlow.value = PreviewState.ErrorState(ViewState.CollapsedState)
            return documentData
        }
    }

    @Throws(IOException::class)
    private fun unzip(parentDir: String, zipFilePath: String) {
        val file = File(zipFilePath)
        // Clears any earlier extraction so old files cannot mix with the new archive's contents.
        File(parentDir).deleteRecursively()
        filePath = parentDir
        val targetDirPath = File(parentDir).canonicalPath
        val fis = FileInputStream(file)
        ZipInputStream(fis).use { zis ->
            var zipEntry = zis.nextEntry
            while (zipEntry != null) {
                // Several .dat entries all map to document.dat, and each later entry overwrites
                // the earlier one.
                val newFile = File(parentDir, if (zipEntry.name.endsWith(".dat")) "document.dat" else zipEntry.name)
                // Reject entries that would resolve outside the target directory
                val newFilePath = newFile.canonicalPath
                // Appending the separator stops a sibling path such as /x/doc2 from passing as a
                // child of /x/doc.
                if (newFilePath != targetDirPath && !newFilePath.startsWith(targetDirPath + File.separator)) {
                    throw IOException("Zip entry is outside the target directory: ${zipEntry.name}")
                }
                if (zipEntry.isDirectory) {
                    newFile.mkdirs()
                } else {
                    // Parent directories are created here because a file entry can come before its
                    // directory entry, or have none.
                    newFile.parentFile?.mkdirs()
                    FileOutputStream(newFile).use { fos ->
                        zis.copyTo(fos)
                    }
                }
                zipEntry = zis.nextEntry
            }
            zis.closeEntry()
        }

        // Media files are moved to the root, named by the part before the first "_"
        val mediaDir = File(parentDir, "media")
        if (mediaDir.exists()) {
            // Each media file is copied to the root under the text before its first "_", so
            // image1_ab.png becomes image1. copyTo does not overwrite, so two names that share a
            // prefix throw FileAlreadyExistsException, and the offline loader reports HiddenState.
            mediaDir.listFiles()?.forEach { sourceFile ->
                val newFileName = sourceFile.name.substringBefore("_")
                val destinationFile = File(parentDir, newFileName)
                sourceFile.copyTo(destinationFile)
            }
            mediaDir.deleteRecursively()
        } else {
            // Without a media folder, root files other than directories and .dat files are renamed
            // in place the same way; the result of renameTo is not checked.
            File(parentDir).listFiles()?.forEach { file ->
                if (!file.isDirectory && !file.name.endsWith(".dat")) {
                    val newFileName = file.name.substringBefore("_")
                    file.renameTo(File(parentDir, newFileName))
                }
            }
        }
    }

    /**
     * Each call launches a separate coroutine, so overlapping calls all write to the same flow and
     * the last emission wins.
     */
    fun fetchDocument(rid: String, documentType: FileSource) {
        viewModelScope.launch(dispatcher) {
            when (documentType) {
                FileSource.UnknownSource -> fetchPrivateDocument(rid)
                FileSource.PendingSource -> fetchPublicDocument(rid)
                FileSource.NoSource ->
                    fetchPPTDocument(
                        rid,
                        SlideDefaults.service
                    )
                is FileSource.OfflineSource -> {
                    fetchOfflineDocument(documentType.filePath, documentType.parentDir)
                }
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Deletes the extracted directory recorded by unzip; the network loaders leave filePath
        // unset.
        filePath?.let { File(it).deleteRecursively() }
    }


}
