/*
 * Gson model of an error body holding one Response, which has defaults.
 */
package slideshow

import com.google.gson.annotations.SerializedName

data class DocumentErrorResponse(
        @SerializedName("response")
        val response: Response = Response())
