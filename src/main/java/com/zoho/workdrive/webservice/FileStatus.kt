/*
 * Maps each file state to its integer code: 1, 4, 51, 61.
 */
package com.zoho.workdrive.webservice

enum class FileStatus(val code: Int) {
    Active(1), Draft(4), Trash(51), Delete(61)
}
