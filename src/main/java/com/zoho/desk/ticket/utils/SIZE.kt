/*
 * Units of data size, declared in order from BYTE up to TB.
 */
package com.zoho.desk.ticket.utils

enum class SIZE {
    BYTE,
    KB,
    MB,
    GB,
    TB
}
