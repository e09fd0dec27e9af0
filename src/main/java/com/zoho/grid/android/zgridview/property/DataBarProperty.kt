/*
 * Supplies a data bar's fill, axis and border styles as strings, plus two integer points.
 */
package com.zoho.grid.android.zgridview.property

interface DataBarProperty {

    fun getFillType(): String

    fun getFillColor(): String

    fun axisColor(): String

    fun getBorderType(): String

    fun getBorderColor(): String

    fun getLeftPoint(): Int

    fun getRightPoint(): Int
}
