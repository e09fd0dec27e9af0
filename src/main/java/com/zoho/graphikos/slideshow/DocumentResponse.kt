/*
 * Models the states of a document load: not started, loading, parsed document data, or an error
 * with its type.
 */
package com.zoho.graphikos.slideshow

import com.zoho.show.datahandler.DocumentDataProtos

sealed class DocumentResponse {
    object Initial : DocumentResponse()
    object Loading : DocumentResponse()
    data class Success(val documentData: DocumentDataProtos.DocumentData) : DocumentResponse()
    data class Error(val errorType: ErrorType) : DocumentResponse()
}
