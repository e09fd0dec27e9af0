/*
 * Supplies a sparkline's type and colours as nullable strings, an axis flag, an empty-cell
 * setting, and an untyped Triple of data that callers must cast.
 */
package com.zoho.grid.android.zgridview.property

interface SparklineProperty {

    fun getSparklineType(): String?

    fun getSparklineColor(): String?

    fun getHighPointColor(): String?

    fun getLowpointColor(): String?

    fun getFirstPointColor(): String?

    fun getLastPointColor(): String?

    fun getNegativePointColor(): String?

    fun getMarkerColor(): String?

    fun showHorizontalAxis(): Boolean

    fun getEmptyCell(): String?

    fun getData(): Triple<*, *, *>?
}
