/*
 * Gson-mapped mail folder record: each SerializedName gives its JSON key, missing keys keep the
 * empty or false defaults, and outside code can read only folderId and folderName.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class MailFolder2 {
    @SerializedName("defaultTemplateFolder")
    private var defaultTemplateFolder: Boolean = false

    @SerializedName("folderId")
    var folderId: String = ""
        private set

    @SerializedName("folderName")
    var folderName: String = ""
        private set

    @SerializedName("folderDesc")
    private var folderDesc: String = ""

    /**
     * The JSON key deptId binds to departId and createdBy to createBy below, so the annotation,
     * not the property name, fixes the wire key.
     */
    @SerializedName("deptId")
    private var departId: String = ""

    @SerializedName("createdBy")
    private var createBy: String = ""

    @SerializedName("createdOn")
    private var createdOn: String = ""

    @SerializedName("modifiedBy")
    private var modifiedBy: String = ""

    @SerializedName("modifiedOn")
    private var modifiedOn: String = ""

    @SerializedName("category")
    private var category: String = ""
}
