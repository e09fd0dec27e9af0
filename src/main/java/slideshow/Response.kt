/*
 * Gson model holding an error and a uri, both defaulted.
 */
package slideshow

import com.google.gson.annotations.SerializedName

data class Response(
        @SerializedName("error")
        val error: Error = Error(),
        @SerializedName("uri")
        val uri: String = "")
