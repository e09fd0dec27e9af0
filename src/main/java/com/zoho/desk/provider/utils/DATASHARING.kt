/*
 * Maps each data-sharing level to its lowercase, space-separated string form.
 */
package com.zoho.desk.provider.utils

enum class DATASHARING(val type: String) {
    PRIVATE("private"),
    PUBLIC_READ_ONLY("public read only"),
    PUBLIC("public")
}
