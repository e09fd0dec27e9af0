/*
 * Holds a response body with its status, headers, timing and transfer state; -1 marks a status or
 * time that was not set.
 */
package api.client

import io.ktor.http.Headers
import io.ktor.http.ContentType

data class SuccessResponse(
    val response:Any?,
    val status: Int=-1,
    val headers: Headers= Headers.Empty,
    val contentType: ContentType?= ContentType.Any,
    val timeTaken:Long=-1,
    val isTransferCompleted:Boolean=false,
    val progress:Int=0,
    val tempFilePath: String?=null,
    val contentLength:Long?=null
)
