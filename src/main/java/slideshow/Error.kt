/*
 * Gson model pairing an error code with a message; the defaults let it be built with no arguments.
 */
package slideshow

import com.google.gson.annotations.SerializedName
import com.zoho.graphikos.slideshow.model.ErrorCode

data class Error(
        @SerializedName("code")
        val code: ErrorCode = ErrorCode.DEFAULT_ERROR,
        @SerializedName("message")
        val message: String = "")
