/*
 * Holds publishing settings: organization-wide or not, host, hidden sheet chrome, and edit and
 * download rights; of the flags with defaults, only hideFormulas defaults to true.
 */
package com.zoho.sheet.android.data.workbook.range.type

data class Publish(var isOrgPublish:Boolean,val host:String?,var hideGridLines:Boolean = false,var hideHeaders:Boolean = false,
                   var hideFormulaBar:Boolean = false,var hideFormulas:Boolean = true,var allowEdit:Boolean=false,
                   var allowDownload:Boolean=false,var publishedBy : String?=null,var publishedViews : String?=null){

    /**
     * Leaves out host, allowDownload, publishedBy and publishedViews, though data-class equality
     * still compares them.
     */
    override fun toString(): String {
        return "Publish(isOrgPublish:$isOrgPublish;hideGridLines:$hideGridLines;hideHeaders:$hideHeaders;" +
                "hideFormulaBar:$hideFormulaBar ;hideFormulas :$hideFormulas ; allowEdit:$allowEdit)"
    }
}
