package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Path
import android.view.ActionMode
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.PathAnimationProtos
import com.zoho.shapes.PathObjectProtos
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.container.ReactionContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.CapsuleView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView

class EditableArea(context: Context) : FrameLayout(context), ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var iTalkToZoomView: ITalkToZoomView

    private lateinit var currentSlideState: SlideState

    @Deprecated(
        message = "not necessary use view.parent"
    )
    private fun getParentShapeID(selectedShapeID: String): String {
        return getEditorContainer().getParentShapeId(selectedShapeID)
    }

    /**
     * Frames are checked topmost first, so where frames overlap the one drawn on top wins. When no
     * frame contains the point, the current slide's ID is returned. Either `!!` throws if a frame
     * has no transform or no slide ID is set.
     */
    private fun findPossibleFrameId(x: Float, y: Float): String {
        getAllFrames().forEach { frame ->

            val frameTransform = frame.getFrameTransform()!!

            if (isPointInsideFrameBoundary(frameTransform, x, y)) return frame.shapeId
        }
        return currentSlideState.getCurrentSlideID()!!
    }

    private fun generatePath(pathAnimation: PathAnimationProtos.PathAnimation): Path {
        val points = pathAnimation.listList
        val path = Path()

        for (point in points) {
            if (point.type === PathObjectProtos.PathObject.PathType.CC) {

                // Only the first ccCount control points are copied. Any of the three that is not
                // supplied stays at (0,0), and cubicTo always takes all three.
                val curvePoints = Array(3) { FloatArray(2) }
                for (i in 0 until point.ccCount) {
                    curvePoints[i][0] = 1f * point.getCc(i).x
                    curvePoints[i][1] = 1f * point.getCc(i).y
                }
                path.cubicTo(
                    curvePoints[0][0],
                    curvePoints[0][1],
                    curvePoints[1][0],
                    curvePoints[1][1],
                    curvePoints[2][0],
                    curvePoints[2][1]
                )
            } else if (point.type === PathObjectProtos.PathObject.PathType.M) {
                // An M or L entry without its point adds nothing to the path.
                if (point.hasM()) {
                    path.moveTo(1f * point.m.x, 1f * point.m.y)
                }
            } else if (point.type === PathObjectProtos.PathObject.PathType.L) {
                if (point.hasL()) {
                    path.lineTo(1f * point.l.x, 1f * point.l.y)
                }
            } else if (point.type === PathObjectProtos.PathObject.PathType.QC) {
                // A QC entry must carry at least two points: a control point and an end point.
                val locPoint0 = point.getQc(0)
                val locPoint1 = point.getQc(1)
                path.quadTo(locPoint0.getX(), locPoint0.getY(), locPoint1.getX(), locPoint1.getY())
            }
            // Closing is checked after this entry's segment is drawn, so the closing line starts
            // from the point just added.
            if (point.hasC() && point.c) path.close()
        }
        return path
    }

    private fun getActionMode(
        firstShape: View,
        callback: ActionMode.Callback
    ): ActionMode? {
        // A floating action mode may not start, in which case this returns null.
        return firstShape.startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    // Children are visited from the topmost to the bottommost
    private fun getAllFrames(): List<FrameView> {
        // The index runs from childCount - 1 down to 0 because later children are drawn above
        // earlier ones.
        return (getEditorContainer().childCount - 1 downTo 0)
            .map { getEditorContainer().getChildAt(it) }
            .filterIsInstance<FrameView>()
    }

    /**
     * This relies on the bbox container being the fifth child of this layout. Changing the child
     * order breaks this cast.
     */
    private fun getBboxContainer() = getChildAt(4) as BboxContainer

    /*Connector Guides*/
    private fun getConnectorPointsMap(): ConnectorPointsMap {

        val connectorPointsMap = ConnectorPointsMap()

        // Every editor child must be a BaseShapeView, or the cast throws. ConnectorView matches no
        // branch and adds no points.
        for (i in 0 until getEditorContainer().childCount) {
            when (val shapeView = getEditorContainer().getChildAt(i) as BaseShapeView) {
                is ShapeView -> {
                    if (shapeView.connectors != null) {
                        connectorPointsMap.addConnectorPoint(
                            shapeView.shapeId,
                            shapeView.shape.props.geom.getPreset().type.toString(),
                            shapeView.connectors,
                            shapeView.getShapeLeft(),
                            shapeView.getShapeTop(),
                            shapeView.getShapeWidth(),
                            shapeView.getShapeHeight(),
                            shapeView.flipH,
                            shapeView.flipV,
                            shapeView.getShapeRotation(),
                            shapeView.isAspectRatioMaintained(),
                            shapeView.getModifiers()
                        )
                    }
                }

                is PictureView -> {
                    if (shapeView.connectors != null) {
                        connectorPointsMap.addConnectorPoint(
                            shapeView.shapeId,
                            shapeView.picture.props.geom.getPreset().type.toString(),
                            shapeView.connectors,
                            shapeView.getShapeLeft(),
                            shapeView.getShapeTop(),
                            shapeView.getShapeWidth(),
                            shapeView.getShapeHeight(),
                            shapeView.flipH,
                            shapeView.flipV,
                            shapeView.getShapeRotation(),
                            shapeView.isAspectRatioMaintained(),
                            shapeView.getModifiers()
                        )
                    }
                }

                is GroupShapeView -> {
                    // Groups collect their members' points themselves, and those are merged in.
                    connectorPointsMap.putAll(shapeView.getAllShapeObjectsConnectorPointsMap())
                }

                is FrameView -> {
                    // A frame is added even when it has no connectors, and it passes no modifiers.
                    connectorPointsMap.addConnectorPoint(
                        shapeView.getShapeId(),
                        shapeView.getPreset().toString(),
                        shapeView.getConnectors(),
                        shapeView.getShapeLeft(),
                        shapeView.getShapeTop(),
                        shapeView.getShapeWidth(),
                        shapeView.getShapeHeight(),
                        shapeView.getFlipH(),
                        shapeView.getFlipV(),
                        shapeView.getShapeRotation(),
                        shapeView.isAspectRatioMaintained(),
                        listOf()
                    )
                    for (childShapeView in shapeView.getAllInnerShapes()) {
                        // Inner shapes use the transform generated against their frame instead of
                        // their own position, size, flip and rotation values.
                        val parentTransform =
                            CreateBBox.generateTransform(
                                childShapeView,
                                shapeView
                            )
                        when (childShapeView) {
                            is ShapeView -> {
                                if (childShapeView.connectors != null) {
                                    connectorPointsMap.addConnectorPoint(
                                        childShapeView.shapeId,
                                        childShapeView.shape.props.geom.getPreset().type.toString(),
                                        childShapeView.connectors,
                                        parentTransform.pos.left,
                                        parentTransform.pos.top,
                                        parentTransform.dim.width,
                                        parentTransform.dim.height,
                                        parentTransform.fliph,
                                        parentTransform.flipv,
                                        parentTransform.rotAngle,
                                        childShapeView.isAspectRatioMaintained(),
                                        childShapeView.getModifiers()
                                    )
                                }
                            }

                            is PictureView -> {
                                if (childShapeView.connectors != null) {
                                    connectorPointsMap.addConnectorPoint(
                                        childShapeView.shapeId,
                                        childShapeView.picture.props.geom.getPreset().type.toString(),
                                        childShapeView.connectors,
                                        parentTransform.pos.left,
                                        parentTransform.pos.top,
                                        parentTransform.dim.width,
                                        parentTransform.dim.height,
                                        parentTransform.fliph,
                                        parentTransform.flipv,
                                        parentTransform.rotAngle,
                                        childShapeView.isAspectRatioMaintained(),
                                        childShapeView.getModifiers()
                                    )
                                }
                            }

                            is GroupShapeView -> {
                                // Nested groups receive the frame-derived transform so their
                                // members are placed against the frame too.
                                connectorPointsMap.putAll(
                                    childShapeView.getAllShapeObjectsConnectorPointsMap(
                                        parentTransform
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return connectorPointsMap
    }

    private fun getGridLines(): GridLines {
        val gridLines = GridLines()
        // The first entry covers the whole editor area from (0,0), so guides can snap to its edges
        // as well as to shapes.
        gridLines.add(
            0f, 0f,
            getEditorContainer().layoutParams.width.toFloat(),
            getEditorContainer().layoutParams.height.toFloat()
        )
        for (i in 0 until getEditorContainer().childCount) {
            // Connectors add no grid lines. Other shapes use rotated bounds, so a rotated shape
            // snaps to the box it actually covers.
            when (val shapeView = getEditorContainer().getChildAt(i) as BaseShapeView) {
                is ConnectorView -> {
                }

                else -> {
                    gridLines.add(
                        shapeView.getRotatedLeft(), shapeView.getRotatedTop(),
                        shapeView.getRotatedShapeWidth(), shapeView.getRotatedShapeHeight()
                    )
                }
            }
        }
        return gridLines
    }

    private fun getScribbleContainer(): ScribbleContainer {
        // The scribble container is reached through the zoom view, not as a child here. Calling
        // this before iTalkToZoomView is set throws.
        return iTalkToZoomView.getScribbleContainer()
    }

    /**
     * This relies on the reaction container being the fourth child of this layout.
     */
    private fun getReactionContainer() = getChildAt(3) as ReactionContainer


    private fun getShapeInformation(
        shapeId: String,
        findInHierarchy: Boolean
    ): EditorContainer.ShapeInformation {
        return getEditorContainer().getShapeInformation(shapeId, findInHierarchy)
    }

    private fun getShapeLeft(baseShapeView: BaseShapeView): Float {
        // A shape inside a CapsuleView sits in a group's coordinates, so the group's offset is
        // added recursively. For example, left 10 in a group at 50 gives 60, and each level of
        // nested group adds its own offset.
        return if (baseShapeView.parent is CapsuleView) {
            baseShapeView.getShapeLeft() + getShapeLeft(baseShapeView.parent.parent as GroupShapeView)
        } else {
            baseShapeView.getShapeLeft()
        }
    }

    private fun getShapeTop(baseShapeView: BaseShapeView): Float {
        return if (baseShapeView.parent is CapsuleView) {
            baseShapeView.getShapeTop() + getShapeTop(baseShapeView.parent.parent as GroupShapeView)
        } else {
            baseShapeView.getShapeTop()
        }
    }
}
