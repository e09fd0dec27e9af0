/*
 * Holds a grid view's size and header sizes and derives the area left for cells. Header sizes come
 * from the GridMetaData passed to setGridMetaData, and are zero while isHeaderHidden is set or no
 * metadata exists. Some getters read the metadata live, while others use rowHeaderWidth and
 * columnHeaderHeight, which change only when updateHeaderSizes runs.
 */
package app.grid4

import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.utils.ZGridConstants

class GridLayoutMetrics {
    var viewHeight = 0F
    var viewWidth = 0F

    /**
     * Cached by updateHeaderSizes, so it goes stale after isHeaderHidden or the metadata changes
     * until that runs again.
     */
    var rowHeaderWidth = 0F
        private set
    var columnHeaderHeight = 0F
        private set

    private var gridMetaData: GridMetaData? = null

    var isHeaderHidden = false
    var defaultCellHeight = ZGridConstants.defaultZoom

    /**
     * Uses the live header width. With viewWidth 500 and a metadata rowHeaderWidth of 40, this
     * gives 460, or 500 once headers are hidden.
     */
    val contentWidth: Float
        get() = viewWidth - computeRowHeaderWidth()

    val contentHeight: Float
        get() = viewHeight - columnHeaderHeight

    val widthAfterRowHeader: Float
        get() = viewWidth - rowHeaderWidth

    val heightAfterColHeader: Float
        get() = viewHeight - computeColHeaderHeight()

    /**
     * Also removes the frozen columns. Example: 500 - 40 - 100 = 360, or 460 with no metadata.
     */
    val scrollableWidth: Float
        get() = viewWidth - rowHeaderWidth - (gridMetaData?.freezeColWidth ?: 0f)

    val scrollableHeight: Float
        get() = viewHeight - columnHeaderHeight - (gridMetaData?.freezeRowHeight ?: 0f)

    fun computeRowHeaderWidth() =
            if (!isHeaderHidden)
                gridMetaData?.rowHeaderWidth ?: 0f
            else 0f

    fun computeColHeaderHeight() =
            if (!isHeaderHidden)
                gridMetaData?.colHeaderHeight ?: 0f
            else 0f

    fun setGridMetaData(gridMetaData: GridMetaData) {
        this.gridMetaData = gridMetaData
    }

    // Caches the header sizes; both are zero while headers are hidden
    fun updateHeaderSizes() {
        rowHeaderWidth = if (isHeaderHidden) 0f else computeRowHeaderWidth()
        columnHeaderHeight = if (isHeaderHidden) 0f else computeColHeaderHeight()
    }

}
