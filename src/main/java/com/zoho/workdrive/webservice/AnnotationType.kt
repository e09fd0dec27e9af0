/*
 * Enumerates the two annotation kinds, each with a lowercase string key.
 */
package com.zoho.workdrive.webservice

enum class AnnotationType(val key: String): Type {
    Region("region"),
    Text("text")
}
