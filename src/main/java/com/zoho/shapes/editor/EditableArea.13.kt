package com.zoho.shapes.editor

import android.graphics.Path
import android.graphics.PointF
import android.widget.FrameLayout
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView

class EditableArea : FrameLayout, ShapeEventListener, ZoomViewListener, SlideRenderer,
    ShapeView.AutoFitListener {


    /**
     * Both are lateinit, so calling any override that reads them before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentSlideState: SlideState
    private lateinit var editorEventListener: EditorEventListener

    /**
     * Rebuilds the overlay from scratch on every call, so repeated calls never stack old highlight
     * views on top of new ones.
     */
    override fun updateHighlightedShapes() {
        highlightContainer.removeAllViews()
        // Clipping is off so highlight views that are translated, rotated or drawing a path beyond
        // the container bounds still show.
        highlightContainer.clipChildren = false
        highlightContainer.clipToPadding = false
        currentSlideState.highlightedShapesList.forEach { shapeId ->
            val highlightView = HighlightView(context, Path(), PointF(0f, 0f))
            // The slide itself can be highlighted. Its view spans the whole container and gets no
            // translation or rotation.
            if (currentSlideState.currentSlideID != null && currentSlideState.currentSlideID == shapeId) {
                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                highlightView.height = highlightContainer.layoutParams.height.toFloat()
            } else {

                // Every id in highlightedShapesList other than the slide id must resolve to a
                // shape on the slide. Otherwise the whole refresh aborts with this exception.
                val shapeView = getShapeByID(shapeId, true)
                        ?: throw NullPointerException("The shape is missing...  $shapeId")

                if (shapeView is ShapeView) {
                    // For path animations
                    val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                    val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                    // For each previewed animation id, matches are searched in animDataList, in
                    // animList and in every paragraph's animationDatasList. Each match adds its
                    // own full-container path view.
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        shapeView.shape.props.animDataList.forEach { animationData ->
                            if (animationData.id == animationId) {
                                val pathAnimation = animationData.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                if (path.isEmpty) {}
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                        shapeView.shape.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                        shapeView.shape.textBody.parasList.forEach { paragraph ->
                            paragraph.animationDatasList.forEach { animationData ->
                                if (animationData.id == animationId) {
                                    val pathAnimation = animationData.emphasis.path
                                    val path = generatePath(pathAnimation)
                                    val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                        clipToOutline = false
                                    }
                                    highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                    highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                    highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                                }
                            }
                        }
                    }
                } else if (shapeView is ConnectorView) {
                    // Connectors, pictures and groups only look in props.animList.
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                        val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                        shapeView.connector.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                    }
                } else if (shapeView is PictureView) {
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                        val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                        shapeView.picture.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                    }
                } else if (shapeView is GroupShapeView) {
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                        val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                        shapeView.groupShape.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                    }
                }


//              HighLightLayer covers the whole slide, but we scale the TextShapes. so multiply the scale factor to width and height.
                highlightView.width = if (shapeView is ConnectorView) {
                    shapeView.width.toFloat()
                } else {
                    shapeView.shapeWidth * shapeView.scale
                }

                highlightView.height = if (shapeView is ConnectorView) {
                    shapeView.height.toFloat()
                } else {
                    shapeView.shapeHeight * shapeView.scale
                }

                highlightView.translationX = if (shapeView is ConnectorView) {
                    shapeView.translationX
                } else {
                    (this@EditableArea.getShapeLeft(shapeView))
                }
                highlightView.translationY = if (shapeView is ConnectorView) {
                    shapeView.translationY
                } else {
                    (this@EditableArea.getShapeTop(shapeView))
                }

                // The pivot sits at the view's middle, so the rotation turns the outline about its
                // centre the same way the shape is turned.
                highlightView.pivotX = highlightView.width_2 / 2
                highlightView.pivotY = highlightView.height_2 / 2
                highlightView.rotation = shapeView.shapeRotation.toFloat()
            }
            // One outline view is added per highlighted id, after any path preview views for that
            // shape, so it draws above them.
            highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
        }
    }

    override fun updateMenuState(isMenuVisible: Boolean) {
        // This is deferred to the view's message queue, so the slide state is read when the
        // runnable runs, not when this method is called.
        post {
            if (isMenuVisible) {
                // In animation preview, showing the menu drops focus and clears the selection
                // instead of selecting the touched shape.
                if (currentSlideState.editorMode == EditorMode.ANIMATION_PREVIEW) {
                    unsetFocusShapeController()
                    editorEventListener.onClearSelectedShapes()
                } else {
                    // With no touched view id, nothing is selected, but contribution data is still
                    // reported below.
                    currentSlideState.currentTouchedViewId?.apply {
                        getSlideStateController().onAddSelectedShape(this)
                        setFocusToShape(this)
                    }
                }
                notifyContributionDataChangedToListener()
            } else {
                // Hiding the menu only removes focus. The selected shapes stay as they are.
                unsetFocusShapeController()
            }
        }
    }

    override fun deleteViewFromEditorContainer(shapeIndex: Int) {
        // shapeIndex is a child index within editorContainer, not a shape id.
        editorContainer.removeViewAt(shapeIndex)
    }

    override fun onZoomStateChange(isZoomed: Boolean) {
        editorEventListener.onZoomStateChanged(isZoomed)
    }


    companion object
}
