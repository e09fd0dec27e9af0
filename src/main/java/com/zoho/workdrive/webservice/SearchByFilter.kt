/*
 * Lists search scopes: everything, names only, or file contents.
 */
package com.zoho.workdrive.webservice

enum class SearchByFilter {
    ALL,
    FILESORFOLDERNAMES,
    FILECONTENTS
}
