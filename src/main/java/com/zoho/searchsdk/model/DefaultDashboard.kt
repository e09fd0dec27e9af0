/*
 * Plain holder for a default dashboard's name, image and color resource ids, description, services
 * array and type.
 */
package com.zoho.searchsdk.model

import org.json.JSONArray

class DefaultDashboard {
    var name: String? = null
    var imageResourceID: Int? = null
    var bgColorResourceID: Int? = null
    var iconColorResourceID: Int? = null
    var description: String? = null
    var services: JSONArray? = null
    var type: String? = null
}
