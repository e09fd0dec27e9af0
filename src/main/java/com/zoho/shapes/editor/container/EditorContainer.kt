/*
 * Holds a slide's shape views and gives each added shape, and its nested children, a
 * ShapeTouchListener and the zoom-view listener. addView is the entry point: addShapeTouchListener
 * walks group capsules and frame children to wire them. Lookups copy the container's direct
 * children into a list and search them, descending into frames, groups and tables as each method
 * needs. getShapesByID returns a ShapeInformation that pairs a matched view with the frame that
 * encloses it.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.ShapeTouchListener
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

class EditorContainer(
    context: Context,
    private val shapeEventListener: ShapeEventListener,
    private val iTalkToZoomView: ITalkToZoomView,
    val currentSlideID: String
) : FrameLayout(context) {

    init {
        // Turning off clipping lets shapes that reach past the container's bounds still draw
        // fully.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Result of a lookup: both fields are null when nothing matched. parentShapeView is the
     * outermost FrameView the match sits inside, or null for a top-level shape or one reached only
     * through groups or tables.
     */
    class ShapeInformation(
        internal val shapeView: BaseShapeView?,
        internal val parentShapeView: BaseShapeView?
    )

    private fun addShapeTouchListener(
        baseShapeView: BaseShapeView,
        baseParentShapeId: String? = null
    ) {
        /**
         * A group view gets no listener of its own; only its descendants do, each tagged with the
         * id of the topmost group. For example, in group G holding group H holding shape S, S is
         * tagged with G, because at H the id is already set.
         */
        when (baseShapeView) {
            is GroupShapeView -> {
                val capsuleView = baseShapeView.capsuleView
                // If baseParentShapeId is null, the group shape view must be the base parent.
                val parentShapeId = baseParentShapeId ?: baseShapeView.shapeId
                // Each capsule child is cast to BaseShapeView, so a non-shape child throws
                // ClassCastException.
                for (i in 0 until capsuleView.childCount) {
                    addShapeTouchListener(
                        capsuleView.getChildAt(i) as BaseShapeView,
                        parentShapeId
                    )
                }
            }
            is FrameView -> {
                baseShapeView.setShapeTouchListener(
                    ShapeTouchListener(
                        baseShapeView,
                        baseParentShapeId,
                        shapeEventListener,
                        currentSlideID
                    )
                )
                baseShapeView.setITalkToZoomViewListener(iTalkToZoomView)
                for (pos in 0 until baseShapeView.childCount) {
                    // Frame children are visited with no parent id, so a frame inside a group does
                    // not pass the group's id on to its own children.
                    addShapeTouchListener(baseShapeView.getChildAt(pos) as BaseShapeView)
                }
            }
            else -> {
                baseShapeView.setShapeTouchListener(
                    ShapeTouchListener(
                        baseShapeView,
                        baseParentShapeId,
                        shapeEventListener,
                        currentSlideID
                    )
                )
                baseShapeView.setITalkToZoomViewListener(iTalkToZoomView)
            }
        }
    }

    private fun getShapesByID(
        shapes: ArrayList<View>,
        shapeID: String,
        findInHierarchy: Boolean,
        parentShapeView: BaseShapeView? = null
    ): ShapeInformation {
        // The search is depth-first in child order and returns the first match. A view whose own
        // id matches is returned before its children are searched.
        for (shape in shapes) {
            if (shape is BaseShapeView) {
                if (shape.shapeId == shapeID) {
                    return ShapeInformation(shape, parentShapeView)
                }
            }
            if (findInHierarchy) {
                if (shape is FrameView) {
                    val viewList = ArrayList<View>()
                    for (childCount in 0 until shape.childCount) {
                        viewList.add(shape.getChildAt(childCount))
                    }
                    // The Elvis operator keeps the outermost frame as the parent, so deeper frames
                    // never replace it.
                    val shapeInfo = getShapesByID(viewList, shapeID, findInHierarchy, parentShapeView ?: shape)
                    if (shapeInfo.shapeView != null) {
                        return shapeInfo
                    }
                } else if (shape is GroupShapeView) {
                    val viewList = ArrayList<View>()
                    val capsuleView = shape.capsuleView
                    for (childCount in 0 until capsuleView.childCount) {
                        viewList.add(capsuleView.getChildAt(childCount))
                    }
                    val shapeInfo =
                        getShapesByID(viewList, shapeID, findInHierarchy, parentShapeView)
                    if (shapeInfo.shapeView != null) {
                        return shapeInfo
                    }
                } else if (shape is TableView) {
                    val viewList = ArrayList<View>()
                    // Child 0 of a TableView is skipped; only children from index 1 are searched,
                    // as getParentShapeId also does.
                    for (childCount in 1 until shape.childCount) {
                        viewList.add(shape.getChildAt(childCount))
                    }
                    val shapeInfo =
                        getShapesByID(viewList, shapeID, findInHierarchy, parentShapeView)
                    if (shapeInfo.shapeView != null) {
                        return shapeInfo
                    }
                }
            }
        }
        return ShapeInformation(null, null)
    }

    internal fun addInnerView(
        innerShapeView: BaseShapeView,
        innerShapeIndex: Int,
        parentShapeView: BaseShapeView
    ) {
        // Only a FrameView parent takes inner shapes. For a group or any other view the call
        // returns without inserting the view or attaching listeners.
        when (parentShapeView) {
            is GroupShapeView -> {
                return
            }
            is FrameView -> {
                // Listeners are attached before insertion. The next line also covers an inner
                // group view, which addShapeTouchListener does not give a zoom listener itself.
                addShapeTouchListener(innerShapeView)
                innerShapeView.setITalkToZoomViewListener(iTalkToZoomView)
                parentShapeView.insertInnerShape(innerShapeView, innerShapeIndex)
            }
            else -> return
        }
    }

    internal fun addNewShapeTouchListener(groupShapeView: GroupShapeView) {
        addShapeTouchListener(groupShapeView)
    }

    /**
     * The cast means any child added through this overload must be a BaseShapeView. Listeners are
     * set before super.addView, so the view is wired as soon as it joins the hierarchy.
     */
    override fun addView(child: View, index: Int) {
        addShapeTouchListener(child as BaseShapeView)
        super.addView(child, index)
    }

    /**
     * Only top-level TableViews are checked, one level deep, from child index 1. It returns the
     * table's id when one of those children has the selected id; otherwise it returns null,
     * including for shapes inside frames or groups.
     */
    fun getParentShapeId(selectedShapeID: String) : String? {
        val shapes = ArrayList<View>()
        for (index in 0 until childCount) {
            shapes.add(getChildAt(index))
        }
        for (shapeView in shapes) {
            if (shapeView is TableView) {
                for (index in 1 until shapeView.childCount) {
                    val child = shapeView.getChildAt(index) as BaseShapeView
                    if (child.shapeId == selectedShapeID) {
                        return shapeView.shapeId
                    }
                }
            }
        }
        return null
    }

    /**
     * Child 0 of the group is assumed to be its capsule. Nested groups are flattened by recursion,
     * so only non-group ids are returned; the LinkedHashSet keeps encounter order and drops
     * duplicates.
     */
    internal fun getSetOfShapeIdInGroupShape(groupShapeView: GroupShapeView): Set<String> {
        val selectedItemsIdSet = LinkedHashSet<String>()
        val capsuleInGroup = groupShapeView.getChildAt(0) as ViewGroup
        for (index in 0 until capsuleInGroup.childCount) {
            val child = capsuleInGroup.getChildAt(index) as BaseShapeView
            if (child is GroupShapeView) {
                selectedItemsIdSet.addAll(getSetOfShapeIdInGroupShape(child))
            } else {
                selectedItemsIdSet.add(child.shapeId)
            }
        }
        return selectedItemsIdSet
    }

    internal fun getShapeInformation(shapeID: String, findInHierarchy: Boolean): ShapeInformation {
        val shapes = ArrayList<View>()
        for (index in 0 until childCount) {
            shapes.add(getChildAt(index))
        }
        // No parent is passed, so a top-level match comes back with a null parentShapeView.
        return getShapesByID(shapes, shapeID, findInHierarchy)
    }

    fun removeFocus() {
        // The zoom view is told before focus is cleared, since hasFocus would be false once the
        // children drop focus.
        if(hasFocus()){
            iTalkToZoomView.onShapeRemoveTextFocus()
        }
        // Indices of shape children are gathered first and the views fetched afterwards; non-shape
        // children are skipped, and removeFocus is called on each top-level shape.
        val indices = mutableListOf<Int>()
        for (index in 0 until childCount) {
            if (getChildAt(index) is BaseShapeView) {
                indices.add(index)
            }
        }
        val shapeViews = ArrayList<BaseShapeView>()
        for (index in indices) {
            shapeViews.add(getChildAt(index) as BaseShapeView)
        }
        for (shapeView in shapeViews) {
            shapeView.removeFocus()
        }
    }

    fun resetEmbedVariables(shapeIds: Set<String>){
        val shapeList = mutableListOf<View>()
        for (index in 0 until childCount){
            // Frames are expanded through getAllInnerShapes. Any other BaseShapeView, groups
            // included, is taken as itself without descending.
            shapeList.addAll(
                when (val view = getChildAt(index)){
                    is FrameView -> view.getAllInnerShapes()
                    is BaseShapeView -> listOf(view)
                    else -> emptyList()
                }
            )
        }
        // Only ShapeView instances whose id is in shapeIds are reset; ids with no matching view
        // are ignored.
        shapeList.filterIsInstance<ShapeView>().filter { shapeView ->
            shapeIds.contains(shapeView.shapeId)
        }.forEach {
            it.resetEmbedVariables()
        }
    }
}
