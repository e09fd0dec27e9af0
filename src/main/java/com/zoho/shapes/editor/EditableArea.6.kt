package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import res.MenuIds
import app.ui.res.StyleRes2
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

@SuppressLint("ViewConstructor")
class EditableArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context),
    ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    private var popupActionMode: ActionMode? = null
    internal lateinit var editorEventListener: EditorEventListener
    private lateinit var iTalkToZoomView: ITalkToZoomView
    internal lateinit var currentSlideState: SlideState;

    private fun showPopUp(x: Float, y: Float, popUpMenu: PopUpMenuStyle) {

        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        var isShapeLocked = false
        var shouldVisibleLock = true
        var shouldVisibleFormat= true
        if (!currentSlideState.selectedShapesList.isEmpty()) {
            for (obj in currentSlideState.selectedShapesList) {
                // Only the shape's view is needed here, so `false` is passed; a null view still
                // counts as a non-group for the format painter.
                val shapeView= getShapeByID(obj, false)
                if(shapeView is ConnectorView)
                {
                    // A connector anywhere in the selection hides both lock items. The break also
                    // stops the lock and group checks for the shapes after it.
                    shouldVisibleLock = false
                    break
                }
                if (shapeView != null) {
                    // This is overwritten on every pass, so the lock state of the last shape
                    // visited before any break decides the menu.
                    isShapeLocked = shapeView.isShapeLocked
                }
                // once a group shape is found, the format painter stays hidden
                if (shouldVisibleFormat) {
                    shouldVisibleFormat=(shapeView?.shapeType!= ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE)
                }
            }
        }
        val callback = object : ActionMode.Callback2() {

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                var maxColumns = 0
                var maxRows = 0
                var activeRow = 0
                var activeColumn = 0
                // If several tables are selected, the last one with a cell selection sets the row
                // and column values.
                for (selectedShape in currentSlideState.selectedShapesList) {
                    val selectedShapeView = getShapeByID(selectedShape, false)
                    if (selectedShapeView is TableView && currentSlideState.isCellSelected) {
                        // When `isCellSelected` is true, `cellSelectedList` must not be empty, or
                        // `first()` throws.
                        val tempView = getShapeByID(currentSlideState.cellSelectedList.first(), true)
                        val cellColumn: Int = selectedShapeView.getGraphicFrame().obj.table.grid.colCount
                        val cellRow: Int = selectedShapeView.getGraphicFrame().obj.table.rowCount
                        // The cell's child index is taken one below its index in the table view.
                        // With colCount 3 and childIndex 4, this gives row 1, column 1.
                        val childIndex: Int = selectedShapeView.indexOfChild(tempView)-1
                        activeRow = childIndex / cellColumn
                        activeColumn = childIndex % cellColumn
                        maxColumns = cellColumn
                        maxRows = cellRow
                    }
                }
                if (item.itemId == MenuIds.paste) {
                    editorEventListener.pasteFromClipboard()
                    return true
                } else if (item.itemId == MenuIds.add_column_left) {
                    // Tables with 10 or more columns ignore the add, but the click is still
                    // consumed. With no table cell selected, maxColumns stays 0 and the action
                    // runs for column 0.
                    if (maxColumns < 10) {
                        onTableEditActions(activeColumn, Constants.TableEditActions.ADD_COLUMN_LEFT)
                    }
                    return true
                } else if (item.itemId == MenuIds.add_column_right) {
                    if (maxColumns < 10) {
                        onTableEditActions(activeColumn, Constants.TableEditActions.ADD_COLUMN_RIGHT)
                    }
                    return true
                } else if (item.itemId == MenuIds.add_row_above) {
                    // Tables with 10 or more rows ignore the add. The same 0 default applies when
                    // no cell is selected.
                    if (maxRows < 10) {
                        onTableEditActions(activeRow, Constants.TableEditActions.ADD_ROW_ABOVE)
                    }
                    return true
                } else if (item.itemId == MenuIds.add_row_below) {
                    if (maxRows < 10) {
                        onTableEditActions(activeRow, Constants.TableEditActions.ADD_ROW_BELOW)
                    }
                    return true
                } else
                    return onItemSelected(item)
            }

            // Returning false means the menu is never re-prepared after creation, so all pruning
            // happens in `onCreateActionMode`.
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {

            }

            // Slide and board popups anchor to a square of side 2 × touchSlop around the touch
            // point. With touchSlop 8 at x=100, that is 92..108. Other styles use the default
            // rect.
            override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                if (popUpMenu == PopUpMenuStyle.SlidePopUp || popUpMenu == PopUpMenuStyle.RbBoardPopUp || popUpMenu == PopUpMenuStyle.WbSlidePopUp) {
                    outRect.set(
                        (x - touchSlop).toInt(),
                        (y - touchSlop).toInt(),
                        (x + touchSlop).toInt(),
                        (y + touchSlop).toInt()
                    )
                } else super.onGetContentRect(mode, view, outRect)
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // The full menu is inflated first, then each style removes items or reveals them.
                // `findItem` must find every id it is used on, or reading `isVisible` throws.
                mode.menuInflater.inflate(StyleRes2.style, menu)

                when (popUpMenu) {
                    PopUpMenuStyle.SlidePopUp -> {
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.format_painter)
                        try {
                            // Paste stays only when the clipboard holds at least one item. The
                            // early return skips its removal, and any exception here also leaves
                            // paste in the menu.
                            if( (clipboardManager.primaryClip != null && clipboardManager.primaryClip?.itemCount!! > 0))
                                return true
                            menu.removeItem(MenuIds.paste)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    PopUpMenuStyle.ShapePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.delete).isVisible = true
                        // A locked shape keeps unlock and drops the editing and clipboard items.
                        if(isShapeLocked){
                            menu.removeItem(MenuIds.lock_shape)
                            menu.removeItem(MenuIds.format)
                            menu.removeItem(MenuIds.cut)
                            menu.removeItem(MenuIds.copy)
                            menu.removeItem(MenuIds.paste)
                            menu.removeItem(MenuIds.delete)
                            menu.removeItem(MenuIds.format_painter)
                            menu.findItem(MenuIds.unlock_shape).isVisible = true
                        }
                        else {
                            menu.removeItem(MenuIds.unlock_shape)
                            menu.findItem(MenuIds.lock_shape).isVisible = true
                        }
                        // These checks run after the lock branch, so they can remove items that
                        // branch revealed.
                        if (!shouldVisibleFormat){
                            menu.removeItem(MenuIds.format_painter)
                        }
                        if (!shouldVisibleLock){
                            // Removing an item that is already gone is harmless, so this is safe
                            // after either lock branch.
                            menu.removeItem(MenuIds.unlock_shape)
                            menu.removeItem(MenuIds.lock_shape)
                        }
                    }
                    PopUpMenuStyle.InnerShapePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.delete).isVisible = false
                        menu.findItem(MenuIds.comment).isVisible = false
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.paste)
                        menu.removeItem(MenuIds.format_painter)
                    }
                    PopUpMenuStyle.ImagePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.crop).isVisible = true
                        menu.findItem(MenuIds.delete).isVisible = true
                        menu.findItem(MenuIds.download_Image).isVisible = true
                        // A locked image also loses crop and download.
                        if(isShapeLocked) {
                            menu.removeItem(MenuIds.crop)
                            menu.removeItem(MenuIds.lock_shape)
                            menu.removeItem(MenuIds.format)
                            menu.removeItem(MenuIds.cut)
                            menu.removeItem(MenuIds.copy)
                            menu.removeItem(MenuIds.paste)
                            menu.removeItem(MenuIds.delete)
                            menu.removeItem(MenuIds.download_Image)
                            menu.removeItem(MenuIds.format_painter)
                            menu.findItem(MenuIds.unlock_shape).isVisible = true
                        }
                        else {
                            menu.removeItem(MenuIds.unlock_shape)
                            menu.findItem(MenuIds.lock_shape).isVisible = true
                        }
                    }
                    PopUpMenuStyle.ChartPopUp -> {
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.selectall)
                        menu.removeItem(MenuIds.format_painter)
                        menu.findItem(MenuIds.delete).isVisible = true
                        menu.findItem(MenuIds.edit_chart).isVisible = true
                    }
                    PopUpMenuStyle.RbShapePopUp -> {
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.delete).isVisible = true
                    }
                    PopUpMenuStyle.RbBoardPopUp -> {
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.comment)
                        menu.removeItem(MenuIds.delete)
                        menu.findItem(MenuIds.selectall).isVisible = true
                    }
                    PopUpMenuStyle.WbShapePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.comment)
                        menu.findItem(MenuIds.delete).isVisible = true
                    }
                    PopUpMenuStyle.WbSlidePopUp -> {
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.comment)
                        menu.removeItem(MenuIds.delete)
                        menu.findItem(MenuIds.paste).isVisible = true
                    }
                    PopUpMenuStyle.TableCellPopUp -> {
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.paste)
                        menu.removeItem(MenuIds.selectall)
                        menu.removeItem(MenuIds.delete)
                        menu.removeItem(MenuIds.comment)
                        menu.removeItem(MenuIds.format_painter)
                        menu.findItem(MenuIds.add_column_left).isVisible = true
                        menu.findItem(MenuIds.add_column_right).isVisible = true
                        menu.findItem(MenuIds.add_row_above).isVisible = true
                        menu.findItem(MenuIds.add_row_below).isVisible = true
                    }
                    PopUpMenuStyle.TablePopUp -> {
                        menu.removeItem(MenuIds.format_painter)
                        menu.findItem(MenuIds.convertToChart).isVisible = true
                        menu.findItem(MenuIds.delete).isVisible = true
                    }
                    else -> {
                    }
                }
                return true
            }
        }
        // The popup is shown only while this view does not have focus.
        if (!hasFocus()) {
            if (popUpMenu == PopUpMenuStyle.SlidePopUp || popUpMenu == PopUpMenuStyle.RbBoardPopUp || popUpMenu == PopUpMenuStyle.WbSlidePopUp) {
                // Slide and board popups are started through the zoom view, not from a shape's
                // bounding box.
                if (iTalkToZoomView.startZoomViewActionMode(callback) != null)
                    popupActionMode = iTalkToZoomView.startZoomViewActionMode(callback)
            } else if (popUpMenu == PopUpMenuStyle.ShapePopUp || popUpMenu == PopUpMenuStyle.InnerShapePopUp || popUpMenu == PopUpMenuStyle.ChartPopUp || popUpMenu == PopUpMenuStyle.TableCellPopUp || popUpMenu == PopUpMenuStyle.TablePopUp || popUpMenu == PopUpMenuStyle.ImagePopUp || popUpMenu == PopUpMenuStyle.RbShapePopUp || popUpMenu == PopUpMenuStyle.WbShapePopUp) {
                // Shape-level popups anchor to the bounding box of the first selected shape.
                // Nothing is shown if the selection is empty or that shape has no box.
                if (currentSlideState.selectedShapesList.isNotEmpty()) {
                    val firstShape = bboxContainer.getBboxByID(currentSlideState.selectedShapesList.first())
                    if (firstShape != null) {
                        val localActionMode = getActionMode(firstShape, callback)
                        // A null action mode leaves any earlier `popupActionMode` in place.
                        if (localActionMode != null) {
                            popupActionMode = localActionMode
                        }

                    }
                }
            }
        }
    }

    // update the AutoFit Listener
    private fun updateAutofitListener(
        autoFitListener: ShapeView.AutoFitListener? = this@EditableArea
    ) {
        // Only direct `ShapeView` children of `editorContainer` are updated. Passing null detaches
        // the listener; the default re-attaches this view.
        editorContainer.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is ShapeView) {
                    child.autoFitListener = autoFitListener

                }
            }
        }
    }

}
