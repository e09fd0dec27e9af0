/*
 * Enumerates four plain API status values with no attached data.
 */
package com.zoho.desk.provider.utils

enum class ZDAPIStatus {
    NONE,
    RUNNING,
    SUCCESS,
    FAILED
}
