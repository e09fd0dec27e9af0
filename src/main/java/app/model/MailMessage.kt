/*
 * Gson-mapped message with subject and body; only body is readable outside the class.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class MailMessage {
    @SerializedName("subject")
    private var subject: String = ""
    @SerializedName("body")
    var body: String = ""
        private set
}
