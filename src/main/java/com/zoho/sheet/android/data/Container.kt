/*
 * Keeps a process-wide map from each rid to a triple of rsid, zuid and remoteZuid, and sends
 * WorkbookData to one of two ResponseExecutor entry points.
 */
package com.zoho.sheet.android.data

import com.zoho.sheet.android.data.parser.ParsingCompleteListener
import com.zoho.sheet.android.data.parser.ResponseExecutor
import com.zoho.sheet.android.data.parser.WorkbookData
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle

object Container {

    @JvmStatic
    fun clear(rid : String){
        workbookInfo.remove(rid)
    }

    @JvmStatic
    fun clearAll(){
        // Assigns a new empty map instead of clearing the old one, so code that kept a reference
        // to the earlier map still sees its entries.
        workbookInfo = hashMapOf()
    }

    @JvmStatic
    fun parseWorkbookData(workbookData: WorkbookData, parsingCompleteListener: ParsingCompleteListener, iconSetStyleList: ArrayList<IconSetStyle>):ParsingCompleteListener {
       var parsingCompleteListener = parsingCompleteListener
        // The listener the chosen executor returns replaces the one passed in, so callers must use
        // the return value.
        if(workbookData.parseSheetMeta){
            parsingCompleteListener =  ResponseExecutor.executeSheetMetaResponse(workbookData, parsingCompleteListener, iconSetStyleList)
        }
        else{
            parsingCompleteListener =  ResponseExecutor.executeResponse(workbookData, parsingCompleteListener,iconSetStyleList)
        }
        return  parsingCompleteListener
    }


   var workbookInfo =  hashMapOf<String,Triple<String?,String?,String?>>()

    @JvmStatic
    fun setWorkbookInfo(rid:String, rsid:String?, zuid:String?, remoteZuid:String?){
        workbookInfo.put(rid, Triple(rsid,zuid,remoteZuid))
    }

}
