/*
 * Keeps the context, grid draw view and selection manager that the constructor fixes, plus grid
 * metadata that can be supplied later.
 */
package app.grid.selection2

import android.content.Context
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.view.GridDrawView

class SelectionBoxController {

    private val context: Context

    private val selectionBoxHolder: SelectionManager

    private val canvasCellView: GridDrawView

    constructor (



        context: Context,
        canvasCellView: GridDrawView,
        selectionBoxHolder: SelectionManager
    ) {
        this.context = context
        this.canvasCellView = canvasCellView
        this.selectionBoxHolder = selectionBoxHolder
    }

    /**
     * Null until setGridMetaData is called, and each later call replaces the value held before.
     */
    private var gridMetaData: GridMetaData? = null
    fun setGridMetaData(gridMetaData: GridMetaData) {
        this.gridMetaData = gridMetaData
    }
}
