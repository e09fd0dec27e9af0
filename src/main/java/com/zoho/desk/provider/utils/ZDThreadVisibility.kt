/*
 * Two visibility levels, each carrying its lowercase string form in value.
 */
package com.zoho.desk.provider.utils

enum class ZDThreadVisibility(val value: String) {
    PUBLIC("public"),
    PRIVATE("private"),
}
