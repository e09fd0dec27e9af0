package com.zoho.sheet.android.reader.feature.ole

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.y3_2
import androidx.lifecycle.x_2
import com.zoho.sheet.android.di.ViewModelScope
import h1.u_2
import javax.inject.Inject
import p1.f_2
import z2.j_2

/**
 * State class for OlePresenter
 */
@StabilityInferred(parameters = 0)
@ViewModelScope
class ZSOlePresenterState @Inject constructor() {
    /**
     * Four margin values, all zero until something sets them.
     */
    val containerMargin = x_2(floatArrayOf(0f, 0f, 0f, 0f))
    /**
     * Every quadrant starts hidden. Each quadrant keeps its own images, buttons, charts, size and
     * scroll offset, so the four groups must stay in step.
     */
    val topLeftQuadrantVisibility = x_2(false)
    val topLeftQuadrantOleImages: u_2 = y3_2.h()
    val topLeftQuadrantOleButtons: u_2 = y3_2.h()
    val topLeftQuadrantOleCharts: u_2 = y3_2.h()
    val topLeftQuadrantDimen = x_2(ZSQuadrantDimen())
    val topLeftQuadrantScrollOffset = x_2(j_2.b.b())

    val topRightQuadrantVisibility = x_2(false)
    val topRightQuadrantOleImages: u_2 = y3_2.h()
    val topRightQuadrantOleButtons: u_2 = y3_2.h()
    val topRightQuadrantOleCharts: u_2 = y3_2.h()
    val topRightQuadrantDimen = x_2(ZSQuadrantDimen())
    val topRightQuadrantScrollOffset = x_2(j_2.b.b())

    val bottomLeftQuadrantVisibility = x_2(false)
    val bottomLeftQuadrantOleImages: u_2 = y3_2.h()
    val bottomLeftQuadrantOleButtons: u_2 = y3_2.h()
    val bottomLeftQuadrantOleCharts: u_2 = y3_2.h()
    val bottomLeftQuadrantDimen = x_2(ZSQuadrantDimen())
    val bottomLeftQuadrantScrollOffset = x_2(j_2.b.b())

    val bottomRightQuadrantVisibility = x_2(false)
    val bottomRightQuadrantOleImages: u_2 = y3_2.h()
    val bottomRightQuadrantOleButtons: u_2 = y3_2.h()
    val bottomRightQuadrantOleCharts: u_2 = y3_2.h()
    val bottomRightQuadrantDimen = x_2(ZSQuadrantDimen())
    val bottomRightQuadrantScrollOffset = x_2(j_2.b.b())

    /**
     * A single down point is shared by all quadrants rather than kept per quadrant.
     */
    val downPoint = x_2(f_2.b.c())
}
