/*
 * Holds one sparkline's settings as mutable properties: its source and destination ranges with
 * their orientations, its sheet, its colours and show flags for each kind of point, and its axis
 * bounds and value limits.
 */
package com.zoho.sheet.android.data.workbook.range.type

import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor

/**
 * Every property has a default: id, maxValue and minValue start at -1, flags start false, and the
 * rest start null. Because it is a data class, equals and copy treat the arrays by reference, so a
 * copy shares the same range and orientation arrays.
 */
data class SparklineData constructor(
    var id: Int = -1,
    var sourceRange: Array<WRange<Any>?>? = null,
    var destinationRange:Array<WRange<Any>?>? = null,
    var orientation: Array<String?>? = null,
    var isOrientationPossible: Boolean = false,
    var sheetId: String? = null,
    var sparklineColor: ZSThemeColor? = null,
    var hasLowPoint: Boolean = false,
    var markerColor: ZSThemeColor? = null,
    var isHidden: Boolean = false,
    var verticalAxisMinimum: String? =null,
    var maxValue: Float = -1F,
    var firstPointColor: ZSThemeColor? = null,
    var lastPointColor: ZSThemeColor? = null,
    var isReverse: Boolean = false,
    var highPointColor: ZSThemeColor? = null,
    var sparklineType: String? = null,
    var hasLastPoint: Boolean = false,
    var hasNegativePoints: Boolean = false,
    var verticalAxisMaximum: String? = null,
    var minValue: Float = -1F,
    var hasHighPoint: Boolean = false,
    var hasFirstPoint: Boolean = false,
    var containsMarker: Boolean = false,
    var negativePointColor: ZSThemeColor? = null,
    var emptyCell: String? = null,
    var showAxis: Boolean = false,
    var lowPointColor: ZSThemeColor? = null
)
