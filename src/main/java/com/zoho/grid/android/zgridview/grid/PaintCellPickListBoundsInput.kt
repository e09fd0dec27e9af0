/*
 * Input for the pick-list bounds use case that stores only vertical edges, alignment and vertical
 * padding; device density is not stored but read from the GridViewHolder singleton on every
 * access.
 */
package com.zoho.grid.android.zgridview.grid

import com.zoho.grid.android.zgridview.grid.usecase.PickListImgBoundsUseCase
import com.zoho.grid.android.zgridview.utils.GridViewHolder

class PaintCellPickListBoundsInput : PickListImgBoundsUseCase.PickListBoundsInput() {
    override var topPoint: Float = 0f
    override var bottomPoint: Float = 0f
    override var align: String = ""
    override val deviceDensity: Float
    get() {
        return GridViewHolder.getInstance().deviceDensity
    }
    override var verticalTextPadding: Float = 0f
}
