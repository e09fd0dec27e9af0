/*
 * Turns one ActionObject into a locally applied preview of a cell edit. init copies the resource
 * id, ranges and action code from the action object and pushes them into the injected
 * RequestParameters. parse then classifies the action and reads that parameter map. Data actions
 * fill cellContent and a URL-encoded note, and format actions build a fresh cellStyle.
 */
package com.zoho.sheet.android.reader.network.model.clientFirstAction

import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.CellStyleImpl
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class ClientFirstActionData @Inject constructor() : ClientFirst {

    private var action : Int = 0

    private var resourceId : String? = null

    private var isDataOperation : Boolean = false

    private var isFormatOperation : Boolean = false

    var wRanges : ArrayList<WRange<*>>? = null

    private var actionObject : ActionObject? = null

    private var cellContent : String? = null

    var note : String? = null

    var cellStyle: CellStyle = CellStyleImpl()

    @Inject
    lateinit var requestParameters :RequestParameters

    /**
     * Rebuilds cellStyle from scratch and sets only the attribute for the action code, taken from
     * the "value" entry of the parameter map; codes with no branch leave a blank style.
     */
    private fun getStyleName() {
        cellStyle = CellStyleImpl()
        val cellAttributes :HashMap<String, String> = requestParameters.toMap()
        when (action) {
            1 -> {
                // Toggle codes read the value as an integer flag: "1" sets the attribute, while
                // any other number or a missing value clears it to empty. Non-numeric text throws
                // NumberFormatException, which parse catches.
                if(cellAttributes["value"]!=null && Integer.parseInt(cellAttributes["value"]!!)==1)
                    cellStyle.italic = "italic"
                else
                    cellStyle.italic = ""
            }
            2 ->{
                if(cellAttributes["value"]!=null && Integer.parseInt(cellAttributes["value"]!!)==1)
                    cellStyle.underLine = "solid"
                else
                    cellStyle.underLine = ""
            }
            3 -> {
                cellStyle.fontFamily = cellAttributes["value"]
            }
            4 -> {
                cellStyle.fontSize = cellAttributes["value"]
            }
            5 -> {
                cellStyle.verticalAlign = cellAttributes["value"]
            }
            6 -> {
                cellStyle.horizontalAlign = cellAttributes["value"]
            }
            7 -> {
                cellStyle.backgroundColor = cellAttributes["value"]
            }
            8 -> {
                cellStyle.foreColor = cellAttributes["value"]
            }
            77 -> {
                if(cellAttributes["value"]!=null && Integer.parseInt(cellAttributes["value"]!!)==1)
                    cellStyle.strikeThrough = "solid"
                else
                    cellStyle.strikeThrough = ""
            }
            // Code 61 writes the fixed defaults 10pt, start and top, blanks the other listed
            // attributes, and leaves fontFamily untouched.
            61 -> {
                cellStyle.bold = ""
                cellStyle.strikeThrough = ""
                cellStyle.underLine = ""
                cellStyle.italic = ""
                cellStyle.backgroundColor = ""
                cellStyle.foreColor = ""
                cellStyle.fontSize = "10pt"
                cellStyle.horizontalAlign = "start"
                cellStyle.verticalAlign = "top"
            }
            38 -> {
                if(cellAttributes["value"]!=null && Integer.parseInt(cellAttributes["value"]!!)==1)
                    cellStyle.bold = "bold"
                else
                    cellStyle.bold = ""

            }
            else -> {
            }
        }
    }

    // 0 changes cell data, 61 resets both content and formatting, the rest are style changes
    private fun setOperationType() {
        when(action){
            0 -> isDataOperation = true
            1, 2, 3, 4, 5, 6, 7, 8, 38, 77 -> isFormatOperation  = true
            61 -> {
                isFormatOperation = true
                isDataOperation = true
            }
        }
    }

    /**
     * requestParameters must already be injected or assigned, since it is written here and read by
     * parse. A null actionObject yields action 0, which parse treats as a data edit.
     */
    fun init(){
        resourceId = actionObject?.resourceId
        wRanges = actionObject?.rangeList
        action = actionObject?.action ?: 0
        // The shared parameters are updated before parse because parse and getStyleName read their
        // map, not the action object.
        with(requestParameters){
            action = this@ClientFirstActionData.action
            valueAry=actionObject?.values
            actionObject = this@ClientFirstActionData.actionObject

        }
        parse()
    }

    fun isClientFirstActionForCell(sheetId : String, row: Int, column: Int):Boolean {

        // Only the first range is checked, and a null or empty list matches no cell.
        if(wRanges!=null && wRanges!!.size>0){
            val clientFirstRange : WRange<*> = wRanges!![0]
            if(sheetId==clientFirstRange.sheetId && clientFirstRange.containsColumn(column) && clientFirstRange.containsRow(row))
                return true
        }
        return false
    }

    fun parse() {
        // setOperationType only ever sets flags to true, so flags left by an earlier parse or
        // setter call survive a later parse.
        setOperationType()

        if(isDataOperation){
            var cellValue : String? = null
            var noteVal : String? = null
            // Action 61 clears both value and note to empty strings, and action 0 reads cellValue
            // and comment from the map. Any other action flagged as data leaves cellContent null.
            if(action==61) {
                cellValue = ""
                noteVal = ""
            } else if(action==0) {
                cellValue = requestParameters.toMap()["cellValue"] as String?
                noteVal = requestParameters.toMap()["comment"] as String?
            }
            cellContent = cellValue
            if (noteVal != null){
                try {
                    // Form encoding is used, so a note of "a b&c" is stored as "a+b%26c".
                    note = URLEncoder.encode(noteVal, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }
        }

        if(isFormatOperation){
            // A failure while building the style is only logged, and because getStyleName replaces
            // cellStyle first, the action keeps a blank style.
            try {
                getStyleName()
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    override fun isDataOperation(): Boolean {
        return isDataOperation
    }

    override fun isFormatOperation(): Boolean {
        return isFormatOperation
    }

    fun setDataOperation(isDataOperation: Boolean) {
        this.isDataOperation = isDataOperation
    }

    fun setFormatOperation(isFormatOperation: Boolean) {
        this.isFormatOperation = isFormatOperation
    }

    override fun getResourceId(): String? {
        return resourceId
    }

    override fun getActionObject(): ActionObject? {
        return actionObject
    }

    fun setActionObject(actionObject: ActionObject?) {
        this.actionObject = actionObject
    }

    override fun getAction(): Int {
        return action
    }

    fun setAction(action: Int) {
        this.action = action
    }

    override fun setCellContent(cellContent: String?) {
        this.cellContent = cellContent
    }

    override fun getCellContent(): String? {
        return cellContent
    }

    override fun setResourceId(resourceId: String?) {
        this.resourceId = resourceId
    }
}
