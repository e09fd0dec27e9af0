/*
 * Pairs each share input field's type code with its field value.
 */
package com.zoho.workdrive.webservice.constants

enum class ExternalShareInputField(val type: String, val value: String) {
    Name("TEXT", "name"),
    Phone("PHONE", "Phone"),
    Email("EMAIL_ID", "Email")
}
