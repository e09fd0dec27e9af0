package com.zoho.grid.android.zgridview.grid

import com.zoho.grid.android.zgridview.grid.usecase.PivotFilterImgBoundsUseCase

/**
 * Mutable input for the pivot filter-image bounds use case, holding a cell's edges, alignment,
 * device density and horizontal and vertical text paddings, all starting at zero or empty until a
 * caller sets them.
 */
class PaintCellPivotFilterImgBoundsInput : PivotFilterImgBoundsUseCase.PivotFilterImgBoundsInput() {
    override var leftPoint: Float = 0f
    override var topPoint: Float = 0f
    override var rightPoint: Float = 0f
    override var bottomPoint: Float = 0f
    override var align: String = ""
    override var deviceDensity: Float = 0f
    override var verticalTextPadding: Float = 0f
    override var horizontalTextPadding: Float = 0f
}
