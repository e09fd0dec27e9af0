/*
 * Lists the ten file-type choices a search filter can take, ALL included.
 */
package com.zoho.workdrive.webservice

enum class SearchFileTypeFilter {
    ALL,
    FOLDERS,
    DOCUMENTS,
    SPREADSHEETS,
    PRESENTATIONS,
    PDF,
    IMAGES,
    AUDIOS,
    VIDEOS,
    BOOKMARKS

}
