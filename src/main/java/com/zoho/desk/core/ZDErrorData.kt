/*
 * Carries an error's message text and its numeric error code together.
 */
package com.zoho.desk.core

data class ZDErrorData(var message: String, var errorCode: Int)
