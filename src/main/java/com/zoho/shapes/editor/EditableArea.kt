package com.zoho.shapes.editor

import android.content.Context
import android.graphics.RectF
import android.util.TypedValue
import android.view.ActionMode
import android.widget.FrameLayout
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.container.AnchorContainer
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.container.CommentsContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.container.ReactionContainer
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.DragSelectionView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView

internal class EditableArea(
    context: Context,
    internal var editorEventListener: EditorEventListener,
    private var iTalkToZoomView: ITalkToZoomView,
    private val slideState: SlideState,
    private val isCurrentSlide: Boolean,
    private val productName: BBoxView.ProductName
) : FrameLayout(context), ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {
    /**
     * Child z-order; later indices draw above earlier ones. The getters below cast by these same
     * positions, so changing an index means changing its getter too.
     */
    companion object {
        const val EDITOR_CONTAINER_INDEX = 0
        const val ANCHOR_CONTAINER_INDEX = 1
        const val COMMENTS_CONTAINER_INDEX = 2
        const val REACTIONS_CONTAINER_INDEX = 3
        const val BBOX_CONTAINER_INDEX = 4
        const val HIGHLIGHT_CONTAINER_INDEX = 5
    }

    private val snapVolume = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    )

    /**
     * Cast by position; a child added at another index makes this throw ClassCastException.
     */
    private val anchorContainer
        get() = getChildAt(1) as AnchorContainer

    private val commentsContainer
        get() = getChildAt(2) as CommentsContainer

    private val reactionContainer
        get() = getChildAt(3) as ReactionContainer

    val editorContainer get() = getChildAt(0) as EditorContainer

    private val highLightContainer get() = getChildAt(5) as HighLightContainer
    lateinit var getConnectorView: ((targetConnector: ConnectorProtos.Connector) -> BaseShapeView)
    private var isShapeEditing = false
    private var popupActionMode: ActionMode? = null
    private var currentSlideState = SlideState()
    private var iAppsEventListener: IAppsEventListener? = null
    private lateinit var connectorPointsMap: ConnectorPointsMap

    init {
        clipChildren = false
        clipToPadding = false

        // Throws if the slide state has no current slide id.
        addView(EditorContainer(context, this, iTalkToZoomView, slideState.currentSlideID!!), EDITOR_CONTAINER_INDEX)

        // Built early but added at index 4. The addView calls must run in ascending index order,
        // because an index past the current child count throws.
        val bboxContainer = BboxContainer(context, iTalkToZoomView, this)

        addView(AnchorContainer(context, editorEventListener), ANCHOR_CONTAINER_INDEX)

        addView(CommentsContainer(context, iTalkToZoomView), COMMENTS_CONTAINER_INDEX)

        addView(ReactionContainer(context), REACTIONS_CONTAINER_INDEX)

        addView(bboxContainer, BBOX_CONTAINER_INDEX)

        addView(HighLightContainer(context), HIGHLIGHT_CONTAINER_INDEX)

        iTalkToZoomView.setZoomViewListener(this)

        setDelegate()

        // Deferred to a later message, so it runs after construction, including the initializers
        // declared below this block.
        post {
            renderSlide(slideState, isCurrentSlide)
        }
    }

    /**
     * Initialized after the init block, so it is not yet set while init runs.
     */
    private val sketchTagListener = object : SketchTagListener{
        override fun onCheckBoxSelected(viewId: String, checked: Boolean) {
            val currentSlideId = currentSlideState.currentSlideID
            // Checkbox changes are dropped when no slide is current.
            if (currentSlideId != null) {
                editorEventListener.onEventTriggered(
                    ViewEventType.Shape.OnCheckboxSelected(viewId, checked,
                        currentSlideId, emptySet())
                )
            }
        }
    }

    // dragEventType: 0 = down, 1 = move, 2 = up
    private fun dragEventSelection(dragEventType: Int, posX: Float, posY: Float){
        val dragSelectionView = iTalkToZoomView.getDragSelectionView()
        // Codes other than 0, 1 and 2 are ignored.
        when(dragEventType){
            0 -> {
                if(currentSlideState.currentSlideID != null) {
                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionDown(
                            posX, posY,
                            currentSlideState.currentSlideID!!
                        )
                    )
                }
            }
            1 -> {
                if(currentSlideState.currentSlideID != null) {
                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionMove(
                            posX, posY,
                            currentSlideState.currentSlideID!!
                        )
                    )
                }
            }
            2 -> {
                if(currentSlideState.currentSlideID != null) {
                    // Keeps child order and drops duplicate ids.
                    val ids = LinkedHashSet<String>()
                    val loc = IntArray(2) { 0 }

                    dragSelectionView.getLocationOnScreen(loc)
                    val zoom = iTalkToZoomView.getZoomScale()
                    val shapeRect = RectF()
                    val count = editorContainer.childCount
                    val rect = dragSelectionView.rectF

                    // Shifted by the selection view's screen position so both rectangles are in
                    // screen coordinates.
                    val dragRect = RectF(rect)
                    dragRect.offset(loc[0].toFloat(), loc[1].toFloat())

                    val childLocation = IntArray(2) { 0 }
                    repeat(count){
                        val view = editorContainer.getChildAt(it) as BaseShapeView

                        // Smart-element groups are never drag-selected.
                        if(view !is GroupShapeView || !view.isSmartElement) {
                            view.getLocationOnScreen(childLocation)
                            shapeRect.left = childLocation[0].toFloat()
                            shapeRect.top = childLocation[1].toFloat()
                            // Size is scaled by zoom to match the screen position. Example: at
                            // screen (100, 200), 50x40, zoom 2 gives (100, 200, 200, 280). This
                            // throws if the zoom is null.
                            shapeRect.right = childLocation[0] + view.width * zoom!!
                            shapeRect.bottom = childLocation[1] + view.height * zoom

                            // intersect overwrites shapeRect, but all four sides are reset on each
                            // pass.
                            if (shapeRect.intersect(dragRect)) ids.add(view.shapeId)
                        }
                    }

                    // Sent even when no shape was hit, with an empty id set.
                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionUp(
                            posX, posY, ids,
                            currentSlideState.currentSlideID!!
                        )
                    )
                }
            }
        }
    }

}

interface ITalkToZoomView {
    fun getPivotX(): Float
    fun getPivotY(): Float
    fun getZoomScale(): Float?
    fun getOffsetX(): Float
    fun getOffsetY(): Float
    fun isZooming(): Boolean
    fun getMinZoom(): Float
    fun isEmptyZoom(): Boolean
    fun setDoRedrawEdit(doRedraw : Boolean)
    fun getDragSelectionView() : DragSelectionView
    fun setZoomViewListener(listener: ZoomViewListener)
    var anchorView: AnchorView
}
