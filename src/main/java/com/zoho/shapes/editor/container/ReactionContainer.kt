/*
 * Draws reaction chips beneath shapes and frames as children of this FrameLayout.
 * reRenderReactions removes every child, then calls renderReactionForSingleShape once for each
 * ReactionsPosition. That method finds or creates one GridLayout per shape or frame, tagged with
 * its id and placed just below the target's transform. It then appends a chip to that grid: a
 * LinearLayout holding a TextView with the status emoji and the number of people who reacted. Each
 * chip passes its ReactionsPosition to the click or long-click callback given to
 * reRenderReactions.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zoho.common.ReactionProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.ReactionType
import com.zoho.shapes.editor.ReactionsPosition

import resources.DrawableRes

class ReactionContainer (context: Context) : FrameLayout(context) {

    /**
     * Maps a reaction status to the emoji text shown on its chip; it is called only while building
     * a chip's label in renderReactionForSingleShape.
     */
    private fun getEmojiUnicode(status :ReactionProtos.Reaction.ReactionStatus) :String {
        return when(status){

            ReactionProtos.Reaction.ReactionStatus.LIKE -> "\uD83D\uDC4D"

            ReactionProtos.Reaction.ReactionStatus.LOVE -> "\uD83D\uDE0D"

            ReactionProtos.Reaction.ReactionStatus.SHOUT_OUT -> "\uD83E\uDD2C"

            ReactionProtos.Reaction.ReactionStatus.SAD -> "\uD83D\uDE1E"

            ReactionProtos.Reaction.ReactionStatus.TEARS -> "\uD83D\uDE2D"

            ReactionProtos.Reaction.ReactionStatus.ANGRY -> "\uD83D\uDE21"

            ReactionProtos.Reaction.ReactionStatus.CLAP -> "\uD83D\uDC4F"

            ReactionProtos.Reaction.ReactionStatus.THINK -> "\uD83E\uDD14"

            ReactionProtos.Reaction.ReactionStatus.LAUGH -> "\uD83D\uDE02"

            ReactionProtos.Reaction.ReactionStatus.FOR_PLUS -> "\u2795"

            ReactionProtos.Reaction.ReactionStatus.AGAINST_MINUS -> "\u2796"

            ReactionProtos.Reaction.ReactionStatus.CONGRATS -> "\uD83C\uDF8A"

            ReactionProtos.Reaction.ReactionStatus.SUPER->"\uD83D\uDC4C"

            ReactionProtos.Reaction.ReactionStatus.COOL->"\uD83D\uDE0E"

            ReactionProtos.Reaction.ReactionStatus.CALM->"\uD83D\uDE0C"

            ReactionProtos.Reaction.ReactionStatus.IRRITATED->"\uD83D\uDE24"

            ReactionProtos.Reaction.ReactionStatus.HEART_BROKEN->"\uD83D\uDC94"

            ReactionProtos.Reaction.ReactionStatus.ANGUISH->"\uD83D\uDE1F"

            ReactionProtos.Reaction.ReactionStatus.WINK->"\uD83D\uDE09"

            ReactionProtos.Reaction.ReactionStatus.SMILE->"\uD83D\uDE42"

            ReactionProtos.Reaction.ReactionStatus.PRAY->"\uD83D\uDE4F"

            ReactionProtos.Reaction.ReactionStatus.DISLIKE->"\uD83D\uDC4E"

            ReactionProtos.Reaction.ReactionStatus.NO_REACTION -> ""

            ReactionProtos.Reaction.ReactionStatus.DISAPPROVE -> TODO()
            ReactionProtos.Reaction.ReactionStatus.ASTONISHED -> TODO()
            ReactionProtos.Reaction.ReactionStatus.CRYING -> TODO()
            ReactionProtos.Reaction.ReactionStatus.WORRIED -> TODO()
            ReactionProtos.Reaction.ReactionStatus.FIRE -> TODO()
            ReactionProtos.Reaction.ReactionStatus.HUNDRED_POINTS -> TODO()
            ReactionProtos.Reaction.ReactionStatus.RAISING_HAND -> TODO()
            ReactionProtos.Reaction.ReactionStatus.QUESTION_MARK -> TODO()
            ReactionProtos.Reaction.ReactionStatus.CROSS_MARK -> TODO()
            ReactionProtos.Reaction.ReactionStatus.TROPHY -> TODO()
            ReactionProtos.Reaction.ReactionStatus.CELEBRATION -> TODO()
            ReactionProtos.Reaction.ReactionStatus.SURPRISE -> TODO()
            ReactionProtos.Reaction.ReactionStatus.HIGH_FIVE -> TODO()
            ReactionProtos.Reaction.ReactionStatus.FINGERS_CROSSED -> TODO()
            ReactionProtos.Reaction.ReactionStatus.AGREE -> TODO()
            ReactionProtos.Reaction.ReactionStatus.AFFECTION -> TODO()
            ReactionProtos.Reaction.ReactionStatus.ROMANCE -> TODO()
            ReactionProtos.Reaction.ReactionStatus.UNRECOGNIZED -> TODO()
        }
    }
    /**
     * Adds one chip for a single reaction under its shape or frame, creating that target's grid on
     * first use; callers must clear the container first, as reRenderReactions does, or chips pile
     * up on grids kept from an earlier pass.
     */
    private fun renderReactionForSingleShape(
        reactionsPosition: ReactionsPosition,
        reactionStatusClicked: (ReactionsPosition) -> Unit,
        onReactionLongClicked: (ReactionsPosition) -> Unit
    ){
        // The two branches differ only in the grid key (shapeId or frameID), the width of each
        // column (72 or 96) and whether children may draw outside the grid.
        when(reactionsPosition.reactionType){
            ReactionType.SHAPE -> {
                val transform: TransformProtos.Transform = reactionsPosition.reaction.transform
                // Try to find an existing GridLayout that we can reuse
                var reactionHolderGrid: GridLayout? = null
                // Grids are found by tag equality, so every reaction of the same shape lands in
                // one grid; the cast holds because this class adds only GridLayouts as direct
                // children.
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    if (view.tag == reactionsPosition.reaction.shapeId) {
                        reactionHolderGrid = view as GridLayout
                        break
                    }
                }

                // If no GridLayout to reuse, create a new one and add it
                if (reactionHolderGrid == null) {
                    // Truncates to whole columns of 72 units each; for example, a width of 300
                    // gives 4.16 and so 4 columns, and later chips wrap onto new rows.
                    val columnCount = (transform.dim.width / 72).toInt()
                    reactionHolderGrid = GridLayout(this.context).apply {
                        tag = reactionsPosition.reaction.shapeId
                        orientation = GridLayout.HORIZONTAL
                        setColumnCount(columnCount)
                        x = transform.pos.left
                        // Lets chips draw past the grid's own bounds; the frame branch leaves this
                        // at the default.
                        clipChildren = false
                        // Places the grid just under the shape's bottom edge, with its left edge
                        // aligned to the shape; for example, top 100 and height 50 give y 150.
                        y = transform.pos.top + transform.dim.height
                        // Width follows the shape width, so the column count fits, while the
                        // height grows with the number of rows.
                        layoutParams = ViewGroup.LayoutParams(transform.dim.width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    addView(reactionHolderGrid)
                }


                // Create and add the reaction LinearLayout and TextView
                val reactionLinearLayout = LinearLayout(context).apply {
                    tag = reactionsPosition.reaction.status
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48) // height in pixels
                    orientation = LinearLayout.HORIZONTAL
                    // Own reactions get the filled border drawable and all others the white
                    // variant, so the user can tell which chips they added.
                    background = if (reactionsPosition.reaction.ownReaction) {
                        ContextCompat.getDrawable(context, DrawableRes.rounded_border_with_fill)
                    } else {
                        ContextCompat.getDrawable(context, DrawableRes.rounded_border_with_fill_white)
                    }
                    setOnClickListener {
                        reactionStatusClicked(reactionsPosition)
                    }

                    setOnLongClickListener{
                        onReactionLongClicked(reactionsPosition)
                        // Returning true consumes the long press, so the click listener does not
                        // also fire for it.
                        true
                    }
                }

                val reactionTextView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48)
                    // Text size is in density-independent units, while the padding below and the
                    // 48 heights are raw pixels.
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    setPadding(5, 5, 5, 0)
                    // The label is the emoji, a space and the count of reacting people; for
                    // example, three ids give the emoji followed by 3.
                    text = getEmojiUnicode(reactionsPosition.reaction.status) + " " + reactionsPosition.reaction.reactedPeopleId.size
                }

                reactionLinearLayout.addView(reactionTextView)
                reactionHolderGrid?.addView(reactionLinearLayout)
            }
            ReactionType.FRAME -> {
                val transform: TransformProtos.Transform = reactionsPosition.reaction.transform
                // Try to find an existing GridLayout that we can reuse
                var reactionHolderGrid: GridLayout? = null
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    if (view.tag == reactionsPosition.reaction.frameID) {
                        reactionHolderGrid = view as GridLayout
                        break
                    }
                }

                // If no GridLayout to reuse, create a new one and add it
                if (reactionHolderGrid == null) {
                    // Frames use wider 96-unit columns; for example, a width of 300 gives 3
                    // columns.
                    val columnCount = (transform.dim.width / 96).toInt()
                    reactionHolderGrid = GridLayout(this.context).apply {
                        tag = reactionsPosition.reaction.frameID
                        orientation = GridLayout.HORIZONTAL
                        setColumnCount(columnCount)
                        x = transform.pos.left
                        // As with shapes, the grid sits directly below the frame's bottom edge.
                        y = transform.pos.top + transform.dim.height
                        layoutParams = ViewGroup.LayoutParams(transform.dim.width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    addView(reactionHolderGrid)
                }


                // Create and add the reaction LinearLayout and TextView
                val reactionLinearLayout = LinearLayout(context).apply {
                    tag = reactionsPosition.reaction.status
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48) // height in pixels
                    orientation = LinearLayout.HORIZONTAL
                    background = if (reactionsPosition.reaction.ownReaction) {
                        ContextCompat.getDrawable(context, DrawableRes.rounded_border_with_fill)
                    } else {
                        ContextCompat.getDrawable(context, DrawableRes.rounded_border_with_fill_white)
                    }
                    setOnClickListener {
                        reactionStatusClicked(reactionsPosition)
                    }

                    setOnLongClickListener{
                        onReactionLongClicked(reactionsPosition)
                        true
                    }
                }

                val reactionTextView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    setPadding(5, 5, 5, 0)
                    text = getEmojiUnicode(reactionsPosition.reaction.status) + " " + reactionsPosition.reaction.reactedPeopleId.size
                }

                reactionLinearLayout.addView(reactionTextView)
                reactionHolderGrid?.addView(reactionLinearLayout)
            }
        }

    }
    /**
     * Rebuilds all chips from the given list; an empty list leaves the container empty.
     */
    fun reRenderReactions(
        reactionsPosition: List<ReactionsPosition>,
        reactionStatusClicked: (ReactionsPosition) -> Unit,
        onReactionLongClicked: (ReactionsPosition) -> Unit
    ){
        // Clearing first makes every call a full rebuild; without it, the reuse lookup would find
        // the grids from the last call and add duplicate chips to them.
        removeAllViews()
        reactionsPosition.forEach { reactionPosition ->
            renderReactionForSingleShape(reactionPosition,reactionStatusClicked,onReactionLongClicked)
        }
    }



}
