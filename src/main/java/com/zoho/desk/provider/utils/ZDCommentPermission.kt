/*
 * Holds mutable edit and delete flags, both false until set.
 */
package com.zoho.desk.provider.utils

class ZDCommentPermission{
    var edit: Boolean = false
    var delete: Boolean = false
}
