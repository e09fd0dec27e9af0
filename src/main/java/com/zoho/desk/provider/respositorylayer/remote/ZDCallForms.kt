package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addAuthorization
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desk.provider.utils.removeEmptyDepartment
import com.zoho.desk.provider.utils.skipPlainTextConversion
import retrofit2.Call
import retrofit2.Callback

/*
 * The forms in which the repository and its actions call the request helpers: a callback that
 * takes any body, the token check with a (token, headers) action or call object, and the header
 * helpers as plain functions or with the call classes' parameter names.
 */

@Suppress("UNCHECKED_CAST")
internal fun <T> Call<T>.enqueue(callback: ZDCallback) = enqueue(callback as Callback<T>)

internal fun oAuthTokenCheck(callback: ZDCallback, action: (String, HashMap<String, String>) -> Unit) =
    oAuthTokenCheck(callback, body = action)

/** A call object: any (token, header params) function, whatever map type it declares. */
@JvmName("oAuthTokenCheckCall")
@Suppress("UNCHECKED_CAST")
internal fun oAuthTokenCheck(callback: ZDCallback, call: (String, Nothing?) -> Unit) =
    oAuthTokenCheck(callback, body = call as (String, HashMap<String, String>) -> Unit)

internal fun addHeaderParams(args: HashMap<String, in Any>, token: String, deviceIDMDMHeader: Map<String, *>?, orgId: String?) =
    args.addHeaderParams(token, deviceIDMDMHeader, orgId)


internal fun addAuthorization(args: HashMap<String, in Any>, token: String, deviceIDMDMHeader: Map<String, *>?) =
    args.addAuthorization(token, deviceIDMDMHeader)

internal fun removeEmptyDepartment(params: HashMap<String, in Any>) = params.removeEmptyDepartment()

internal fun getFeatureFlags(params: HashMap<String, in Any>, headers: HashMap<String, in Any>) = params.getFeatureFlags(headers)

internal fun skipPlainTextConversion(params: HashMap<String, in Any>, headers: HashMap<String, in Any>) = params.skipPlainTextConversion(headers)


internal fun addDepartment(params: HashMap<String, in Any>, departmentId: String) = params.addDepartment(departmentId)
