/*
 * Runs response parsing on a raw response string and reports any exception on the listener instead
 * of throwing, always returning the same listener. executeResponse hands the whole response to a
 * ResponseParserImpl. executeSheetMetaResponse walks a nested object for this workbook's resource
 * id and parses each sheet's metadata in turn.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle

import org.json.JSONObject

object ResponseExecutor {

    fun executeResponse(data: WorkbookData, listener: ParsingCompleteListener, iconSetStyleList: ArrayList<IconSetStyle>):ParsingCompleteListener{
        try {
            val response = JSONObject(data.response)
            val responseParser: ResponseParser = ResponseParserImpl(data.wb, data.rsid, iconSetStyleList, data.zuid)
            responseParser.setListener(listener)
            responseParser.parse(response)
            // A successful parse resets any earlier exception to null, so callers can check the
            // listener after each run.
            listener.setParsingException(null)
        }catch (e:Exception){
            listener.setParsingException(e)
        }
        return listener
    }

    fun executeSheetMetaResponse(data: WorkbookData, listener: ParsingCompleteListener, iconSetStyleList: ArrayList<IconSetStyle>):ParsingCompleteListener{
        try {
            val response = JSONObject(data.response)
            // Work starts only when the boolean at "43" is true and "23" is present; otherwise the
            // listener comes back unchanged, and its exception is not reset.
            if(response.has("43") && response.getBoolean("43") && response.has("23")){
                val indexResponse = response.getJSONObject("23").getJSONObject(data.wb.getResourceId())
                if (indexResponse.has("77")){
                    val sheetMetaDataResponse = indexResponse.getJSONObject("77")
                    val sheetMetaParser = SheetMetaParserImpl()
                    sheetMetaParser.setListener(listener)
                    val sheetIds = sheetMetaDataResponse.keys()
                    while (sheetIds.hasNext()) {
                        val sheetId = sheetIds.next()
                        val sheetMeta = sheetMetaDataResponse.getJSONObject(sheetId)
                        sheetMetaParser.parseSheetMeta(sheetMeta, data.wb, data.wb.getSheet(sheetId),data.zuid,data.rsid,iconSetStyleList)
                    }
                    // This runs only after every sheet has parsed; an exception in the loop skips
                    // it and is recorded on the listener instead.
                    sheetMetaParser.onComplete()
                }
            }
        }catch (e:Exception){
            listener.setParsingException(e)
        }
        return listener
    }


}
