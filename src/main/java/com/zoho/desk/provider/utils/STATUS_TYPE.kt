/*
 * Maps status constants to display-cased strings, e.g. ONHOLD to "On Hold".
 */
package com.zoho.desk.provider.utils

enum class STATUS_TYPE(val type: String) {
    OPEN("Open"),
    CLOSED("Closed"),
    ONHOLD("On Hold")
}
