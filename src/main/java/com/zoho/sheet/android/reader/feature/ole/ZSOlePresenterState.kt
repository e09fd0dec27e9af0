/*
 * Holds the observable state for OLE images, buttons and charts across four quadrants: top-left,
 * top-right, bottom-left and bottom-right. Each quadrant repeats the same six fields: a LiveData
 * visibility flag starting false, three Compose snapshot maps from string keys to image, button or
 * chart properties, a LiveData dimension object and a LiveData scroll offset starting at zero. It
 * is created by injection in view-model scope, so one instance is shared within that scope.
 */
package com.zoho.sheet.android.reader.feature.ole

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import androidx.compose.runtime.mutableStateMapOf
import javax.inject.Inject
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

/**
 * State class for OlePresenter
 */
@StabilityInferred(parameters = 0)
@ViewModelScope
class ZSOlePresenterState @Inject constructor() {
    /**
     * Starts as four zeros; assign a new array to notify observers, as changing elements in place
     * does not.
     */
    val containerMargin = MutableLiveData(floatArrayOf(0f, 0f, 0f, 0f))
    val topLeftQuadrantVisibility = MutableLiveData(false)
    /**
     * Putting or removing entries in these snapshot maps recomposes composables that read them.
     */
    val topLeftQuadrantOleImages = mutableStateMapOf<String, ZSOleViewProperty.ZSOleImageProperty>()
    val topLeftQuadrantOleButtons = mutableStateMapOf<String, ZSOleViewProperty.ZSOleButtonProperty>()
    val topLeftQuadrantOleCharts = mutableStateMapOf<String, ZSOleViewProperty.ZSOleChartProperty>()
    val topLeftQuadrantDimen = MutableLiveData(ZSQuadrantDimen())
    val topLeftQuadrantScrollOffset = MutableLiveData(IntOffset.Zero)

    val topRightQuadrantVisibility = MutableLiveData(false)
    val topRightQuadrantOleImages = mutableStateMapOf<String, ZSOleViewProperty.ZSOleImageProperty>()
    val topRightQuadrantOleButtons = mutableStateMapOf<String, ZSOleViewProperty.ZSOleButtonProperty>()
    val topRightQuadrantOleCharts = mutableStateMapOf<String, ZSOleViewProperty.ZSOleChartProperty>()
    val topRightQuadrantDimen = MutableLiveData(ZSQuadrantDimen())
    val topRightQuadrantScrollOffset = MutableLiveData(IntOffset.Zero)

    val bottomLeftQuadrantVisibility = MutableLiveData(false)
    val bottomLeftQuadrantOleImages = mutableStateMapOf<String, ZSOleViewProperty.ZSOleImageProperty>()
    val bottomLeftQuadrantOleButtons = mutableStateMapOf<String, ZSOleViewProperty.ZSOleButtonProperty>()
    val bottomLeftQuadrantOleCharts = mutableStateMapOf<String, ZSOleViewProperty.ZSOleChartProperty>()
    val bottomLeftQuadrantDimen = MutableLiveData(ZSQuadrantDimen())
    val bottomLeftQuadrantScrollOffset = MutableLiveData(IntOffset.Zero)

    val bottomRightQuadrantVisibility = MutableLiveData(false)
    val bottomRightQuadrantOleImages = mutableStateMapOf<String, ZSOleViewProperty.ZSOleImageProperty>()
    val bottomRightQuadrantOleButtons = mutableStateMapOf<String, ZSOleViewProperty.ZSOleButtonProperty>()
    val bottomRightQuadrantOleCharts = mutableStateMapOf<String, ZSOleViewProperty.ZSOleChartProperty>()
    val bottomRightQuadrantDimen = MutableLiveData(ZSQuadrantDimen())
    val bottomRightQuadrantScrollOffset = MutableLiveData(IntOffset.Zero)

    /**
     * Offset in floats, unlike the integer scroll offsets, starting at zero.
     */
    val downPoint = MutableLiveData(Offset.Zero)
}
