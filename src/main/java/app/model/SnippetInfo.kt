/*
 * Gson model of a snippet whose id and word are readable outside; expandedContent stays private.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class SnippetInfo {
    @SerializedName("snippetId")
    var snippetId: String = ""
        private set

    @SerializedName("snippetWord")
    var snippetWord: String = ""
        private set

    @SerializedName("expandedContent")
    private var expandedContent: String = ""
}
