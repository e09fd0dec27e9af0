/*
 * Gson request body that describes a new user: identity, organization ids, dates, apps, licenses,
 * custom fields and password settings. All fields are nullable and start as null, except the two
 * Boolean flags, which start as false and have is-prefixed getter functions.
 */
package com.zoho.welvevel.admin.models.request

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.EmailTest
import com.zoho.welvevel.admin.models.Password
import com.zoho.welvevel.admin.models.response.CustomFieldRequest

class NewAddUser {

    @SerializedName("apps")
    var apps : List<AssignAppRequest> ?= null

    /**
     * Unlike most keys here, this JSON key is camelCase.
     */
    @SerializedName("customFields")
    var customFields : List<CustomFieldRequest> ?= null

    @SerializedName("date_of_birth")
    var dateOfBirth : String?= null

    @SerializedName("date_of_joining")
    var dateOfJoining : String ?=null

    @SerializedName("department_id")
    var departmentId : String ?=null

    @SerializedName("designation_id")
    var designationId : String ?= null

    var emails : List<EmailTest> ?= null

    @SerializedName("employee_id")
    var employeeId : String ?= null

    @SerializedName("first_name")
    var firstName : String ?= null

    @SerializedName("generate_password")
    var generatePassword : Boolean = false

    @SerializedName("notify_mail")
    var notifyMail : Boolean = false

    @SerializedName("last_name")
    var lastName : String ?= null

    @SerializedName("licenses")
    var licenses : List<AddOnReq>?=null

    /**
     * Nullable, unlike the two flags below and above, so it can stay unset instead of false.
     */
    @SerializedName("is_light_user")
    var lightUser : Boolean?=null

    @SerializedName("password")
    var password : Password ?= null

    @SerializedName("reporting_to")
    var reportingTo : String ?= null

    @SerializedName("work_location")
    var workLocation : String ?= null

    /**
     * Returns the same value as the generatePassword property.
     */
    fun isGeneratePassword() : Boolean = generatePassword

    fun isNotifyMail() : Boolean = notifyMail
}
