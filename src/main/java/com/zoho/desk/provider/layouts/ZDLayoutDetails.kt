package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

/**
 * Inherits every ZDLayouts field and adds the layout's sections.
 */
open class ZDLayoutDetails : ZDLayouts() {

    /** List of objects that contains section details for the specified ticket layout.*/
    @SerializedName("sections")
    var sections : ArrayList<ZDTicketsSections> = arrayListOf()

}
