/*
 * Gson-mapped mail template record where keys missing from the JSON keep empty or false defaults.
 * Flags, templateName, folderId and folderName are publicly writable, templateId is read-only
 * outside, and the rest stay private.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class MailTemplate {
    @SerializedName("defaultTemplate")
    var defaultTemplate: Boolean = false

    @SerializedName("portalTemplate")
    var portalTemplate: Boolean = false

    /**
     * Kotlin names the accessors for an is-prefixed property isFlag() and setFlag(), while Gson
     * binds the field to the isFlag key.
     */
    @SerializedName("isFlag")
    var isFlag: Boolean = false

    @SerializedName("templateId")
    var templateId: String = ""
        private set

    @SerializedName("templateName")
    var templateName: String = ""

    @SerializedName("recordType")
    private var recordType: String = ""

    @SerializedName("folderId")
    var folderId: String = ""

    @SerializedName("fromId")
    private var fromId: String = ""

    @SerializedName("replyToAddr")
    private var replyToAddr: String = ""

    @SerializedName("subject")
    private var subject: String = ""

    @SerializedName("body")
    private var body: String = ""

    @SerializedName("category")
    private var category: String = ""

    @SerializedName("folderName")
    var folderName: String = ""
}
