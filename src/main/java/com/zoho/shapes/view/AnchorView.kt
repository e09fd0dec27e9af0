/*
 * A draggable, editable anchor label: a horizontal row of a pin icon, a single-line title field,
 * an edit icon and a tick/cancel pair, placed by translationX and translationY. render builds the
 * children and sets the editing or closed state through action and enableDisableViews, and
 * reRender clears and rebuilds them. Apart from dragging, clicks and touches are only reported to
 * the EditorEventListener as ViewEventType.Anchor events carrying anchorId. Nothing is reported
 * until setEditorEventListener is called. Dragging works only while shouldMove is true, which the
 * editing state sets.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.res.DrawableRes2
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.ViewEventType

class AnchorView(
    context1: Context,
    val initialLeft: Float,
    val initialTop: Float,
    var title: String,
    val anchorId: String,
    val anchorType: AnchorType
) : LinearLayout(context1), View.OnTouchListener {

    /**
     * Holds the tick and cancel buttons and is visible only while editing.
     */
    private var linearLayout: LinearLayout
    private var editText: EditText? = null
    private var action: AnchorView.Action = AnchorView.Action.DEFAULT
    private var editImageView: ImageView? = null
    private var tickImageView: ImageView? = null
    private var cancelImageview: ImageView? = null
    private var id: String = ""
    private var shouldMove: Boolean = false
    private var pinImageView:ImageView? = null

    init {
        linearLayout = LinearLayout(context)
        linearLayout.orientation = HORIZONTAL
        // render runs here with false, so every anchor starts in the closed, non-draggable state
        // with its title field disabled.
        render(false)
        background = ContextCompat.getDrawable(context, DrawableRes2.rounded_rect)
        orientation = HORIZONTAL

        // Fixed height of 60 pixels, with the width wrapping the children.
        val layoutParam = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 60)

        translationX = initialLeft
        setOnTouchListener(this)
        translationY = initialTop
        this.id = anchorId
        // Element-based anchors start hidden, while position-based ones start visible.
        if (anchorType == AnchorType.ELEMENT_BASED)
            visibility = View.INVISIBLE
         else
            visibility = View.VISIBLE

        layoutParams = layoutParam

    }

    private fun addEditText() {
        editText = EditText(context)
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        editText?.layoutParams = layoutParams
        editText?.setText(title)
        editText?.gravity = Gravity.CENTER
        editText?.setTextColor(Color.WHITE)
        editText?.textSize = 8f
        editText?.background = null
        editText?.ellipsize = TextUtils.TruncateAt.END
        editText?.setSingleLine()
        // The title stays on one line, capped at 200 pixels wide and cut with an ellipsis at its
        // end.
        editText?.maxWidth = 200
        editText?.setPadding(0, 12, 12, 12)
        editText?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        addView(editText)
    }

    private fun addImageview(haveFocus: Boolean) {
        editImageView = ImageView(context)
        editImageView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        editImageView?.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes2.ic_edit))
        addView(editImageView)

        // The container lives for the whole view, so clearing it first keeps reRender from adding
        // a second tick and cancel pair.
        linearLayout.removeAllViews()
        tickImageView = ImageView(context)
        tickImageView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tickImageView?.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes2.ic_done))
        this.gravity = Gravity.CENTER
        linearLayout.addView(tickImageView)

        cancelImageview = ImageView(context)
        this.gravity = Gravity.CENTER
        cancelImageview?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Confirm commits the field's text into title, reports the current position with that
        // title, then reports that editing closed. The view does not switch its own state here.
        tickImageView?.setOnClickListener {
            val editedText = editText?.text.toString()
            if (title != editedText) {
                title = editedText
                editText?.setText(editedText)
            }
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditAnchorPositionAndText(translationX, translationY, title, anchorId))
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingClosed(anchorId))
        }
        // Cancel reports the close and restores the field to the last committed title.
        cancelImageview?.setOnClickListener {
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingClosed(anchorId))
            editText?.setText(title)
        }
        cancelImageview?.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes2.ic_close))

        linearLayout.addView(cancelImageview)
        // Detaching first keeps addView from failing if the container still has a parent. After
        // reRender's removeAllViews it is already detached.
        removeView(linearLayout)
        addView(linearLayout)

        linearLayout.visibility = View.GONE
        // Only reports that editing started. The editing layout appears when render runs with
        // haveFocus true, as through reRender(true).
        editImageView?.setOnClickListener {
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingStarted(anchorId))
        }

        if (haveFocus) {
            action = AnchorView.Action.EDIT_START
            enableDisableViews()
        } else {
            action = AnchorView.Action.EDIT_CLOSE
            enableDisableViews()
        }
    }
    private fun addPinButton(){
        pinImageView = ImageView(context)
        pinImageView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.gravity = Gravity.CENTER
        pinImageView?.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes2.ic_pin))
        addView(pinImageView)
    }

    /**
     * EDIT_START focuses the field with the cursor after the title, shows tick and cancel, hides
     * the edit icon and allows dragging. EDIT_CLOSE reverses each of these, and DEFAULT changes
     * nothing.
     */
    private fun enableDisableViews() {
        when(action){
            AnchorView.Action.EDIT_START->{
                editText?.requestFocus()
                editText?.setSelection(title.length)
                editText?.isCursorVisible = true
                editText?.isEnabled = true
                linearLayout.visibility = View.VISIBLE
                editImageView?.visibility = View.GONE
                shouldMove = true
            }
            AnchorView.Action.EDIT_CLOSE->{
                linearLayout.visibility = View.GONE
                editImageView?.visibility = View.VISIBLE
                editText?.isCursorVisible = false
                editText?.isEnabled = false
                shouldMove = false

            }
            AnchorView.Action.DEFAULT->{

            }
        }
    }

    /**
     * Child order fixes the left-to-right layout: pin, title field, edit icon, then the
     * tick/cancel container.
     */
    private fun render(haveFocus:Boolean) {
        addPinButton()
        addEditText()
        addImageview(haveFocus)
    }

    /**
     * Raw screen coordinates of the previous touch event, used to compute drag deltas.
     */
    var initX = 0f
    var initY = 0f
    private var editorEventListener: EditorEventListener? = null
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                editorEventListener?.onEventTriggered(ViewEventType.Anchor.Down)

            // Moves by the raw-coordinate change since the previous event: a down at rawX 100
            // followed by a move to rawX 130 adds 30 to translationX.
            MotionEvent.ACTION_MOVE -> {
                if (shouldMove) {
                    translationX += (event.rawX - initX)
                    translationY += (event.rawY - initY)
                }

            }
            MotionEvent.ACTION_UP -> {

                // Reports the dropped position with the field's current text, which may differ
                // from the committed title.
                if (shouldMove){
                    val positionX = translationX
                    val positionY = translationY
                    editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditAnchorPositionAndText(positionX,positionY,editText?.text.toString(),anchorId))
                }
            }
        }

        // Updated after every event, including the down, so each move measures from the last point
        // seen.
        initX = event.rawX
        initY = event.rawY

        // Consumes every touch event, so none reach views beneath.
        return true
    }



    /**
     * Discards all children and rebuilds them, with isEditing choosing the editing or closed
     * state.
     */
    fun reRender(isEditing: Boolean) {
        removeAllViews()
        render(isEditing)
    }

    fun setEditorEventListener(editorEventListener: EditorEventListener) {
        this.editorEventListener = editorEventListener
    }

    enum class Action{
        EDIT_START,
        EDIT_CLOSE,
        DEFAULT
    }

    /**
     * Plain value holder with the same position, title, id and type fields as the constructor.
     */
    data class AnchorData(
        val left: Float,
        val top: Float,
        val title: String,
        val anchorId: String,
        val anchorType: AnchorType
    )

    enum class AnchorType {
        POSITION_BASED,
        ELEMENT_BASED
    }
}
