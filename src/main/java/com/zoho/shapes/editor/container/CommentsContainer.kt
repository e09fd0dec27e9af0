/*
 * Keeps one vertical column of comment icons per shape, placed against the right edge of the
 * shape's box using its transform. Each column is a LinearLayout tagged with the shape ID, and
 * indexOfCommentListLayout finds it by that tag so a single column can be moved or removed, while
 * reRender rebuilds every column. Icon width is 48 dp divided by the current zoomScale, and
 * reScaleCommentsLayout reapplies that width to existing columns.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.CommentThreadPosition
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.view.CommentDrawableView

class CommentsContainer(context: Context, private val iTalkToZoomView: ITalkToZoomView) :
    FrameLayout(context) {

    /**
     * Returns the first child tagged with shapeId and throws when none matches; the public callers
     * catch this, so an unknown ID does nothing.
     */
    private fun indexOfCommentListLayout(shapeId: String): Int {
        for (i in 0 until childCount) {
            if (getChildAt(i).tag == shapeId)
                return i
        }
        throw Exception("no commentList Layout found for shapeId: $shapeId")
    }

    private fun renderCommentsForSingleShape(
        commentThreadPosition: CommentThreadPosition,
        onCommentIconClicked: (commentThreadId: String, shapeId: String) -> Unit
    ) {
        val commentListLayout = LinearLayout(context)

        commentListLayout.tag = commentThreadPosition.shapeId

        // 48 dp at density 2 is 96 px, which becomes 48 at zoomScale 2; toInt truncates any
        // fraction.
        val newCommentViewWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 48f, commentListLayout.context.resources.displayMetrics
        ) / iTalkToZoomView.zoomScale.toFloat()
        commentListLayout.layoutParams =
            ViewGroup.LayoutParams(newCommentViewWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        commentListLayout.orientation = LinearLayout.VERTICAL

        // Left edge plus width puts the column against the shape's right side, with its top
        // aligned to the shape's top.
        commentListLayout.x =
            (commentThreadPosition.transform.pos.left + commentThreadPosition.transform.dim.width)
        commentListLayout.y = commentThreadPosition.transform.pos.top

        for (commentThreadId in commentThreadPosition.commentThreadIds) {

            val commentDrawableView =
                CommentDrawableView(commentListLayout.context, iTalkToZoomView)
            // Each listener captures its own thread ID and the shape ID, so a tap reports which
            // thread on which shape.
            commentDrawableView.setOnClickListener {
                onCommentIconClicked(commentThreadId, commentThreadPosition.shapeId)
            }
            commentListLayout.addView(commentDrawableView)
        }
        addView(commentListLayout)
    }

    fun deleteCommentListPosition(shapeId: String) {
        try {
            removeViewAt(indexOfCommentListLayout(shapeId))
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Appends columns without removing existing ones, so inserting a shape that is already present
     * adds a second column, and lookups then reach only the first one.
     */
    fun insertNewCommentListPosition(
        commentThreadsPosition: List<CommentThreadPosition>,
        onCommentIconClicked: (commentThreadId: String, shapeId: String) -> Unit
    ) {
        commentThreadsPosition.forEach { commentThreadPosition ->
            renderCommentsForSingleShape(commentThreadPosition, onCommentIconClicked)
        }
    }

    fun reRender(
        commentThreadsPosition: List<CommentThreadPosition>,
        onCommentIconClicked: (commentThreadId: String, shapeId: String) -> Unit
    ) {
        removeAllViews()
        commentThreadsPosition.forEach { commentThreadPosition ->
            renderCommentsForSingleShape(commentThreadPosition, onCommentIconClicked)
        }
    }

    /**
     * Moves the existing column without rebuilding its icons, so thread IDs and click handlers
     * stay unchanged.
     */
    fun reRenderCommentListPosition(shapeId: String, transform: TransformProtos.Transform) {
        try {
            val commentListLayout = getChildAt(indexOfCommentListLayout(shapeId))
            commentListLayout.x = (transform.pos.left + transform.dim.width)
            commentListLayout.y = transform.pos.top
        } catch (e: Exception) {
            e.toString()
        }
    }

    fun reScaleCommentsLayout() {
        for (index in 0 until childCount) {
            // Each child is cast to LinearLayout and each grandchild to CommentDrawableView, which
            // matches the columns that renderCommentsForSingleShape builds.
            val commentsLayout = getChildAt(index) as LinearLayout

            val newCommentViewWidth = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics
            ) / iTalkToZoomView.zoomScale.toFloat()).toInt()

            commentsLayout.layoutParams =
                LayoutParams(newCommentViewWidth, LayoutParams.WRAP_CONTENT)

            for (i in 0 until commentsLayout.childCount) {
                val commentDrawableView = commentsLayout.getChildAt(i) as CommentDrawableView
                // Width and height both take the column width, which keeps each icon square.
                commentDrawableView.layoutParams.width = newCommentViewWidth
                commentDrawableView.layoutParams.height = newCommentViewWidth
            }
        }
    }
}
