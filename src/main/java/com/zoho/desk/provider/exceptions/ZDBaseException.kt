/*
 * Carries a message, a numeric error code, a desk error string and an optional cause in one
 * exception.
 */
package com.zoho.desk.provider.exceptions

open class ZDBaseException(detail : String, errorCode : Int, deskErrorCode : String, cause: Throwable?) : Exception(detail, cause) {

    var details : String = detail
    var errorCode : Int = errorCode
    var deskErrorCode : String = deskErrorCode
    var root : Throwable? = cause


    /**
     * A missing cause is printed as "null" in the root part of the text.
     */
    override fun toString(): String {
        return "details: " + details + ", errorCode: " + errorCode + ", deskErrorCode: " + deskErrorCode + ", root: " + root
    }
}
