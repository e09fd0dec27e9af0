package app.grid.selection2

import com.zoho.grid.android.zgridview.constants.Point
import com.zoho.grid.android.zgridview.data.range.GRange

/**
 * isRotatable takes the value of isLocked at construction only; changing isLocked later does not
 * update it. scaleX and scaleY default to 0, not 1.
 */
class SelectionBoxProperty(
    var range: GRange<*>?,
    var selectionBoxType: String = "Selection",
    var isEnabled: Boolean = true,
    var layer: Int = 0,
    var data: Any? = null,
    var selectionType: Int = 0,
    var rangeId: Int? = null,
    var isLocked: Boolean = true,
    var isResizable: Boolean = false,
    var isRotatable: Boolean = isLocked,
    var isDeletable: Boolean = false,
    var borderStyle: Int = Point.none,
    var left: Float=0.0f,
    var top: Float=0.0f,
    var width:Float = 0.0f,
    var height: Float=0.0f,
    val  isFilled:Boolean = true,
    var cornerRadius: Float=0.0f,
    var scaleX: Float = 0.0f,
    var scaleY: Float=0.0f,
    var offsetX: Float=0.0f,
    var offsetY:Float = 0.0f,
    var strokeWidth:Float=0.0f ,
    var label:String? = null,
    var alpha: Float = 1.0f
) {
    /**
     * State the box keeps while it is drawn and touched: its handles, the handle under the
     * finger (-1 for none) and the user-presence label.
     */
    var isDragEnabled: Boolean = true
    var isVisible: Boolean = true
    var touchedHandle: Int = -1
    var startHandleX: Float = 0.0f
    var startHandleY: Float = 0.0f
    var endHandleX: Float = 0.0f
    var endHandleY: Float = 0.0f
    var circleRadius: Float = 0.0f
    var scaledWidth: Float = 0.0f
    var presenceText: String? = null
    var presenceTextSize: Float = 0.0f
    var userIndex: Int? = null

    /**
     * Whether a multi-cell range gets the accent tint, whether any other box does, and whether a
     * long press may start dragging the box.
     */
    var shouldHighlight: Boolean = true
    var isHighlighted: Boolean = false
    var canDrag: Boolean = true

    /**
     * Off while the grid is captured for a drag image, so the outline is left out of it.
     */
    private var drawSelection: Boolean = true

    fun setDrawSelection(draw: Boolean) {
        drawSelection = draw
    }

    fun shouldDraw(): Boolean = drawSelection

    /**
     * Each read allocates a new array, so writing to it does not change the property.
     */
    val offset : FloatArray
        get() = FloatArray(2).also {
            it[0] = offsetX
            it[1] =offsetY
        }

    val scaleAndStrokeWidth : FloatArray
        get() = FloatArray(3).also {
            it[0] = scaleX
            it[1] = scaleY
            it[2] = strokeWidth
        }

    /**
     * The order is startRow, startCol, endRow, endCol. A null range gives all zeros.
     */
    val rangeBounds : IntArray
        get() = IntArray(4).also {
            it[0] = range?.startRow ?: 0
            it[1] = range?.startCol ?: 0
            it[2] = range?.endRow ?: 0
            it[3] = range?.endCol ?: 0
        }

    /**
     * Only the range identity and type fields are printed.
     */
    override fun toString(): String {
        return ("CustomSelectionBoxProperty(" +
                "rangeId=" + rangeId +
                " ; range=" + range +
                " ; selectionBoxType=" + selectionBoxType +
                "; selectionType=" + selectionType +
                " )")
    }

}
