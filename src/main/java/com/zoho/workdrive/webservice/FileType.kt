/*
 * Lists the two file kinds, each with a string key, implementing Type.
 */
package com.zoho.workdrive.webservice

enum class FileType(val key: String) : Type {
    PDF("pdf"), IMAGE("image")
}
