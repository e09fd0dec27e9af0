/*
 * Turns JSON chart descriptions into ChartData objects and applies insert, modify, move, resize,
 * edit and delete requests to the chart list held by the current sheet. parseChartData is the
 * shared builder. Each entry point first finds the end row and end column by passing a far pixel
 * edge (top plus height, left plus width) to the sheet's header-position lookups, then hands the
 * JSON and those ids to it. Parsing a list and inserting a chart both take the next value from a
 * z-index counter kept on the instance, so stacking order follows call order. While the sheet is
 * null, end ids fall back to 0 and list changes are skipped.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartDataImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateful parser: the z-index counter keeps growing across parseChartList and insertChart calls
 * on the same instance, and every pixel-to-cell lookup and list change goes through the sheet
 * field.
 */
class ChartParser {
    /**
     * Last z-index handed out; it starts at -1 so the first chart gets 0. For example, parsing
     * three valid charts yields 0, 1 and 2, and a later insert on the same instance gets 3.
     */
    private var lastAssignedZIndex = -1
    /**
     * Read only in parseChartData, where its separators become the default when no existing chart
     * is passed.
     */
    var workbook: Workbook? = null
    /**
     * Source of the row and column header lookups and owner of the chart list that every edit
     * reads and changes.
     */
    var sheet: Sheet? = null
    /**
     * parses receives chart details
     * @param {info} JSONBOject in which chart details of single chart is present
     */
    private fun parseChartDetails(info: JSONObject): ChartData? {

        // Entries without an id, height or width are rejected here, and parseChartList then leaves
        // a null in that slot of its result.
        if (!info.has("id") || !info.has("ht") || !info.has("wd")) {
            return null
        }
        // End ids are declared without a value because each of the three branches below assigns
        // them differently.
        var endRowId:Int
        var endColId:Int
        // With a known anchor cell, the end row is looked up at that row's top pixel plus the
        // offset inside the cell (srd) plus the height; e.g. row top 100, srd 5 and ht 40 give a
        // lookup at pixel 145. In this branch srd and scd must also be present, or getInt throws
        // JSONException.
        if (info.has("sr") && info.has("sc")) {
            endRowId = sheet?.let { it.getRowHeaderPosition(it.getRowTop(info.getInt("sr")) + info.getInt("srd") + info.getDouble("ht").toFloat()) } ?: 0
            endColId = sheet?.let { it.getColHeaderPosition(it.getColumnLeft(info.getInt("sc")) + info.getInt("scd") + info.getDouble("wd").toFloat()) } ?: 0
        } else if (info.has("left") && info.has("top")) {
            // With only pixel coordinates, the start cell is derived from top and left and written
            // back into info, so parseChartData reads sr and sc as if the server had sent them.
            info.put("sr",sheet?.getRowHeaderPosition(info.getDouble("top").toFloat()) ?: 0)
            info.put("sc",sheet?.getColHeaderPosition(info.getDouble("left").toFloat()) ?: 0)
            // End ids come from the far pixel edge; e.g. top 200 and ht 80 look up the row that
            // contains pixel 280.
            endRowId = sheet?.getRowHeaderPosition((info.getDouble("top") + info.getDouble("ht")).toFloat()) ?: 0
            endColId =  sheet?.getColHeaderPosition((info.getDouble("left") + info.getDouble("wd")).toFloat()) ?: 0
        } else {
            // Without either kind of position the end ids are -1, and parseChartData stores them
            // unchanged.
            endRowId = -1
            endColId = -1
        }
        // No existing chart is passed, so separators fall back to the workbook's values, or to ','
        // and '.' when those are null.
        return parseChartData(info, endRowId, endColId,null)
    }

    /**
     * Receives chart details through chart list and updates the matching chart data
     * @param {JSONObject editChart} chart details through chart list
     * @param {isFromEditChart} boolean determines whether it is from edit chart case or not
     */
    fun editChart(editChart: JSONObject, isFromEditChart: Boolean): Array<String?> {
        // Result pair: index 0 is the handled sub-action as text, or "0" for a plain position and
        // size edit, and index 1 is the chart id. Both stay null when no chart matches or the
        // sub-action is not handled; most handled cases also leave them null when 'value' is
        // missing.
        var data = arrayOfNulls<String>(2)
        // Without a sheet, or when the sheet returns no chart list, the empty pair is returned at
        // once.
        val chartList = sheet?.getChartList() ?: return data
        // Same list object as chartList, cast to ArrayList so a rebuilt chart can replace the old
        // one.
        val chartData = chartList as ArrayList<ChartData>

        // The loop runs over the whole list instead of stopping at the first match.
        for (i in 0 until chartList.size) {

            // The request's 'id' is required; getString throws JSONException if it is absent.
            if (chartList[i].getChartId() == editChart.getString("id")) {
                // With a subAction, only the matching part of the chart is updated in place;
                // without one, the else branch rebuilds the whole chart from position and size
                // data.
                if (editChart.has("subAction")) {
                    val subAction = editChart.getInt("subAction")
                    when (subAction) {
                        // Stores the raw value under 'legendPos' in the chart's JSON, if
                        // getChartData returns one.
                        101 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                chartList[i].getChartData()?.put("legendPos", editChart.get("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // Same pattern as the previous case, but the value is stored as a string
                        // under 'lf'.
                        102 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                chartList[i].getChartData()?.put("lf", editChart.getString("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The value is an array of y-axis objects: the whole array is stored
                        // first, then each entry by index; e.g. a two-element array updates axes 0
                        // and 1.
                        103, 104, 116, 118, 124, 126, 130, 131, 132, 134, 135, 136, 140, 149, 150, 192 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getJSONArray("value")
                                chartList[i].setYaxis(value)
                                for (j in 0 until value.length()) {
                                    chartList[i].setYaxis(value.getJSONObject(j), j)
                                }

                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                            // Default color state and colors are updated even when 'value' is
                            // missing, and both are stored as JSON text.
                            if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                            if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())

                        }
                        // The value must be a JSON object here; getJSONObject throws if it is
                        // another type.
                        105, 147 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                chartList[i].setAnimation(editChart.getJSONObject("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        106 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                chartList[i].setTooltip(editChart.getJSONObject("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // These position-changing actions rebuild the chart only when
                        // isFromEditChart is true; otherwise the chart is untouched and data keeps
                        // whatever it held before.
                        107, 133, 137, 138, 148, 194 -> {
                            if (isFromEditChart) {
                                data = arrayOfNulls(2)
                                if (editChart.has("value")) {
                                    val chartPosData = editChart.getJSONObject("value")
                                    // The value object must carry top, ht, left and wd, or
                                    // getDouble throws JSONException.
                                    val endRowId = sheet?.getRowHeaderPosition((chartPosData.getDouble("top") + chartPosData.getDouble("ht")).toFloat()) ?: 0
                                    val endColId = sheet?.getColHeaderPosition((chartPosData.getDouble("left") + chartPosData.getDouble("wd")).toFloat()) ?: 0
                                    // Passing the current chart as existingData keeps its
                                    // separators when the value object has no 'ts' or 'ds'.
                                    val chartData1 = parseChartData(chartPosData, endRowId, endColId,chartList[i])
                                    // The old object is removed and the rebuilt one appended, so
                                    // the edited chart moves to the end of the list.
                                    chartData.remove(chartList[i])
                                    chartData.add(chartData1)
                                    data[0] = subAction.toString()
                                    data[1] = editChart.getString("id")
                                }
                            }
                        }
                        // The value may wrap the style under 'chart' or be the style object
                        // itself; both forms are accepted.
                        108, 109, 114, 199 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val chartObj = editChart.getJSONObject("value")
                                if (chartObj.has("chart")) {
                                    chartList[i].setChartStyle(chartObj.getJSONObject("chart"))
                                } else {
                                    chartList[i].setChartStyle(chartObj)
                                }
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                            if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                            if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())

                        }
                        // Color options are applied only when present, but data is filled whenever
                        // 'value' exists.
                        112 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val chartObj = editChart.getJSONObject("value")
                                if (chartObj.has("colorOptions")) {
                                    chartList[i].setColorOptions(chartObj.getJSONObject("colorOptions"))
                                }
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // Same unwrapping as the style case: an 'xAxis' key is unwrapped,
                        // otherwise the value is used as the axis object.
                        115, 117, 127, 129, 139, 158 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val chartObj = editChart.getJSONObject("value")
                                if (chartObj.has("xAxis")) {
                                    chartList[i].setXaxis(chartObj.getJSONObject("xAxis"))
                                } else {
                                    chartList[i].setXaxis(chartObj)
                                }

                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                            if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                            if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())

                        }
                        // Title updates apply default colors only inside the 'value' check, unlike
                        // the y-axis and style groups above.
                        119, 122, 197 -> {

                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val title = editChart.getJSONObject("value")
                                if (title.has("title")) {
                                    chartList[i].setTitle(title.getJSONObject("title"))
                                } else {
                                    chartList[i].setTitle(title)
                                }
                                if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                                if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())

                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // Subtitle handling mirrors the title case, including the optional
                        // 'subtitle' wrapper.
                        120, 123, 198 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val subtitle = editChart.getJSONObject("value")
                                if (subtitle.has("subtitle")) {
                                    chartList[i].setSubtitle(subtitle.getJSONObject("subtitle"))
                                } else {
                                    chartList[i].setSubtitle(subtitle)
                                }
                                if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                                if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())

                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The legend is set on the chart and also written into its chart options.
                        125 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val legend = editChart.getJSONObject("value")
                                if (legend.has("legend")) {
                                    chartList[i].setLegend(legend.getJSONObject("legend"))
                                } else {
                                    chartList[i].setLegend(legend)
                                }
                                // The whole 'value' object, wrapped or not, is put under 'legend'
                                // in the chart options.
                                val `object` = chartList[i].getChartOptions()
                                if (`object` != null) `object`.put("legend", editChart.getJSONObject("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                            if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                            if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())

                        }
                        // isYAxis selects the form of 'value': an array of y axes when true, a
                        // single x-axis object when false. Without isYAxis nothing changes, yet
                        // data is still filled.
                        141, 142, 143, 144, 146 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                if (editChart.has("isYAxis")) {
                                    chartList[i].setTypeOfAxis(editChart.getBoolean("isYAxis"))
                                    if (editChart.getBoolean("isYAxis")) {
                                        val yaxisData = editChart.getJSONArray("value")
                                        for (j in 0 until yaxisData.length()) {
                                            // Here each axis is set by index before the whole
                                            // array is stored, the reverse order of the earlier
                                            // y-axis group.
                                            chartList[i].setYaxis(yaxisData.getJSONObject(j),j)
                                        }
                                        chartList[i].setYaxis(yaxisData)

                                    } else {
                                        val axisData = editChart.getJSONObject("value")
                                        chartList[i].setXaxis(axisData)
                                    }
                                }
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // Toggles autoExpand inside the 'co' object of the chart's JSON. There is
                        // no has check, so a missing 'value' or 'co' throws JSONException.
                        145 -> {
                            val axisDataObj = chartList[i].getChartData()
                            val co = axisDataObj?.getJSONObject("co")
                            co?.put("autoExpand", editChart.getBoolean("value"))
                            // Unlike most cases, the result pair is always filled here.
                            data = arrayOf("145", editChart.getString("id"))
                        }
                        // Rebuilds the chart from position data as in the earlier position group,
                        // but without the isFromEditChart check.
                        151, 152, 153, 156, 161, 162, 167, 169 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val action = editChart.getJSONObject("value")
                                val endRowId = sheet?.getRowHeaderPosition((action.getDouble("top") + action.getDouble("ht")).toFloat()) ?: 0
                                val endColId = sheet?.getColHeaderPosition((action.getDouble("left") + action.getDouble("wd")).toFloat()) ?: 0
                                val chartData1 = parseChartData(action, endRowId, endColId,chartList[i])
                                chartData.remove(chartList[i])
                                chartData.add(chartData1)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The value is stored as the style directly, with no 'chart' unwrapping.
                        155, 157 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val chartObj = editChart.getJSONObject("value")
                                chartList[i].setChartStyle(chartObj)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // Plot options are replaced only when the chart options already contain
                        // 'plotOptions'; the options object is then set back on the chart whether
                        // or not it changed.
                        160 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getJSONObject("value")
                                val plotOptionsObj = chartList[i].getChartOptions()
                                if (plotOptionsObj != null && plotOptionsObj.has("plotOptions")) {
                                    if (plotOptionsObj != null) {
                                        plotOptionsObj.put("plotOptions", value)
                                    }
                                }
                                chartList[i].setChartOptions(plotOptionsObj)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The value object is handed to setCaption as it is.
                        163, 164, 165, 166, 168 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getJSONObject("value")
                                chartList[i].setCaption(value)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The value is read as an integer; getInt throws if it cannot be
                        // converted.
                        170 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getInt("value")
                                chartList[i].setDPosition(value)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // These sub-actions all replace the marker settings with the array in
                        // 'value'.
                        171, 172, 184, 185, 186 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val marker = editChart.getJSONArray("value")
                                chartList[i].setMarkerObj(marker)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The value must be a boolean, or getBoolean throws JSONException.
                        173 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val isDataSorted = editChart.getBoolean("value")
                                chartList[i].setIsDataSorted(isDataSorted)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The border object replaces the previous one as received.
                        174 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                chartList[i].setBorderObj(editChart.getJSONObject("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The sort key is passed on as a string.
                        175 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getString("value")
                                chartList[i].setSortByKey(value)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The sorting order is passed on as a string.
                        176 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getString("value")
                                chartList[i].setSortingOrder(value)
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // One case serves three angle setters, chosen again by subAction; data is
                        // filled even when 'value' is absent.
                        178, 179, 182 -> {
                            if (editChart.has("value")) {
                                when (subAction) {
                                    178 -> chartList[i].setStartAngle(editChart.getInt("value"))
                                    179 -> chartList[i].setEndAngle(editChart.getInt("value"))
                                    182 -> chartList[i].setSliceStartAngle(editChart.getInt("value"))
                                }
                            }
                            data = arrayOf(subAction.toString(),editChart.getString("id"))
                        }
                        // Grid lines and default colors change together, and only when 'value'
                        // exists.
                        181 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val value = editChart.getJSONObject("value")
                                chartList[i].setChartGridLines(value)
                                if (editChart.has("defaultColorsState")) chartList[i].setDefaultColorState(editChart.getJSONObject("defaultColorsState").toString())
                                if (editChart.has("defaultColors")) chartList[i].setDefaultColors(editChart.getJSONObject("defaultColors").toString())
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // The value must be a boolean, or getBoolean throws JSONException.
                        193 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                chartList[i].setTotalDataLabelEnabled(editChart.getBoolean("value"))
                                data[0] = subAction.toString()
                                data[1] = editChart.getString("id")
                            }
                        }
                        // Sets the data-needed flag; parseChartData clears it whenever a chart is
                        // rebuilt.
                        222 -> {
                            data = arrayOfNulls(2)
                            if (editChart.has("value")) {
                                val accumulatedData = editChart.getBoolean("value")
                                chartList[i].setIsDataNeeded(accumulatedData)
                                data[0] = "222"
                                data[1] = editChart.getString("id")
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    // Plain edit: missing position or size keys fall back to the chart's current
                    // values. For example, sending only left 50 with a stored width of 120 looks
                    // up the column at pixel 170.
                    var editedStartRow: Int
                    editedStartRow = if (editChart.has("top")) editChart.getInt("top") else chartList.get(i).getTop()
                    val endRowId = sheet?.getRowHeaderPosition(editedStartRow + if (editChart.has("ht")) editChart.getInt("ht").toFloat() else chartList.get(i).height) ?: 0
                    //end position col
                    var editedStartCol = 0
                    editedStartCol = if (editChart.has("left")) editChart.getInt("left") else chartList.get(i).getLeft()
                    val endColId = sheet?.getColHeaderPosition(editedStartCol + if (editChart.has("wd")) editChart.getInt("wd").toFloat() else chartList.get(i).width) ?: 0

                    // The fallbacks are also written into editChart, so parseChartData, which only
                    // copies keys that are present, rebuilds the chart with every position field.
                    // The caller's JSON object is changed as a result.
                    if (!editChart.has("left")) editChart.put("left", chartList.get(i).getLeft())
                    if (!editChart.has("top")) editChart.put("top", chartList.get(i).getTop())
                    if (!editChart.has("ht")) editChart.put("ht", chartList.get(i).height.toDouble())
                    if (!editChart.has("wd")) editChart.put("wd", chartList.get(i).width.toDouble())
                    if (!editChart.has("sr")) editChart.put("sr", chartList.get(i).startRow)
                    if (!editChart.has("sc")) editChart.put("sc", chartList.get(i).startCol)
                    if (!editChart.has("srd")) editChart.put("srd", chartList.get(i).rowDifference.toDouble())
                    if (!editChart.has("scd")) editChart.put("scd", chartList.get(i).colDifference.toDouble())
                    // The rebuilt chart replaces the old one and moves to the end of the list.
                    val chartData1 = parseChartData(editChart, endRowId, endColId,chartList[i])
                    chartData.remove(chartList[i])
                    chartData.add(chartData1)
                    // "0" marks a plain position or size edit in the result pair.
                    data = arrayOf("0", editChart.getString("id"))
                }
            }
        }
        return data
    }

    /**
     * Insert Chart for the received chart details
     * @param {insertChart} chart details through jsonObject
     */
    fun insertChart(insertChart: JSONObject): ChartData {
        // Returned unchanged when any of the seven required keys is missing, so the caller gets an
        // empty chart and nothing is added to the sheet.
        val chartData = ChartDataImpl()
        if (insertChart.has("id") && insertChart.has("sr") && insertChart.has("sc")
                && insertChart.has("left") && insertChart.has("top") && insertChart.has("ht") && insertChart.has("wd")) {
            // End ids come from the far pixel edges of the new chart; e.g. top 40 and ht 200 look
            // up the row at pixel 240.
            val endRowId = sheet?.getRowHeaderPosition((insertChart.getDouble("top") + insertChart.getDouble("ht")).toFloat()) ?: 0
            val endColId = sheet?.getColHeaderPosition((insertChart.getDouble("left") + insertChart.getDouble("wd")).toFloat()) ?: 0
            val chartDataObj = parseChartData(insertChart, endRowId, endColId,null)
            // Each inserted chart gets the next z-index, above every chart this instance parsed or
            // inserted before.
            lastAssignedZIndex++
            chartDataObj.setZIndex(lastAssignedZIndex)
            // With a null sheet the parsed chart is still returned but not stored anywhere.
            sheet?.insertChart(chartDataObj)
            return chartDataObj
        }
        return chartData
    }

    /**
     * receives modified chart details and creates new chart data to be set at parsed row and col
     * @param {modifyChart} modified chart details received through jsonObject
     */
    fun modifyChart(modifyChart: JSONObject): ChartData {
        // Returned unchanged when a required key is missing; the sheet is not touched in that
        // case.
        var chartData: ChartData = ChartDataImpl()
        if (modifyChart.has("id") && modifyChart.has("sr") && modifyChart.has("sc")
                && modifyChart.has("left") && modifyChart.has("top") && modifyChart.has("ht") && modifyChart.has("wd")) {
           val endRowId = sheet?.getRowHeaderPosition((modifyChart.getDouble("top") + modifyChart.getDouble("ht")).toFloat()) ?: 0
            val endColId = sheet?.getColHeaderPosition((modifyChart.getDouble("left") + modifyChart.getDouble("wd")).toFloat()) ?: 0
            var previousChartData:ChartData? = null
            // Finds the current chart with this id so its separators carry over; if several charts
            // share the id, the last one in the list wins.
            if(sheet?.getChartList()!=null && !sheet?.getChartList()!!.isEmpty()) {
                sheet?.getChartList()?.forEach {
                    if (it.getChartId().equals(modifyChart.get("id").toString())) {
                        previousChartData = it
                    }

                }
            }
            // The new object replaces the old one by id on the sheet; no z-index is set on it
            // here.
            chartData = parseChartData(modifyChart, endRowId, endColId,previousChartData)
            sheet?.modifyChart(modifyChart.get("id").toString(), chartData)
        }
        return chartData
    }
    /**
     * Moves an existing chart in place and keeps its size, so the end cell comes from the new top
     * or left plus the stored height or width; e.g. top 300 with height 120 looks up the row at
     * pixel 420. Returns the updated chart, or an empty ChartDataImpl when no chart matches or id,
     * sr, sc, top or left is missing.
     */
    fun moveChart(moveChart: JSONObject): ChartData {
        val tempChartList = sheet?.getChartList()
        if (tempChartList != null && !tempChartList.isEmpty()) {
            var end: Int
            for (i in 0 until tempChartList.size) {
                // The required keys are checked again on every pass, so a request without them
                // changes nothing.
                if (moveChart.has("id") && moveChart.has("sr") && moveChart.has("sc") && moveChart.has("top") && moveChart.has("left")) {
                    if (tempChartList[i].getChartId() == moveChart.getString("id")) {
                       val endRowId = sheet?.getRowHeaderPosition((moveChart.getDouble("top") + tempChartList[i].height).toFloat()) ?: 0
                        end = sheet?.getColHeaderPosition((moveChart.getDouble("left") + tempChartList[i].width).toFloat()) ?: 0

                        if (moveChart.has("left")) tempChartList[i].setLeft(moveChart.get("left").toString().toInt())
                        if (moveChart.has("top")) tempChartList[i].setTop(moveChart.get("top").toString().toInt())
                        // srd and scd are optional; when absent, the stored offsets are kept.
                        if (moveChart.has("srd")) tempChartList[i].rowDifference = moveChart.get("srd").toString().toFloat()
                        if (moveChart.has("scd")) tempChartList[i].colDifference = moveChart.get("scd").toString().toFloat()
                        if (moveChart.has("sr")) tempChartList[i].startRow = moveChart.get("sr").toString().toInt()
                        if (moveChart.has("sc")) tempChartList[i].startCol = moveChart.get("sc").toString().toInt()

                        // The updated chart is returned at once, so only the first chart with this
                        // id moves.
                        tempChartList[i].setEndRow(endRowId)
                        tempChartList[i].setEndCol(end)
                        return tempChartList[i]
                    }
                }
            }
        }
        return ChartDataImpl()
    }

    /**
     * Parses and create chartData for the received details of jsonObject
     * @param {info} chart details received through jsonObject
     * @param {endRow} new end row details received
     * @param {endCol} new end col details received
     * @param {existingData} existing chart data has details
     */
    fun parseChartData(info: JSONObject, endRow: Int, endCol: Int, existingData: ChartData?): ChartData {
        // Always builds a new object; existingData is only read for separators and is never
        // modified.
        val chartData = ChartDataImpl()
        // 'id' is required; get throws JSONException if it is absent.
        chartData.setChartId(info.get("id").toString())
        // Values go through toString before parsing, so a number or a numeric string both work,
        // but a non-integer such as 12.5 throws NumberFormatException on toInt.
        if (info.has("left")) chartData.setLeft(info.get("left").toString().toInt())
        if (info.has("top")) chartData.setTop(info.get("top").toString().toInt())
        if (info.has("ht")) chartData.height = info.get("ht").toString().toFloat()
        if (info.has("wd")) chartData.width = info.get("wd").toString().toFloat()
        if (info.has("srd")) chartData.rowDifference = info.get("srd").toString().toFloat()
        if (info.has("scd")) chartData.colDifference = info.get("scd").toString().toFloat()
        if (info.has("sr")) {
            var sr = info.get("sr").toString().toInt()
            // A start row of -1 is replaced by the row at the chart's top pixel, unless the top
            // read back is also -1; e.g. sr -1 with top 300 stores the row that contains pixel
            // 300.
            if (sr == -1 && chartData.getTop() != -1) {
                sr = sheet?.getRowHeaderPosition(chartData.getTop().toFloat()) ?: 0
            }
            chartData.startRow = sr
        }
        if (info.has("sc")) {
            var sc = info.get("sc").toString().toInt()
            // Same rule for the start column, using the left pixel.
            if (sc == -1 && chartData.getLeft() != -1) {
                sc = sheet?.getColHeaderPosition(chartData.getLeft().toFloat()) ?: 0
            }
            chartData.startCol = sc
        }
        if (info.has("dataRange")) chartData.setDataRange(info.get("dataRange").toString())
        if (info.has("dPosition")) chartData.setDPosition(info.getInt("dPosition"))
        if (info.has("defaultColorsState")) chartData.setDefaultColorState(info.get("defaultColorsState").toString())
        if (info.has("defaultColors")) chartData.setDefaultColors(info.get("defaultColors").toString())
        if (info.has("ts")) chartData.setThousandSeparator(info.get("ts").toString())
        if (info.has("ds")) chartData.setDecimalSeparator(info.get("ds").toString())
        if (info.has("zoomType")) chartData.setZoomtype(info.get("zoomType").toString())
        // The chart options and the parts held inside them are also passed to the same single-part
        // setters that editChart uses.
        if (info.has("co")) {
            chartData.setChartOptions(info.getJSONObject("co"))
            if (info.getJSONObject("co").has("title")) chartData.setTitle(info.getJSONObject("co").getJSONObject("title"))
            if (info.getJSONObject("co").has("subtitle")) chartData.setSubtitle(info.getJSONObject("co").getJSONObject("subtitle"))
            if(info.getJSONObject("co").has("legend"))chartData.setLegend(info.getJSONObject("co").getJSONObject("legend"))
            if (info.getJSONObject("co").has("xAxis")) chartData.setXaxis(info.getJSONObject("co").getJSONObject("xAxis"))
            // yAxis must be an array; each entry is stored by index, but the whole array is not
            // set here as it is in editChart.
            if (info.getJSONObject("co").has("yAxis")) {
                val yAxisArray = info.getJSONObject("co").getJSONArray("yAxis")
                for (i in 0 until yAxisArray.length()) {
                    chartData.setYaxis(yAxisArray.getJSONObject(i),i)
                }
            }
            if (info.getJSONObject("co").has("chart")) chartData.setChartStyle(info.getJSONObject("co").getJSONObject("chart"))
        }
        // The full JSON is kept as the chart's raw data, which editChart reads back through
        // getChartData for keys such as 'legendPos', 'lf' and 'co'.
        chartData.setChartData(info)
        // "co" is optional here as well: the chart options are set again only when it is present.
        if (info.has("co")) chartData.setChartOptions(info.getJSONObject("co"))
        // End ids are stored as given, including the 0 and -1 fallbacks from the callers.
        chartData.setEndRow(endRow)
        chartData.setEndCol(endCol)
        // Every parsed chart starts with the data-needed flag cleared.
        chartData.setIsDataNeeded(false)
        if (info.has("isDataSorted")) chartData.setIsDataSorted(info.getBoolean("isDataSorted"))
        if (info.has("sortingOrder")) chartData.setSortingOrder(info.get("sortingOrder").toString())
        if (info.has("sortByKey")) chartData.setSortByKey(info.get("sortByKey").toString())
        if (info.has("borderObject")) chartData.setBorderObj(info.getJSONObject("borderObject"))
        if (info.has("markerObject")) chartData.setMarkerObj(info.getJSONArray("markerObject"))
        // Separator defaults: an existing chart's values win, then the workbook's, then ',' and
        // '.'. They fill in only when info had no 'ts' or 'ds'; e.g. an insert without 'ts' in a
        // workbook whose separator is null gets ','.
        val ts = (if (existingData != null) existingData.getThousandSeparator() else if (workbook?.getSeparator() == null) "," else workbook?.getSeparator())
        val ds = (if (existingData != null) existingData.getDecimalSeparator() else if (workbook?.getDecimalSeparator() == null) "." else workbook?.getDecimalSeparator())
        if (chartData.getThousandSeparator() == null) chartData.setThousandSeparator(ts)
        if (chartData.getDecimalSeparator() == null) chartData.setDecimalSeparator(ds)
        return chartData
    }

    /**
     * Receives chart details through json object and creates chart data for each chart
     * @param {chartObjArray} chart details through jsonArray
     */
    fun parseChartList(chartObjArray: JSONArray): Array<ChartData?> {
        // The result keeps input positions: rejected entries stay null. For example, three inputs
        // where the second lacks 'ht' give chart, null, chart with z-indexes 0 and 1 on a fresh
        // parser.
        val charts = arrayOfNulls<ChartData>(chartObjArray.length())
        for (i in 0 until chartObjArray.length()) {
            val chartData = chartObjArray.getJSONObject(i)
            val chart = parseChartDetails(chartData)
            if (chart != null) {
                charts[i] = chart
                // Only accepted charts take a z-index, so rejected entries leave no gaps in the
                // sequence.
                lastAssignedZIndex++
                chart.setZIndex(lastAssignedZIndex)
            }
        }
        return charts
    }

    /**
     * receives resize chart details and creates new chart data to be set at parsed row and col
     * @param {resizeChart} resize chart details received through jsonObject
     */
    @Throws(JSONException::class)
    fun resizeChart(resizeChart: JSONObject): ChartData {
        // Returned unchanged when there is no matching chart or a required key is missing.
        var chartData: ChartData = ChartDataImpl()
        val tempChartList = sheet?.getChartList() ?: return chartData
        for (i in 0 until tempChartList.size) {
            // All seven keys are required; they are checked on every pass through the list.
            if (resizeChart.has("id") && resizeChart.has("sr") && resizeChart.has("sc")
                    && resizeChart.has("left") && resizeChart.has("top") && resizeChart.has("ht") && resizeChart.has("wd")) {
                if (tempChartList[i].getChartId() == resizeChart.get("id").toString()) {
                    // End ids use the new size, unlike moveChart, which keeps the stored height
                    // and width.
                    val endRowId = sheet?.getRowHeaderPosition((resizeChart.getDouble("top") + resizeChart.getDouble("ht")).toFloat()) ?: 0
                   val end = sheet?.getColHeaderPosition((resizeChart.getDouble("left") + resizeChart.getDouble("wd")).toFloat()) ?: 0

                    // The existing chart object is changed in place, so the sheet's list already
                    // holds the new values.
                    if (resizeChart.has("left")) tempChartList[i].setLeft(resizeChart.get("left").toString().toInt())
                    if (resizeChart.has("top")) tempChartList[i].setTop(resizeChart.get("top").toString().toInt())
                    if (resizeChart.has("ht")) tempChartList[i].height = resizeChart.get("ht").toString().toFloat()
                    if (resizeChart.has("wd")) tempChartList[i].width = resizeChart.get("wd").toString().toFloat()
                    if (resizeChart.has("srd")) tempChartList[i].rowDifference = resizeChart.get("srd").toString().toFloat()
                    if (resizeChart.has("scd")) tempChartList[i].colDifference = resizeChart.get("scd").toString().toFloat()
                    if (resizeChart.has("sr")) tempChartList[i].startRow = resizeChart.get("sr").toString().toInt()
                    if (resizeChart.has("sc")) tempChartList[i].startCol = resizeChart.get("sc").toString().toInt()

                    tempChartList[i].setEndRow(endRowId)
                    tempChartList[i].setEndCol(end)
                    // The loop keeps going, so if several charts share the id, each is resized and
                    // the last one is returned.
                    chartData = tempChartList[i]
                }
            }
        }
        return chartData
    }

    /**
     * Removes the first chart whose id matches and returns the requested id whether or not a chart
     * was found; 'id' is required, or get throws JSONException.
     */
    fun deleteChart(deleteChart: JSONObject): String {
        // The cast to a nullable ArrayList lets a missing list pass through as null instead of
        // failing.
        val tempList = sheet?.getChartList() as ArrayList<ChartData>?
        if (tempList != null) {
            for (i in 0 until tempList.size) {
                if (tempList.get(i).getChartId().equals(deleteChart.get("id").toString())) {
                    // Debug log of the removed chart's id and the sheet's associated name.
                    ZSLogger.LOGD("Values >>> ","ChartValues isExists deleteChart >>>> "+deleteChart.get("id")+" "+sheet?.getAssociatedName())
                    tempList.remove(tempList[i])
                    // Stopping here matters: the index range was fixed before the removal, so
                    // continuing would read past the shortened list.
                    break
                }
            }
        }
        return deleteChart.get("id").toString()
    }

    /**
     * The workbook and sheet stay null until assigned, so end ids fall back to 0 and list updates
     * are skipped.
     */
    constructor() : super(){
        lastAssignedZIndex = -1
    }

    /**
     * Resolves the sheet from the workbook by id; the counter restarts at -1 for each new parser.
     */
    constructor(workbook: Workbook, sheetId: String) : super(){
        lastAssignedZIndex = -1
        this.workbook = workbook
        this.sheet = workbook.getSheet(sheetId)
    }

    /**
     * Receives sheetmeta details and creates sheet with parsed details
     * @param {chartInfo} chart details through jsonObject
     */
    fun setChartMeta(chartInfo: JSONObject): List<ChartData> {
        // Returned empty when the key is absent or no sheet is set.
        val chartMeta = ArrayList<ChartData>()
        // the charts of the sheet are listed under key "142"
        if (chartInfo.has("142")) {
            val charts = chartInfo.getJSONArray("142")
            // Charts receive z-indexes in array order, starting after any already handed out by
            // this instance.
            val chartList = parseChartList(charts)
            val sheet = this.sheet
            if (sheet != null) {
                // The sheet receives the parsed array, nulls included, and its result is returned.
                return sheet.setChartMeta(chartList)
            }
        }
        return chartMeta
    }


}
