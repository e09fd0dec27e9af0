/*
 * Pairs an untyped payload with a nullable ZDBaseException; both are mutable.
 */
package com.zoho.desk.ticket.utils

import com.zoho.desk.provider.exceptions.ZDBaseException

data class Result(
        var data: Any?,
        var exception: ZDBaseException?
)
