/*
 * Gson model holding one replacedContent string, read-only outside and empty by default.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class ReplacedContent {
    @SerializedName("replacedContent")
    public var replacedContent: String = ""
        private set
}
