/*
 * Pairs a mutable string key with a string value; both are required.
 */
package com.zoho.welvevel.admin.models

data class AdvanceSettingsTimeValue(
    var key: String,
    var value: String
)
