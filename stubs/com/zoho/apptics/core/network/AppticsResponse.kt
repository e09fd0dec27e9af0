package com.zoho.apptics.core.network

/**
 * Stand-in (analytics SDK core, outside code): the analytics server's answer to one sync request,
 * as the sync steps read it.
 */
class AppticsResponse(val statusCode: StatusCodes) {

    val isSuccess: Boolean
        get() = statusCode == StatusCodes.SUCCESS

    enum class StatusCodes {
        SUCCESS, FAILURE, UNKNOWN_HOST
    }
}
