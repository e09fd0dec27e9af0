/*
 * Names the classic, comfort and cozy sheet views and builds, for each, a fresh JSON object of row
 * and column spacing and cell padding.
 */
package com.zoho.sheet.android.data.workbook.constants

import org.json.JSONException
import org.json.JSONObject

interface SheetViewConstants {
    companion object{

        const val CLASSIC_VIEW = "CLASSIC"
        const val COMFORT_VIEW = "COMFORT"
        const val COZY_VIEW = "COZY"

        /**
         * Keys shared by all three dimension objects, so any view's values are read the same way.
         */
        const val ROW_SPACING = "row_spacing"
        const val COLUMN_SPACING = "column_spacing"
        const val VERTICAL_PADDING = "vertical_padding"
        const val HORIZONTAL_PADDING = "horizontal_padding"


        fun getDimensionValuesForComfort():JSONObject{
            val comfortDimensions = JSONObject()
            // JSONObject.put declares JSONException; a failure is ignored and the object returns
            // with the keys added so far.
            try {
                comfortDimensions.put(ROW_SPACING, 8)
                comfortDimensions.put(COLUMN_SPACING, 12)
                comfortDimensions.put(VERTICAL_PADDING, 4)
                comfortDimensions.put(HORIZONTAL_PADDING, 6)
            } catch (e: JSONException) {
            }
            return comfortDimensions
        }

        fun getDimensionValuesForCozy():JSONObject{
            val cozyDimensions = JSONObject()
            try {
                cozyDimensions.put(ROW_SPACING, 4)
                cozyDimensions.put(COLUMN_SPACING, 8)
                cozyDimensions.put(VERTICAL_PADDING, 2)
                cozyDimensions.put(HORIZONTAL_PADDING, 4)
            } catch (e: JSONException) {
            }
            return cozyDimensions
        }


        /**
         * Tightest layout: from comfort to cozy to classic, spacing drops by 4 (row 8, 4, 0) and
         * padding by 2 (vertical 4, 2, 0).
         */
        fun getDimensionValuesForClassic():JSONObject{
            val cozyDimensions = JSONObject()
            try {
                cozyDimensions.put(ROW_SPACING, 0)
                cozyDimensions.put(COLUMN_SPACING, 4)
                cozyDimensions.put(VERTICAL_PADDING, 0)
                cozyDimensions.put(HORIZONTAL_PADDING, 2)
            } catch (e: JSONException) {
            }
            return cozyDimensions
        }
    }
}
