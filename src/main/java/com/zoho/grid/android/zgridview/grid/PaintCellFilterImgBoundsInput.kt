/*
 * Mutable input for the filter-image bounds use case, holding a cell's four edges, alignment,
 * device density and text paddings; each field starts at zero or an empty string until set.
 */
package com.zoho.grid.android.zgridview.grid

import com.zoho.grid.android.zgridview.grid.usecase.FilterImgBoundsUseCase

class PaintCellFilterImgBoundsInput : FilterImgBoundsUseCase.FilterImgBoundsInput() {
    override var leftPoint: Float = 0f
    override var topPoint: Float = 0f
    override var rightPoint: Float = 0f
    override var bottomPoint: Float = 0f
    override var align: String = ""
    override var deviceDensity: Float = 0f
    override var verticalTextPadding: Float = 0f
    override var horizontalTextPadding: Float = 0f
}
