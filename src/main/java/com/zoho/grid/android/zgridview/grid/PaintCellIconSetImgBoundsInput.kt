package com.zoho.grid.android.zgridview.grid

import com.zoho.grid.android.zgridview.grid.usecase.IconSetImgBoundsUseCase

/**
 * Settable input for the icon-set image bounds use case, holding the cell edges, icon width and
 * height, alignment, text paddings and whether cell content is hidden; fields default to zero,
 * empty or false.
 */
class PaintCellIconSetImgBoundsInput : IconSetImgBoundsUseCase.IconSetImgBoundsInput() {
    override var leftPoint: Float = 0f
    override var topPoint: Float = 0f
    override var rightPoint: Float = 0f
    override var bottomPoint: Float = 0f
    override var iconWidth: Float = 0f
    override var iconHeight: Float = 0f
    override var align: String  = ""
    override var verticalTextPadding: Float = 0f
    override var horizontalTextPadding: Float = 0f
    override var isCellContentHidden: Boolean = false
}
