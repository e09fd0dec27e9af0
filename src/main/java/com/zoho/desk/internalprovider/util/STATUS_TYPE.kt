/*
 * Pairs each of three ticket statuses with its label string.
 */
package com.zoho.desk.internalprovider.util

enum class STATUS_TYPE(val type: String) {
    OPEN("Open"),
    CLOSED("Closed"),
    ONHOLD("On Hold")
}
