/*
 * Pairs a successful response's body with its Retrofit Response.
 */
package com.zoho.desk.provider.callbacks

import retrofit2.Response

class ZDResult(
    val data: Any?,
    var response: Response<*>?
)
