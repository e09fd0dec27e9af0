/*
 * Holds time tracking create, view, delete and edit flags, which are all false until they are set.
 */
package com.zoho.desk.provider.utils

class ZDTimeTrackingPermission {
    var create: Boolean = false
    var view: Boolean = false
    var delete: Boolean = false
    var edit: Boolean = false
}
