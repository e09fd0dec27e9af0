/*
 * Sink contract that Logger forwards sanitised messages to; tag and throwable may be null.
 */
package com.zoho.work.drive.kit.core.utils

interface LoggerInterface {
    fun verbose(message: String, tag: String? = null)
    fun debug(message: String, tag: String? = null)
    fun info(message: String, tag: String? = null)
    fun warning(message: String, tag: String? = null)
    fun error(message: String, tag: String? = null, throwable: Throwable? = null)
}
