/*
 * Callback that takes an integer error code and a message string.
 */
package com.zoho.desk.core

interface ZDErrorOnLoginInterface {
    fun onLoginError(errorCode: Int, errorMessage: String)
}
