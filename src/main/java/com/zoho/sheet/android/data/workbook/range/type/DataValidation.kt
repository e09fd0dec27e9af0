/*
 * Holds validation settings: a validated flag, message and help text, and an optional list, range,
 * sheet, formula range and sort flag.
 */
package com.zoho.sheet.android.data.workbook.range.type

data class DataValidation(
        var dataValidated: Boolean = false,
        var messageType: String? = null,
        var messageContent:String? = null,
        var helpText:String? = null,
        var validDataList:ArrayList<String>? = null,
        var validDataRange:String? = null,
        var sheetName:String? = null,
        var isFormulaRange:Boolean = false,
        var isSortedAscending:Boolean = false,
        var formulaRange:String?=null){

        /**
         * Sets only the message fields. List, range, sheet and formula range stay null, and both
         * flags stay false.
         */
        constructor(
                dataValidated: Boolean,
                messageType: String?,
                messageContent:String? ,
                helpText:String?
        ) : this(dataValidated, messageType,messageContent,helpText,null,null,null,false,false,null)
}
