/*
 * Extension functions on HashMap that fill request header and parameter maps under fixed key
 * names. addHeaderParams builds on addAuthorization and then adds the org id, while the other add
 * functions each put one value under its key. skipPlainTextConversion and getFeatureFlags move an
 * entry out of a params map into a header map, so they must run before the params map is used.
 */
package com.zoho.desk.provider.utils

import deskconfig.DomainConfig
import java.util.ArrayList
import java.util.HashMap

private const val ORG_ID = "orgId"
private const val AUTHORIZATION = "Authorization"

private const val SEARCH_STRING = "searchStr"
private const val STATUS = "status"
private const val OWNER_ID = "ownerId"
private const val FROM = "from"
private const val LIMIT = "limit"
private const val SKIP_PLAIN_TEXT_CONVERSION = "skipPlainTextConversion"
private const val DEPARTMENT_ID = "departmentId"
private const val MODULE = "module"
private const val VIEW_ID = "viewId"
private const val ACCOUNT_ID = "accountId"
private const val ATTACHMENT_IDS = "attachmentIds"
private const val FEATURE_FLAG = "featureFlags"

fun HashMap<String, in Any>.addHeaderParams(
    oAuthToken: String,
    deviceIDMDMHeader: Map<String, *>?,
    orgId: String?
) {
    addAuthorization(oAuthToken, deviceIDMDMHeader)
    // A null orgId leaves the key absent, and PayLoadEncryptionInterceptor then looks for the id
    // in the URL path.
    orgId?.let { put(ORG_ID, it) }
}

fun HashMap<String, in Any>.addAuthorization(
    oAuthToken: String,
    deviceIDMDMHeader: Map<String, *>?
) {
    put(AUTHORIZATION, oAuthToken)
    put("User-Agent", DomainConfig.getInstance().getUA())
    put("x-zoho-service", DomainConfig.getInstance().getServiceName())
    // Null values are skipped, and device entries go in after the fixed headers, so a device key
    // such as "User-Agent" replaces the value set above.
    deviceIDMDMHeader?.forEach { (key, value) -> if (value != null) put(key, value) }
}


//search String
fun HashMap<String, in Any>.addSearchString(module: String) {
    put(SEARCH_STRING, module)
}

fun HashMap<String, in Any>.addStatus(status: String) {
    put(STATUS, status)
}

fun HashMap<String, in Any>.addOwnerId(ownerId: String) {
    put(OWNER_ID, ownerId)
}

fun HashMap<String, in Any>.addFrom(from: Int) {
    put(FROM, from)
}

//Moves the skipPlainTextConversion flag from the params into the header params
fun HashMap<String, in Any>.skipPlainTextConversion(headerParam: HashMap<String, in Any>) {
    if (this.containsKey(SKIP_PLAIN_TEXT_CONVERSION)) {
        // A key present with a null value is copied as an empty string, and the key is still
        // removed from the params.
        headerParam[SKIP_PLAIN_TEXT_CONVERSION] = this[SKIP_PLAIN_TEXT_CONVERSION] ?: ""
        this.remove(SKIP_PLAIN_TEXT_CONVERSION)
    }
}

fun HashMap<String, in Any>.addDepartment(departmentId: String) {
    put(DEPARTMENT_ID, departmentId)
}

fun HashMap<String, in Any>.addModule(module: String) {
    put(MODULE, module)
}

fun HashMap<String, in Any>.addLimit(limit: Int) {
    put(LIMIT, limit)
}

//We never expect null
fun HashMap<String, in Any>.addView(viewId: String) {
    put(VIEW_ID, viewId)
}

fun HashMap<String, in Any>.addAccount(accountId: String) {
    put(ACCOUNT_ID, accountId)
}

fun HashMap<String, in Any>.addAttachments(attachmentList: ArrayList<String>) {
       put(ATTACHMENT_IDS, attachmentList)
}

fun HashMap<String, in Any>.removeEmptyDepartment() {
    // Only a value whose string form is empty is removed; a null value prints as "null" and stays.
    if (this.containsKey(DEPARTMENT_ID) && this[DEPARTMENT_ID].toString().isEmpty()) {
        this.remove(DEPARTMENT_ID)
    }
}

//Moves the featureFlags entry from the params into the header params
fun HashMap<String, in Any>.getFeatureFlags(headerParam: HashMap<String, in Any>) {
    if (this.containsKey(FEATURE_FLAG)) {
        headerParam[FEATURE_FLAG] = this[FEATURE_FLAG] ?: ""
        this.remove(FEATURE_FLAG)
    }
}
