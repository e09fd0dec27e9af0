/*
 * Share kinds with key strings, marked by the Type interface.
 */
package com.zoho.workdrive.webservice.constants

enum class ExternalShareType(val key: String) : Type {
    Custom("custom"),
    Download("download")
}
