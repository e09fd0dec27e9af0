/*
 * Gson-mapped model of a single task's full detail, extending ZDSearch so it also carries that
 * class's properties. Compared with ZDTask, it adds custom-field maps and makes most properties
 * non-null, with empty-string defaults when a key is absent.
 */
package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.search.ZDSearch

open class ZDTasksDetail:ZDSearch() {
    @SerializedName("category")
    var category: String?=null
    /**
     * Values are typed Any, so Gson fills them with whatever it parses, such as strings, doubles
     * or nested maps.
     */
    @SerializedName("cf")
    var cf: HashMap<String, Any>?=null
    /**
     * Read separately from cf under the older key; the deprecation points callers to cf.
     */
    @Deprecated("This property will be deprecated soon", replaceWith = ReplaceWith("cf"))
    @SerializedName("customFields")
    var customFields: HashMap<String, Any>?=null
    @SerializedName("isCommented")
    var isCommented: Boolean = false
    @SerializedName("ticketId")
    var ticketId: String?=null
    @SerializedName("departmentId")
    var departmentId: String=""
    @SerializedName("subject")
    var subject: String=""
    @SerializedName("dueDate")
    var dueDate: String=""
    @SerializedName("ownerId")
    var ownerId: String=""
    /**
     * Starts as an empty summary, so callers get a non-null object when the key is missing.
     */
    @SerializedName("ticket")
    var ticket: ZDTaskTicketsDetail=ZDTaskTicketsDetail()
    @SerializedName("status")
    var status: String=""
    @SerializedName("priority")
    var priority: String=""
    @SerializedName("description")
    var description: String=""
    @SerializedName("createdTime")
    var createdTime: String=""
    @SerializedName("modifiedTime")
    var modifiedTime: String=""
    @SerializedName("creatorId")
    var creatorId: String=""
    @SerializedName("completedTime")
    var completedTime: String=""
    @SerializedName("id")
    var id: String=""
}
