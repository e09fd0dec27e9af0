/*
 * Lists ticket sharing access levels, each with its string type; FULL_ACCESS maps to "READ_WRITE".
 */
package com.zoho.desk.provider.utils

enum class ZDTicketSharedPermissions(val type: String) {
    FULL_ACCESS("READ_WRITE"),
    RESTRICTED_ACCESS("RESTRICTED_ACCESS"),
    READ_ONLY("READ_ONLY");
}
