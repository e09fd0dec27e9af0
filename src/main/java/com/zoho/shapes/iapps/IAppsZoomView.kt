/*
 * Implements the zoom-view contract as a plain frame layout that does no zooming. Many callbacks
 * are empty, the scale reads as 1, and the optional views come back null. The location methods
 * read window coordinates, either of this layout or of an EditableArea child's editor container.
 * The slide's top-left point is derived from that container position.
 */
package com.zoho.shapes.iapps

import android.content.Context
import android.graphics.PointF
import android.view.ActionMode
import android.widget.FrameLayout
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.view.DragSelectionView

class IAppsZoomView(context: Context) : FrameLayout(context), ITalkToZoomView{

    override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {}

    override fun resetSlide() {}

    override fun startZoomViewActionMode(callback: ActionMode.Callback): ActionMode? {return null}

    override fun translate(dx: Float, dy: Float) {}

    override fun startZoom() {}

    override fun endZoom() {}

    /**
     * Always reports a scale of 1, since this view has no zoom logic.
     */
    override fun getZoomScale(): Float {return 1f }

    override fun getDeviceScale(): Float {
        TODO("Not yet implemented")
    }

    override fun getDragSelectionView(): DragSelectionView? {return null}

    override fun scrollToMakeVisible(rawX: Float, rawY: Float) {}

    override fun onShapeRemoveTextFocus() {}

    override fun onShapeDoubleTap(rawX: Float, rawY: Float) {}

    /**
     * Fills a fresh two-element array with this layout's x and y in window coordinates.
     */
    override fun getLocation(): IntArray = IntArray(2).apply {
        getLocationInWindow(this)
    }

    /**
     * Scans every child, so with several EditableArea children the last one's container wins; with
     * none the result stays (0, 0).
     */
    override fun getEditorContainerLocation(): IntArray {
        val location = IntArray(2)
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child is EditableArea) {
                child.editorContainer.getLocationInWindow(location)
            }
        }
        return location
    }

    override fun onDeleteViewUpdateLayout() {}

    override fun getScribbleContainer(): ScribbleContainer? {
        return null
    }

    /**
     * Converts the container's window position to a point, so a container at (40, 120) gives
     * PointF(40f, 120f).
     */
    override fun getSlideLeftTop(): PointF {
        val loc = getEditorContainerLocation()
        return PointF(loc[0].toFloat(), loc[1].toFloat())
    }

    override fun updateMenuState(menuVisible: Boolean) {

    }

    override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
    }

}
