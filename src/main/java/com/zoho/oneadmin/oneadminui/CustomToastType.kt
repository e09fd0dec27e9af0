/*
 * Names the two kinds of custom toast: success and error.
 */
package com.zoho.oneadmin.oneadminui

enum class CustomToastType {
    SUCCESS, ERROR
}
