/*
 * Gson-mapped model of one task as it appears in a task list, each property bound to its JSON key
 * by @SerializedName. When a key is absent, the property keeps its initializer: null for the first
 * group, false for isCommented, and an empty string for the rest. The nested ticket summary is
 * read into ZDTaskTicketsDetail.
 */
package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

open class ZDTask {
    @SerializedName("category")
    var category: String?=null
    @SerializedName("completedTime")
    var completedTime: String?=null
    @SerializedName("description")
    var description: String?=null
    @SerializedName("dueDate")
    var dueDate: String?=null
    @SerializedName("isCommented")
    var isCommented: Boolean = false
    @SerializedName("ticket")
    var ticket: ZDTaskTicketsDetail?=null
    @SerializedName("ticketId")
    var ticketId: String?=null
    /**
     * From here on the properties are non-null and fall back to an empty string.
     */
    @SerializedName("departmentId")
    var departmentId: String="";
    @SerializedName("subject")
    var subject: String="";
    @SerializedName("ownerId")
    var ownerId: String="";
    @SerializedName("creatorId")
    var creatorId: String="";
    @SerializedName("status")
    var status: String="";
    @SerializedName("priority")
    var priority: String="";
    @SerializedName("createdTime")
    var createdTime: String="";
    @SerializedName("modifiedTime")
    var modifiedTime: String="";
    @SerializedName("id")
    var id: String="";
}
